/*
 * Holds the data1 part of ExitGuideDetailResp as a flat set of upper-case String fields, each with
 * a getter that returns it and a setter that stores it unchanged. The fields are declared in
 * several places, some after their own accessors. Java allows this because a field's position in
 * the class body does not affect access from methods. Nothing validates, trims or links the
 * values, and each stays null until set, so readers must handle missing entries.
 */
package com.lanneria.police.model.entryAndExit;

/**
 * 出入境事项的data的下的data1数据返回列表
 */

public class ExitGuideNotesResp {

    /**
     * With no access modifier, these fields are open to direct reads and writes from any class in
     * this package, which bypasses the setters.
     */
    String ID;
    String BLXS;
    String FWDX;
    /**
     * Underscored names such as BLCL_MS keep the underscore in their accessors, so getBLCL_MS maps
     * to a property named BLCL_MS.
     */
    String BLCL_MS;
    String SFYJ_BZ;
    String BLJG_MS;
    String XSNR;
    String ZXDH;
    /**
     * Has the same name as the BLSX_ID field of ExitGuideMaterialResp, but the two are separate
     * values that nothing here keeps in step.
     */
    String BLSX_ID;
    String SBLC_MS;
    String SPQX;
    String JGYB;
    String SSZT;
    String BLFS;
    String ZJFW;
    String CNBJQX;
    String JDDH;
    String SFSF;
    String WXTS;
    String QXHF;
    String SLXZ;
    String LBJG;
    String SQJS;
    String SDYJ;
    String JBBM;
    String SBTJ;
    String JGMC;
    String BJLX;
    String SYFW;

    /**
     * Accessors follow no set order relative to the fields, so find a field's pair by its name,
     * not its position.
     */
    public String getSFSF() {
        return SFSF;
    }

    public void setSFSF(String SFSF) {
        this.SFSF = SFSF;
    }

    public String getSQJS() {
        return SQJS;
    }

    public void setSQJS(String SQJS) {
        this.SQJS = SQJS;
    }

    public String getSSZTXZ() {
        return SSZTXZ;
    }

    public void setSSZTXZ(String SSZTXZ) {
        this.SSZTXZ = SSZTXZ;
    }

    /**
     * Declared after its own accessors. A field anywhere in the class body is visible to every
     * method, so this position has no effect.
     */
    String SSZTXZ;

    public String getQXHF() {
        return QXHF;
    }

    public void setQXHF(String QXHF) {
        this.QXHF = QXHF;
    }

    public String getFWDX() {
        return FWDX;
    }

    public void setFWDX(String FWDX) {
        this.FWDX = FWDX;
    }

    public String getSDYJ() {
        return SDYJ;
    }

    public void setSDYJ(String SDYJ) {
        this.SDYJ = SDYJ;
    }

    public String getWXTS() {
        return WXTS;
    }

    public void setWXTS(String WXTS) {
        this.WXTS = WXTS;
    }

    public String getBLFS() {
        return BLFS;
    }

    public void setBLFS(String BLFS) {
        this.BLFS = BLFS;
    }

    public String getXSCJ() {
        return XSCJ;
    }

    public void setXSCJ(String XSCJ) {
        this.XSCJ = XSCJ;
    }

    /**
     * Like SSZTXZ and TBFW, this field sits between methods rather than in the top block, and its
     * placement does not change behaviour.
     */
    String XSCJ;

    public String getBJLX() {
        return BJLX;
    }

    public void setBJLX(String BJLX) {
        this.BJLX = BJLX;
    }

    public String getSYFW() {
        return SYFW;
    }

    public void setSYFW(String SYFW) {
        this.SYFW = SYFW;
    }

    public String getLBJG() {
        return LBJG;
    }

    public void setLBJG(String LBJG) {
        this.LBJG = LBJG;
    }

    public String getXSNR() {
        return XSNR;
    }

    public void setXSNR(String XSNR) {
        this.XSNR = XSNR;
    }

    public String getTBFW() {
        return TBFW;
    }

    public void setTBFW(String TBFW) {
        this.TBFW = TBFW;
    }

    String TBFW;

