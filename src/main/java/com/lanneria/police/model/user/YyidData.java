/*
 * Wraps YyidListData items in one list, returned by reference as set and null until setList runs.
 */
package com.lanneria.police.model.user;

import java.util.List;

public class YyidData {
    List<YyidListData> list;

    public List<YyidListData> getList() {
        return list;
    }

    public void setList(List<YyidListData> list) {
        this.list = list;
    }
}
