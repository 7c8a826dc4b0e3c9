/*
 * Wraps ConsultationInfoResp rows in one list, returned as the same reference given to setList and
 * null before that call.
 */
package com.lanneria.police.model.user;

import java.util.List;

/*
 * 查询单个人的咨询信息
 */

public class ConsultationInfoDataResp {
    List<ConsultationInfoResp> list;

    public List<ConsultationInfoResp> getList() {
        return list;
    }

    public void setList(List<ConsultationInfoResp> list) {
        this.list = list;
    }
}
