/*
 * Wraps MessageListResp items in one list, stored and returned by reference and null until setList
 * runs.
 */
package com.lanneria.police.model.user;

import java.util.List;

public class MessageResp {
    List<MessageListResp> list;

    public List<MessageListResp> getList() {
        return list;
    }

    public void setList(List<MessageListResp> list) {
        this.list = list;
    }
}
