/*
 * Wraps CarInformationListResp rows in one list. It is Serializable, so the list is written with
 * it, provided the list implementation is serializable as well.
 */
package com.lanneria.police.model.traffic;

import java.io.Serializable;
import java.util.List;

/**
 * 取得车辆信息返回对象
 */
public class CarInformationResp implements Serializable {

    /**
     * 号码集合
     */
    List<CarInformationListResp> list;

    public List<CarInformationListResp> getList() {
        return list;
    }

    public void setList(List<CarInformationListResp> list) {
        this.list = list;
    }
}
