/*
 * Holds one item of the list carried by OpenMessageResp as fourteen String fields with uppercase
 * names and plain getters and setters. Its fields are a subset of OpenMessageDetailRes and lack
 * ZTLX, FLAG and LRSJ, so an item read into this class carries none of those three values.
 */
package com.lanneria.police.model.top;

public class OpenMessageListResp {

    /**
     * Fields are package-private and null until assigned, so code in the package can bypass the
     * setters. Nothing checks that XXID is present or unique.
     */
    String GJC;
    String NR;
    String SQH;
    String MLDM;
    String NRMS;
    String SCBZ;
    String WJBH;
    String XXID;
    String XXZT;
    String FBJG;
    String GKLB;
    String XXMC;
    String JLXS;
    String CSRQ;

    /**
     * Getters return the stored string unchanged, including null. No equals or hashCode is
     * defined, so two items with the same XXID are still distinct objects to collections.
     */
    public String getGJC() {
        return GJC;
    }

    public void setGJC(String GJC) {
        this.GJC = GJC;
    }

    public String getNR() {
        return NR;
    }

    public void setNR(String NR) {
        this.NR = NR;
    }

    public String getSQH() {
        return SQH;
    }

    public void setSQH(String SQH) {
        this.SQH = SQH;
    }

    public String getMLDM() {
        return MLDM;
    }

    public void setMLDM(String MLDM) {
        this.MLDM = MLDM;
    }

    public String getNRMS() {
        return NRMS;
    }

    public void setNRMS(String NRMS) {
        this.NRMS = NRMS;
    }

    public String getSCBZ() {
        return SCBZ;
    }

    public void setSCBZ(String SCBZ) {
        this.SCBZ = SCBZ;
    }

    public String getWJBH() {
        return WJBH;
    }

    public void setWJBH(String WJBH) {
        this.WJBH = WJBH;
    }

    public String getXXID() {
        return XXID;
    }

    public void setXXID(String XXID) {
        this.XXID = XXID;
    }

    public String getXXZT() {
        return XXZT;
    }

    public void setXXZT(String XXZT) {
        this.XXZT = XXZT;
    }

    public String getFBJG() {
        return FBJG;
    }

    public void setFBJG(String FBJG) {
        this.FBJG = FBJG;
    }

    public String getGKLB() {
        return GKLB;
    }

    public void setGKLB(String GKLB) {
        this.GKLB = GKLB;
    }

    public String getXXMC() {
        return XXMC;
    }

    public void setXXMC(String XXMC) {
        this.XXMC = XXMC;
    }

    public String getJLXS() {
        return JLXS;
    }

    public void setJLXS(String JLXS) {
        this.JLXS = JLXS;
    }

    public String getCSRQ() {
        return CSRQ;
    }

    public void setCSRQ(String CSRQ) {
        this.CSRQ = CSRQ;
    }
}
