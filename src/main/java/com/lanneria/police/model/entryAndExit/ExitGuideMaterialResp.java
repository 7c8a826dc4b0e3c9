/*
 * Holds one entry of the data2 list in ExitGuideDetailResp as five String fields with plain
 * getters and setters. All fields start as null.
 */
package com.lanneria.police.model.entryAndExit;

/**
 * 出入境事项的data的下的data2数据返回列表
 */

public class ExitGuideMaterialResp {

    /**
     * ExitGuideNotesResp also has a BLSX_ID field. Neither class compares or copies it, so
     * matching the two is left to callers.
     */
    String BLSX_ID;
    String CLLY_CJDW;
    String CLLX;
    String CLMC;
    String YJSL;

    public String getCLMC() {
        return CLMC;
    }

    public void setCLMC(String CLMC) {
        this.CLMC = CLMC;
    }

    public String getYJSL() {
        return YJSL;
    }

    public void setYJSL(String YJSL) {
        this.YJSL = YJSL;
    }

    public String getCLLY_CJDW() {
        return CLLY_CJDW;
    }

    public void setCLLY_CJDW(String CLLY_CJDW) {
        this.CLLY_CJDW = CLLY_CJDW;
    }

    public String getCLLX() {
        return CLLX;
    }

    public void setCLLX(String CLLX) {
        this.CLLX = CLLX;
    }

    public String getBLSX_ID() {
        return BLSX_ID;
    }

    public void setBLSX_ID(String BLSX_ID) {
        this.BLSX_ID = BLSX_ID;
    }
}
