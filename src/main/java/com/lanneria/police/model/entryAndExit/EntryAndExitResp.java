/*
 * Wraps a list of EntryAndExitListResp items. The list is null until setList is called.
 */
package com.lanneria.police.model.entryAndExit;

import java.util.List;

/**
 * 出入境事项的数据返回列表
 */

public class EntryAndExitResp {


    List<EntryAndExitListResp> list;

    public List<EntryAndExitListResp> getList() {
        return list;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getList.
     */
    public void setList(List<EntryAndExitListResp> list) {
        this.list = list;
    }


}
