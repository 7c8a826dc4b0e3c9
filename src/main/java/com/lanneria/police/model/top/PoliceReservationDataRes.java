/*
 * Holds yyid and YYMM. By the JavaBeans naming rule, getYyid maps to the property yyid, while
 * getYYMM keeps its capitals as YYMM.
 */
package com.lanneria.police.model.top;

/**网约警*/
public class PoliceReservationDataRes {

    String yyid;
    String YYMM;

    public String getYyid() {
        return yyid;
    }

    public void setYyid(String yyid) {
        this.yyid = yyid;
    }

    public String getYYMM() {
        return YYMM;
    }

    public void setYYMM(String YYMM) {
        this.YYMM = YYMM;
    }
}
