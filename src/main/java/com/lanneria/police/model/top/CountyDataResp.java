/*
 * Wraps one list of CountyListResp items, which is kept by reference and is null until setList is
 * called.
 */
package com.lanneria.police.model.top;

import java.util.List;

public class CountyDataResp {

    List<CountyListResp> list;

    public List<CountyListResp> getList() {
        return list;
    }

    public void setList(List<CountyListResp> list) {
        this.list = list;
    }
}
