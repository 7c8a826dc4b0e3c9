/*
 * Carries one Serializable record of twelve String fields, several of them dates per the existing
 * comments, each with a plain getter and setter. No value is parsed, so checking a date against
 * YXQS and YXQZ needs parsing by the caller. A field never set reads as null.
 */
package com.lanneria.police.model.top;

import java.io.Serializable;

/**
 * This class is Serializable with no declared serialVersionUID, so its serialized form is tied to
 * the computed default. Editing the field list breaks reading older serialized copies.
 */
public class ScoreResp implements Serializable{

    String SFZMHM; //身份证明号码
    String DABH; //档案编号
    String ZT; //状态
    String GXSJ; //更新时间
    String LJJF;
    String XRSJ;
    String YXQS; //有效期始
    String SYRQ;
    String YXQZ; //有效期至
    String QFRQ; //签发日期
    /**
     * XZQH and XZQHMC are independent fields, and setting one leaves the other unchanged.
     */
    String XZQH;
    String XZQHMC;

    public String getXZQH() {
        return XZQH;
    }

    public void setXZQH(String XZQH) {
        this.XZQH = XZQH;
    }

    public String getQFRQ() {
        return QFRQ;
    }

    public void setQFRQ(String QFRQ) {
        this.QFRQ = QFRQ;
    }

    public String getYXQZ() {
        return YXQZ;
    }

    public void setYXQZ(String YXQZ) {
        this.YXQZ = YXQZ;
    }

    public String getSYRQ() {
        return SYRQ;
    }

    public void setSYRQ(String SYRQ) {
        this.SYRQ = SYRQ;
    }

    public String getYXQS() {
        return YXQS;
    }

    public void setYXQS(String YXQS) {
        this.YXQS = YXQS;
    }

    public String getXRSJ() {
        return XRSJ;
    }

    public void setXRSJ(String XRSJ) {
        this.XRSJ = XRSJ;
    }

    public String getLJJF() {
        return LJJF;
    }

    public void setLJJF(String LJJF) {
        this.LJJF = LJJF;
    }

    public String getGXSJ() {
        return GXSJ;
    }

    public void setGXSJ(String GXSJ) {
        this.GXSJ = GXSJ;
    }

    public String getZT() {
        return ZT;
    }

    public void setZT(String ZT) {
        this.ZT = ZT;
    }

    public String getDABH() {
        return DABH;
    }

    public void setDABH(String DABH) {
        this.DABH = DABH;
    }

    public String getSFZMHM() {
        return SFZMHM;
    }

    public void setSFZMHM(String SFZMHM) {
        this.SFZMHM = SFZMHM;
    }

    public String getXZQHMC() {
        return XZQHMC;
    }

    public void setXZQHMC(String XZQHMC) {
        this.XZQHMC = XZQHMC;
    }
}
