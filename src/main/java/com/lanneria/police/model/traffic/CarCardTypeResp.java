/*
 * Wraps the plate-type rows in one list, which is returned as the same reference that was set and
 * is null until setList runs.
 */
package com.lanneria.police.model.traffic;

import java.util.List;

/**
 * 取得车辆号牌种类信息返回对象
 */
public class CarCardTypeResp {

    /**
     * 号码集合
     */
    List<CarCardTypeListResp> list;

    public List<CarCardTypeListResp> getList() {
        return list;
    }

    public void setList(List<CarCardTypeListResp> list) {
        this.list = list;
    }
}
