/*
 * Wraps a single list of PluginListResp items, which is stored and returned by reference and is
 * null until set.
 */
package com.lanneria.police.model.more;

import java.util.List;

public class PluginResp {

    List<PluginListResp> list;

    public List<PluginListResp> getList() {
        return list;
    }

    public void setList(List<PluginListResp> list) {
        this.list = list;
    }
}
