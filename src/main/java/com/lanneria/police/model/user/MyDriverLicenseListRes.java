/*
 * One driving-licence record. All of its fields are Strings, dates and points included, and stay
 * null when not set. Any arithmetic or date logic has to parse them first.
 */
package com.lanneria.police.model.user;

/**
 * 我的驾驶证
 */
public class MyDriverLicenseListRes {

    String dabh; //档案编号
    /**
     * Sensitive identity data, held here as plain text.
     */
    String sfzmhm; //身份证明号码
    String qfrq; //签发日期
    String syrq;
    String yxqs; //有效期始
    String yxqz; //有效期至
    /**
     * The points come as a String, so summing or comparing them needs parsing first.
     */
    String ljjf; //累计记分
    String xzqhmc; //行政区划名称

    public String getDabh() {
        return dabh;
    }

    public void setDabh(String dabh) {
        this.dabh = dabh;
    }

    public String getSfzmhm() {
        return sfzmhm;
    }

    public void setSfzmhm(String sfzmhm) {
        this.sfzmhm = sfzmhm;
    }

    public String getQfrq() {
        return qfrq;
    }

    public void setQfrq(String qfrq) {
        this.qfrq = qfrq;
    }

    public String getSyrq() {
        return syrq;
    }

    public void setSyrq(String syrq) {
        this.syrq = syrq;
    }

    public String getYxqs() {
        return yxqs;
    }

    public void setYxqs(String yxqs) {
        this.yxqs = yxqs;
    }

    public String getYxqz() {
        return yxqz;
    }

    public void setYxqz(String yxqz) {
        this.yxqz = yxqz;
    }

    public String getLjjf() {
        return ljjf;
    }

    public void setLjjf(String ljjf) {
        this.ljjf = ljjf;
    }

    public String getXzqhmc() {
        return xzqhmc;
    }

    public void setXzqhmc(String xzqhmc) {
        this.xzqhmc = xzqhmc;
    }
}
