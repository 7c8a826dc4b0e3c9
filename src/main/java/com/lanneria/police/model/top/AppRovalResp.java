/*
 * Serializable wrapper around a list of AppRovalListResp, which is itself Serializable. The list
 * is kept by reference and may be null.
 */
package com.lanneria.police.model.top;

import java.io.Serializable;
import java.util.List;

public class AppRovalResp implements Serializable{

    List<AppRovalListResp> list;

    public List<AppRovalListResp> getList() {
        return list;
    }

    public void setList(List<AppRovalListResp> list) {
        this.list = list;
    }
}
