/*
 * Wraps MyCarListDataRes items in one list, stored and returned by reference and null until
 * setList runs.
 */
package com.lanneria.police.model.user;

import java.util.List;

/**
 * 己办车辆 data
 */
public class MyCarListRes {
    List<MyCarListDataRes> list;

    public List<MyCarListDataRes> getList() {
        return list;
    }

    public void setList(List<MyCarListDataRes> list) {
        this.list = list;
    }
}
