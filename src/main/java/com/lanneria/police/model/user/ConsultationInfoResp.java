/*
 * Holds a single consultation entry as six lowercase-named String fields with plain accessors, and
 * it is the item type of the list in ConsultationInfoDataResp.
 */
package com.lanneria.police.model.user;

/*
 * 获取咨询内容
 */

public class ConsultationInfoResp {

    /**
     * The fields have no defaults and no checks: a field that is never set reads back as null, and
     * the setters accept any value, including empty strings.
     */
    String zxid;
    String zxnr;
    String zxsj;
    String bmjc;
    String clqk;
    String clsj;

    public String getZxid() {
        return zxid;
    }

    public void setZxid(String zxid) {
        this.zxid = zxid;
    }

    public String getZxnr() {
        return zxnr;
    }

    public void setZxnr(String zxnr) {
        this.zxnr = zxnr;
    }

    public String getZxsj() {
        return zxsj;
    }

    public void setZxsj(String zxsj) {
        this.zxsj = zxsj;
    }

    public String getBmjc() {
        return bmjc;
    }

    public void setBmjc(String bmjc) {
        this.bmjc = bmjc;
    }

    public String getClqk() {
        return clqk;
    }

    public void setClqk(String clqk) {
        this.clqk = clqk;
    }

    public String getClsj() {
        return clsj;
    }

    public void setClsj(String clsj) {
        this.clsj = clsj;
    }
}
