/*
 * Wraps one list of OpenMessageListResp items, kept as the reference given to setList and null
 * until then.
 */
package com.lanneria.police.model.top;

import java.util.List;

public class OpenMessageResp {

    List<OpenMessageListResp> list;

    public List<OpenMessageListResp> getList() {
        return list;
    }

    public void setList(List<OpenMessageListResp> list) {
        this.list = list;
    }
}
