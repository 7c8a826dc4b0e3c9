/*
 * Holds one plate-type row as plain String fields, each read and written only through its own
 * getter and setter, with no parsing or checks. The class implements Serializable, so the field
 * values are written with an instance under Java serialization, and every field is a String, which
 * is itself serializable. No field has a default, so any field that is never set stays null and
 * its getter returns that null. Instances are the items held in CarCardTypeResp's list.
 */
package com.lanneria.police.model.traffic;

import java.io.Serializable;

/**
 * 取得车辆号牌种类信息返回对象
 */
public class CarCardTypeListResp implements Serializable {
    /**
     * 号牌种类
     */
    String HPZL;

    /**
     * 流程编号
     */
    String MXBH;

    /**
     * 流程名称
     */
    String MXMC;

    /**
     * 小类编号
     */
    String QYBZ;

    /**
     * 排序值
     */
    String PX;

    /**
     * 系统名称
     */
    String XTMC;

    /**
     * Has no description; getFLBH and setFLBH store and return it exactly as given.
     */
    String FLBH;

    /**
     * This accessor block sits apart from its fields: HPHM, DJRQ and the other plate fields it
     * touches are declared further down, which Java allows for instance fields.
     */
    public String getHPZL() {
        return HPZL;
    }

    public void setHPZL(String HPZL) {
        this.HPZL = HPZL;
    }

    public String getHPHM() {
        return HPHM;
    }

    public void setHPHM(String HPHM) {
        this.HPHM = HPHM;
    }

    /**
     * CCDJRQ is stored and returned unchanged, so any date-like text in it is neither parsed nor
     * validated here.
     */
    public String getCCDJRQ() {
        return CCDJRQ;
    }

    public void setCCDJRQ(String CCDJRQ) {
        this.CCDJRQ = CCDJRQ;
    }

    public String getDJRQ() {
        return DJRQ;
    }

    public void setDJRQ(String DJRQ) {
        this.DJRQ = DJRQ;
    }

    public String getYXQZ() {
        return YXQZ;
    }

    public void setYXQZ(String YXQZ) {
        this.YXQZ = YXQZ;
    }

    public String getQZBFQZ() {
        return QZBFQZ;
    }

    public void setQZBFQZ(String QZBFQZ) {
        this.QZBFQZ = QZBFQZ;
    }

    public String getBXZZRQ() {
        return BXZZRQ;
    }

    public void setBXZZRQ(String BXZZRQ) {
        this.BXZZRQ = BXZZRQ;
    }

    public String getXZQH() {
        return XZQH;
    }

    public void setXZQH(String XZQH) {
        this.XZQH = XZQH;
    }

    public String getZT() {
        return ZT;
    }

    public void setZT(String ZT) {
        this.ZT = ZT;
    }

    public String getDYBJ() {
        return DYBJ;
    }

    public void setDYBJ(String DYBJ) {
        this.DYBJ = DYBJ;
    }

    public String getGXRQ() {
        return GXRQ;
    }

    public void setGXRQ(String GXRQ) {
        this.GXRQ = GXRQ;
    }

    /**
     * Returns XRSJ, which is declared at the very end of the class, after every accessor.
     */
    public String getXRSJ() {
        return XRSJ;
    }

    public void setXRSJ(String XRSJ) {
        this.XRSJ = XRSJ;
    }

    public String getCLYT() {
        return CLYT;
    }

    public void setCLYT(String CLYT) {
        this.CLYT = CLYT;
    }

    /**
     * 号牌号码
     */
    String HPHM;

    /**
     * 登记日期
     */
    String DJRQ;

    /**
     * 有效期至
     */
    String YXQZ;

    /**
     * 强制报废期至
     */
    String QZBFQZ;

    /**
     * 报废执照日期
     */
    String BXZZRQ;

    /**
     * 行政区号
     */
    String XZQH;

    /**
     * 证书状态
     */
    String ZT;

    /**
     * 打印标记
     */
    String DYBJ;

    /**
     * 更新日期
     */
    String GXRQ;

    /**
     * 采集时间
     */
    String CCDJRQ;

    /**
     * 车辆用途
     */
    String CLYT;

    /**
     * The accessors for the fields declared at the top of the class start again here, after the
     * second field block.
     */
    public String getMXBH() {
        return MXBH;
    }

    public void setMXBH(String MXBH) {
        this.MXBH = MXBH;
    }

    public String getMXMC() {
        return MXMC;
    }

    public void setMXMC(String MXMC) {
        this.MXMC = MXMC;
    }

    public String getQYBZ() {
        return QYBZ;
    }

    public void setQYBZ(String QYBZ) {
        this.QYBZ = QYBZ;
    }

    public String getPX() {
        return PX;
    }

    public void setPX(String PX) {
        this.PX = PX;
    }

    public String getXTMC() {
        return XTMC;
    }

    public void setXTMC(String XTMC) {
        this.XTMC = XTMC;
    }

    /**
     * FLBH has getters and setters like the other fields, even though its declaration has no
     * description.
     */
    public String getFLBH() {
        return FLBH;
    }

    public void setFLBH(String FLBH) {
        this.FLBH = FLBH;
    }

    /**
     * Declared last, yet getXRSJ and setXRSJ above read and write it; unlike most fields here it
     * has no description.
     */
    String XRSJ;
}
