/*
 * Carries one vehicle record as String fields, each with a plain getter and setter that store and
 * return the value unchanged, null included. It implements Serializable, so its field values are
 * written with the instance under Java serialization. Its field set matches the plate and
 * certificate fields of CarCardTypeListResp, plus XH, but does not have that class's MXBH, MXMC,
 * QYBZ, PX, XTMC and FLBH. Rows of this type fill the list held by CarInformationResp.
 */
package com.lanneria.police.model.traffic;

import java.io.Serializable;

/**
 * 取得车辆信息返回对象
 */
public class CarInformationListResp  implements Serializable {
    /**
     * 唯一表识
     */
    String XH;

    /**
     * 号牌种类
     */
    String HPZL;

    /**
     * 号牌号码
     */
    String HPHM;

    /**
     * Has no description of its own; getCCDJRQ and setCCDJRQ pass it through as is, so any format
     * it has comes from whoever sets it.
     */
    String CCDJRQ;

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
    String XRSJ;

    /**
     * 车辆用途
     */
    String CLYT;

    /**
     * The accessors follow the field order, so each getter and setter pair appears in the same
     * position as its field above.
     */
    public String getXH() {
        return XH;
    }

    public void setXH(String XH) {
        this.XH = XH;
    }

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
}
