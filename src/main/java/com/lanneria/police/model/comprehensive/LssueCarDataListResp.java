/*
 * Holds one vehicle-related application record: nine string fields with plain getters and setters
 * and no logic. It implements Serializable, so a whole record can be placed in an Intent or
 * Bundle, and every field is a String, which serializes as is. No serialVersionUID is declared, so
 * Java computes one from the class's shape, and adding, removing or renaming a field changes that
 * value. The fields match SearchResultResp one for one.
 */
package com.lanneria.police.model.comprehensive;

import java.io.Serializable;

public class LssueCarDataListResp implements Serializable {
    /**
     * 申请主类型
     */
    String sqzlx;
    /**
     * 申请人证件号码
     */
    String sqrzjhm;
    /**
     * 申请人姓名
     */
    String lxrxm;
    /**
     * 事项类型
     */
    String sxlx;
    /**
     * 状态
     */
    String blzt;
    /**
     * id
     */
    String id;
    /**
     * 企业名称/人姓名
     */
    String qymc;
    /**
     * 企业标识码
     */
    String tyspbm;
    /**
     * 车牌号/车架号
     */
    String sxmc;

    public String getLxrxm() {
        return lxrxm;
    }

    public void setLxrxm(String lxrxm) {
        this.lxrxm = lxrxm;
    }

    public String getSqzlx() {
        return sqzlx;
    }

    public void setSqzlx(String sqzlx) {
        this.sqzlx = sqzlx;
    }

    public String getSqrzjhm() {
        return sqrzjhm;
    }

    public void setSqrzjhm(String sqrzjhm) {
        this.sqrzjhm = sqrzjhm;
    }

    public String getSxlx() {
        return sxlx;
    }

    public void setSxlx(String sxlx) {
        this.sxlx = sxlx;
    }

    public String getBlzt() {
        return blzt;
    }

    public void setBlzt(String blzt) {
        this.blzt = blzt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public String getTyspbm() {
        return tyspbm;
    }

    public void setTyspbm(String tyspbm) {
        this.tyspbm = tyspbm;
    }

    public String getSxmc() {
        return sxmc;
    }

    public void setSxmc(String sxmc) {
        this.sxmc = sxmc;
    }
}
