/*
 * Holds one item of a list response as seven String fields, each read and written through a plain
 * getter and setter. All fields start as null and stay so until set. EntryAndExitResp holds a list
 * of these items.
 */
package com.lanneria.police.model.entryAndExit;

/**
 * 出入境事项的数据返回列表
 */

public class EntryAndExitListResp {

    // 事项性质
    String sxsqlx;
    //事项类型
    String sxlx;
    //业务类型代码
    String bmdm;
    //事项ID
    String id;
    //事项名称
    String sxmc;
    //事项编号
    String sxbh;
    //办理周期
    String blzq;

    /**
     * Each getter and setter passes its value straight through, with no trimming, checks or
     * defaults, so a null or empty string comes back exactly as it was set.
     */
    public String getSxsqlx() {
        return sxsqlx;
    }

    public void setSxsqlx(String sxsqlx) {
        this.sxsqlx = sxsqlx;
    }

    public String getSxlx() {
        return sxlx;
    }

    public void setSxlx(String sxlx) {
        this.sxlx = sxlx;
    }

    public String getBmdm() {
        return bmdm;
    }

    public void setBmdm(String bmdm) {
        this.bmdm = bmdm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSxmc() {
        return sxmc;
    }

    public void setSxmc(String sxmc) {
        this.sxmc = sxmc;
    }

    public String getSxbh() {
        return sxbh;
    }

    public void setSxbh(String sxbh) {
        this.sxbh = sxbh;
    }

    public String getBlzq() {
        return blzq;
    }

    public void setBlzq(String blzq) {
        this.blzq = blzq;
    }
}
