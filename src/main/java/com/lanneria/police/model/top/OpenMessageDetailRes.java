/*
 * Holds the full record for one entry as seventeen String fields with uppercase names and plain
 * accessors. It has every field of OpenMessageListResp plus ZTLX, FLAG and LRSJ, but the two
 * classes share no supertype. Turning a list entry into a detail, or back, therefore means copying
 * field by field, and the three extra fields stay null when filled from a list entry.
 */
package com.lanneria.police.model.top;

public class OpenMessageDetailRes {

    /**
     * All fields have package access and start as null, so a class in the same package can set
     * them directly and skip the setters.
     */
    String XXID;
    String XXMC;
    String SQH;
    String FBJG;
    String WJBH;
    String GKLB;
    String CSRQ;
    String JLXS;
    String ZTLX;
    String GJC;
    String NRMS;
    String NR;
    String FLAG;
    String SCBZ;
    String MLDM;
    String LRSJ;
    String XXZT;

    public String getXXID() {
        return XXID;
    }

    public void setXXID(String XXID) {
        this.XXID = XXID;
    }

    public String getXXMC() {
        return XXMC;
    }

    public void setXXMC(String XXMC) {
        this.XXMC = XXMC;
    }

    public String getSQH() {
        return SQH;
    }

    public void setSQH(String SQH) {
        this.SQH = SQH;
    }

    public String getFBJG() {
        return FBJG;
    }

    public void setFBJG(String FBJG) {
        this.FBJG = FBJG;
    }

    public String getWJBH() {
        return WJBH;
    }

    public void setWJBH(String WJBH) {
        this.WJBH = WJBH;
    }

    public String getGKLB() {
        return GKLB;
    }

    public void setGKLB(String GKLB) {
        this.GKLB = GKLB;
    }

    public String getCSRQ() {
        return CSRQ;
    }

    public void setCSRQ(String CSRQ) {
        this.CSRQ = CSRQ;
    }

    public String getJLXS() {
        return JLXS;
    }

    public void setJLXS(String JLXS) {
        this.JLXS = JLXS;
    }

    public String getZTLX() {
        return ZTLX;
    }

    public void setZTLX(String ZTLX) {
        this.ZTLX = ZTLX;
    }

    public String getGJC() {
        return GJC;
    }

    public void setGJC(String GJC) {
        this.GJC = GJC;
    }

    public String getNRMS() {
        return NRMS;
    }

    public void setNRMS(String NRMS) {
        this.NRMS = NRMS;
    }

    public String getNR() {
        return NR;
    }

    public void setNR(String NR) {
        this.NR = NR;
    }

    /**
     * Under the JavaBeans naming rule, getFLAG and the other all-capital getters map to properties
     * with the same capitals, such as FLAG and NR, not flag or nr.
     */
    public String getFLAG() {
        return FLAG;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public String getSCBZ() {
        return SCBZ;
    }

    public void setSCBZ(String SCBZ) {
        this.SCBZ = SCBZ;
    }

    public String getMLDM() {
        return MLDM;
    }

    public void setMLDM(String MLDM) {
        this.MLDM = MLDM;
    }

    public String getLRSJ() {
        return LRSJ;
    }

    public void setLRSJ(String LRSJ) {
        this.LRSJ = LRSJ;
    }

    public String getXXZT() {
        return XXZT;
    }

    public void setXXZT(String XXZT) {
        this.XXZT = XXZT;
    }
}
