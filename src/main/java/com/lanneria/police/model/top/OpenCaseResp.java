/*
 * Holds five String fields with uppercase names for one record, each with a getter and setter that
 * copy nothing and convert nothing.
 */
package com.lanneria.police.model.top;

/**
 * equals and hashCode are not overridden. Two instances with the same field values therefore still
 * compare unequal and act as distinct keys in a HashMap or HashSet.
 */
public class OpenCaseResp {

    String GKXXNR;
    String LXFS;
    String BADWMC;
    String AJGKAJMC;
    String BLSJ;

    public String getGKXXNR() {
        return GKXXNR;
    }

    public void setGKXXNR(String GKXXNR) {
        this.GKXXNR = GKXXNR;
    }

    public String getLXFS() {
        return LXFS;
    }

    public void setLXFS(String LXFS) {
        this.LXFS = LXFS;
    }

    public String getBADWMC() {
        return BADWMC;
    }

    public void setBADWMC(String BADWMC) {
        this.BADWMC = BADWMC;
    }

    public String getAJGKAJMC() {
        return AJGKAJMC;
    }

    public void setAJGKAJMC(String AJGKAJMC) {
        this.AJGKAJMC = AJGKAJMC;
    }

    public String getBLSJ() {
        return BLSJ;
    }

    public void setBLSJ(String BLSJ) {
        this.BLSJ = BLSJ;
    }
}
