/*
 * Wraps MyDriverLicenseListRes items in one list, stored and returned by reference and null until
 * setList runs.
 */
package com.lanneria.police.model.user;

import java.util.List;

/**
 * 己办驾驶证 data
 */
public class MyDriverLicenseRes {
    List<MyDriverLicenseListRes> list;

    public List<MyDriverLicenseListRes> getList() {
        return list;
    }

    public void setList(List<MyDriverLicenseListRes> list) {
        this.list = list;
    }
}
