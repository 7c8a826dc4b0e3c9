/*
 * A named group of plugins for the reply list.
 */
package com.lanneria.police.model.more;

import java.util.ArrayList;
import java.util.List;

/**
 * 插件分组
 */
public class PluginListResp {

    String name; //分组名称
    /**
     * Starts as an empty list, so getChild() returns a list unless setChild(null) is called.
     */
    List<PluginListChildResp> child = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PluginListChildResp> getChild() {
        return child;
    }

    public void setChild(List<PluginListChildResp> child) {
        this.child = child;
    }
}