    public String getBLXS() {
        return BLXS;
    }

    public void setBLXS(String BLXS) {
        this.BLXS = BLXS;
    }

    /**
     * Under JavaBeans rules, getID gives a property named ID with both capitals kept, because
     * decapitalization skips names whose first two letters are capitals.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getJDDH() {
        return JDDH;
    }

    public void setJDDH(String JDDH) {
        this.JDDH = JDDH;
    }

    public String getBLJG_MS() {
        return BLJG_MS;
    }

    public void setBLJG_MS(String BLJG_MS) {
        this.BLJG_MS = BLJG_MS;
    }

    public String getJBBM() {
        return JBBM;
    }

    public void setJBBM(String JBBM) {
        this.JBBM = JBBM;
    }

    public String getSPQX() {
        return SPQX;
    }

    public void setSPQX(String SPQX) {
        this.SPQX = SPQX;
    }

    public String getSBTJ() {
        return SBTJ;
    }

    public void setSBTJ(String SBTJ) {
        this.SBTJ = SBTJ;
    }

    public String getCNBJQX() {
        return CNBJQX;
    }

    public void setCNBJQX(String CNBJQX) {
        this.CNBJQX = CNBJQX;
    }

    public String getJGYB() {
        return JGYB;
    }

    public void setJGYB(String JGYB) {
        this.JGYB = JGYB;
    }

    public String getZXDH() {
        return ZXDH;
    }

    public void setZXDH(String ZXDH) {
        this.ZXDH = ZXDH;
    }

    public String getZJFW() {
        return ZJFW;
    }

    public void setZJFW(String ZJFW) {
        this.ZJFW = ZJFW;
    }

    public String getSBLC_MS() {
        return SBLC_MS;
    }

    public void setSBLC_MS(String SBLC_MS) {
        this.SBLC_MS = SBLC_MS;
    }

    public String getBLSX_ID() {
        return BLSX_ID;
    }

    public void setBLSX_ID(String BLSX_ID) {
        this.BLSX_ID = BLSX_ID;
    }

    public String getBLCL_MS() {
        return BLCL_MS;
    }

    public void setBLCL_MS(String BLCL_MS) {
        this.BLCL_MS = BLCL_MS;
    }

    public String getSQRQL_YW() {
        return SQRQL_YW;
    }

    public void setSQRQL_YW(String SQRQL_YW) {
        this.SQRQL_YW = SQRQL_YW;
    }

    public String getJGMC() {
        return JGMC;
    }

    public void setJGMC(String JGMC) {
        this.JGMC = JGMC;
    }

    public String getSFYJ_BZ() {
        return SFYJ_BZ;
    }

    public void setSFYJ_BZ(String SFYJ_BZ) {
        this.SFYJ_BZ = SFYJ_BZ;
    }

    public String getYXXT() {
        return YXXT;
    }

    public void setYXXT(String YXXT) {
        this.YXXT = YXXT;
    }

    public String getSSZT() {
        return SSZT;
    }

    public void setSSZT(String SSZT) {
        this.SSZT = SSZT;
    }

    public String getJDGK() {
        return JDGK;
    }

    public void setJDGK(String JDGK) {
        this.JDGK = JDGK;
    }

    public String getFDBJQX() {
        return FDBJQX;
    }

    public void setFDBJQX(String FDBJQX) {
        this.FDBJQX = FDBJQX;
    }

    public String getSLXZ() {
        return SLXZ;
    }

    public void setSLXZ(String SLXZ) {
        this.SLXZ = SLXZ;
    }

    /**
     * SBLC_URL and SBLC_MS are separate fields, and setting one does not touch the other.
     */
    public String getSBLC_URL() {
        return SBLC_URL;
    }

    public void setSBLC_URL(String SBLC_URL) {
        this.SBLC_URL = SBLC_URL;
    }

    /**
     * These five fields sit at the end of the class, far from their accessors above. When adding a
     * field, check both this block and the top block: declaring the same name twice does not
     * compile.
     */
    String SQRQL_YW;
    String YXXT;
    String JDGK;
    String FDBJQX;
    String SBLC_URL;
}
