/*
 * Wraps one list of HomeListRes entries. The getter returns the same list reference the setter
 * stored, or null if nothing was set.
 */
package com.lanneria.police.model.home;

import java.util.List;

/**
 * 便民服务
 */
public class CivilianServiceData {

    List<HomeListRes> list;

    public List<HomeListRes> getList() {
        return list;
    }

    public void setList(List<HomeListRes> list) {
        this.list = list;
    }



}
