/*
 * Wraps ConsultationListResp rows in one list, returned as the same reference that was set and
 * null until setList runs.
 */
package com.lanneria.police.model.user;

import java.util.List;

/*
 * 咨询信息列表
 */

public class ConsultationDataResp {
    List<ConsultationListResp> list;

    public List<ConsultationListResp> getList() {
        return list;
    }

    public void setList(List<ConsultationListResp> list) {
        this.list = list;
    }
}
