/*
 * Wraps a list of OrganizationListRes entries, each carrying an ID and a ZZJC. The list reference
 * is stored as given.
 */
package com.lanneria.police.model.top;

import java.util.List;

public class OrganizationDataRes {

    List<OrganizationListRes> list;

    public List<OrganizationListRes> getList() {
        return list;
    }

    public void setList(List<OrganizationListRes> list) {
        this.list = list;
    }
}
