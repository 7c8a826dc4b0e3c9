/*
 * Wraps the inspection detail records in list, which stays null until it is set.
 */
package com.lanneria.police.model.comprehensive;

import java.util.List;

public class XzjcDetailResp {
    List<XzjcDetailListResp> list;

    public List<XzjcDetailListResp> getList() {
        return list;
    }

    public void setList(List<XzjcDetailListResp> list) {
        this.list = list;
    }
}
