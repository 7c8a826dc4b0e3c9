/*
 * Wraps one list of CityDataListResp items, which is kept by reference and is null until setList
 * is called.
 */
package com.lanneria.police.model.top;

import java.util.List;

public class CityDataResp {

    List<CityDataListResp> list;

    public List<CityDataListResp> getList() {
        return list;
    }

    public void setList(List<CityDataListResp> list) {
        this.list = list;
    }
}
