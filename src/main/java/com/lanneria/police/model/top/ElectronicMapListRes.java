/*
 * One point in the map list. It is Serializable so that ElectronicMapActivity can put it in a
 * Bundle when a row is tapped. Both fields may be null.
 */
package com.lanneria.police.model.top;

import java.io.Serializable;

/**
 * 电子地图上的一个地点
 */
public class ElectronicMapListRes implements Serializable {

    String MC; //名称
    String LXDZ; //联系地址

    public String getMC() {
        return MC;
    }

    public void setMC(String MC) {
        this.MC = MC;
    }

    public String getLXDZ() {
        return LXDZ;
    }

    public void setLXDZ(String LXDZ) {
        this.LXDZ = LXDZ;
    }
}
