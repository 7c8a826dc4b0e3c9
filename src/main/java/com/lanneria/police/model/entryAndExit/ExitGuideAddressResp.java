/*
 * Holds one address record as nine upper-case String fields. Each field has a plain getter and
 * setter that store and return the value unchanged. Fields default to null, and nothing here
 * checks them or links one to another.
 */
package com.lanneria.police.model.entryAndExit;

public class ExitGuideAddressResp {

    /**
     * Under JavaBeans naming, getID and the other all-capital accessors map to properties spelled
     * exactly like the fields, because a name whose first two letters are capitals is not
     * decapitalized.
     */
    String ID;
    String BMMC;
    String BMDZ;
    String LXFS;
    String BLSJ;
    String BZ;
    String CZSJ;
    String CZR;
    String CZDW;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBMMC() {
        return BMMC;
    }

    public void setBMMC(String BMMC) {
        this.BMMC = BMMC;
    }

    public String getBMDZ() {
        return BMDZ;
    }

    public void setBMDZ(String BMDZ) {
        this.BMDZ = BMDZ;
    }

    public String getLXFS() {
        return LXFS;
    }

    public void setLXFS(String LXFS) {
        this.LXFS = LXFS;
    }

    public String getBLSJ() {
        return BLSJ;
    }

    public void setBLSJ(String BLSJ) {
        this.BLSJ = BLSJ;
    }

    public String getBZ() {
        return BZ;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public String getCZSJ() {
        return CZSJ;
    }

    public void setCZSJ(String CZSJ) {
        this.CZSJ = CZSJ;
    }

    public String getCZR() {
        return CZR;
    }

    public void setCZR(String CZR) {
        this.CZR = CZR;
    }

    public String getCZDW() {
        return CZDW;
    }

    public void setCZDW(String CZDW) {
        this.CZDW = CZDW;
    }
}
