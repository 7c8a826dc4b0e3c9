/*
 * One vehicle record. Every field is a String, dates and the status and pledge flags included, so
 * nothing here parses, validates or formats them; callers do that. Unset fields stay null.
 */
package com.lanneria.police.model.user;

/**
 * 己办车辆
 */
public class MyCarListDataRes {

    String hphm; //号牌号码
    /**
     * The date is kept as text in whatever form the reply sends it.
     */
    String ccdjrq; //初次登记日期
    String djrq;
    String yxqz; //检验有效期止
    String qzbfqz; //强制报废期止
    String bxzzrq; //保险终止日期
    String xzqhmc; //管理辖区
    /**
     * A raw status value; its meaning is decided by whoever displays it.
     */
    String zt; //机动车状态
    /**
     * A raw flag string, not a boolean.
     */
    String dybj; //抵押标记

    public String getHphm() {
        return hphm;
    }

    public void setHphm(String hphm) {
        this.hphm = hphm;
    }

    public String getCcdjrq() {
        return ccdjrq;
    }

    public void setCcdjrq(String ccdjrq) {
        this.ccdjrq = ccdjrq;
    }

    public String getDjrq() {
        return djrq;
    }

    public void setDjrq(String djrq) {
        this.djrq = djrq;
    }

    public String getYxqz() {
        return yxqz;
    }

    public void setYxqz(String yxqz) {
        this.yxqz = yxqz;
    }

    public String getQzbfqz() {
        return qzbfqz;
    }

    public void setQzbfqz(String qzbfqz) {
        this.qzbfqz = qzbfqz;
    }

    public String getBxzzrq() {
        return bxzzrq;
    }

    public void setBxzzrq(String bxzzrq) {
        this.bxzzrq = bxzzrq;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getDybj() {
        return dybj;
    }

    public void setDybj(String dybj) {
        this.dybj = dybj;
    }
}
