/*
 * Serializable wrapper for a list of ElectronicMapListRes items. The list is stored and returned
 * by reference and may be null.
 */
package com.lanneria.police.model.top;

import java.io.Serializable;
import java.util.List;

public class ElectronicMapRes implements Serializable{

    List<ElectronicMapListRes> list;

    public List<ElectronicMapListRes> getList() {
        return list;
    }

    public void setList(List<ElectronicMapListRes> list) {
        this.list = list;
    }
}
