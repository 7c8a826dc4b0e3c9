/*
 * Wraps the inspection list. The list is null until set, and nothing here replaces null with an
 * empty list.
 */
package com.lanneria.police.model.comprehensive;

import java.util.List;

public class InspectionResp {
    /**
     * 检查列表数据
     */
    List<InspectionListResp> list;

    public List<InspectionListResp> getList() {
        return list;
    }

    public void setList(List<InspectionListResp> list) {
        this.list = list;
    }
}
