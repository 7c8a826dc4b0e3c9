/*
 * Holds one appointment entry as eight String fields, each with a getter and setter that pass the
 * value through unchanged. No code links the fields to one another. For example, ZT and ZTMC are
 * set separately, so keeping them consistent is up to whoever fills the object.
 */
package com.lanneria.police.model.user;

/**
 * 我的预约 data data 下面的li
 */
public class MyAppointmentRes {
    /**
     * No field has a default, so any field that is never set reads back as null, and empty strings
     * are stored as given.
     */
    String PKID;
    String YYZT;
    String XM;
    String SY;
    String YYRSJ;
    String SJ;
    String ZT;
    String ZTMC;

    public String getPKID() {
        return PKID;
    }

    public void setPKID(String PKID) {
        this.PKID = PKID;
    }

    public String getYYZT() {
        return YYZT;
    }

    public void setYYZT(String YYZT) {
        this.YYZT = YYZT;
    }

    public String getXM() {
        return XM;
    }

    public void setXM(String XM) {
        this.XM = XM;
    }

    public String getSY() {
        return SY;
    }

    public void setSY(String SY) {
        this.SY = SY;
    }

    public String getYYRSJ() {
        return YYRSJ;
    }

    public void setYYRSJ(String YYRSJ) {
        this.YYRSJ = YYRSJ;
    }

    public String getSJ() {
        return SJ;
    }

    public void setSJ(String SJ) {
        this.SJ = SJ;
    }

    public String getZT() {
        return ZT;
    }

    public void setZT(String ZT) {
        this.ZT = ZT;
    }

    public String getZTMC() {
        return ZTMC;
    }

    public void setZTMC(String ZTMC) {
        this.ZTMC = ZTMC;
    }
}
