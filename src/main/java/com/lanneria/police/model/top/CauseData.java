/*
 * Wraps one list of CauseListData records, which is stored and returned by reference and is null
 * until setList is called.
 */
package com.lanneria.police.model.top;

import java.util.List;

public class CauseData {

    List<CauseListData> list;

    public List<CauseListData> getList() {
        return list;
    }

    public void setList(List<CauseListData> list) {
        this.list = list;
    }
}
