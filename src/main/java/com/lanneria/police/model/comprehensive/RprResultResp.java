/*
 * Holds a household-register approval result: the register number, the name and the approval
 * outcome. All three are strings with plain getters and setters, and spjg keeps the outcome as
 * text, not as a coded type.
 */
package com.lanneria.police.model.comprehensive;

public class RprResultResp {
    /**
     *户口簿编号
     */
    String hkbh;
    /**
     * 姓名
     */
    String xm;
    /**
     * 审批结果
     */
    String spjg;

    public String getHkbh() {
        return hkbh;
    }

    public void setHkbh(String hkbh) {
        this.hkbh = hkbh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getSpjg() {
        return spjg;
    }

    public void setSpjg(String spjg) {
        this.spjg = spjg;
    }
}
