/*
 * Holds a consultation summary in three uppercase-named String fields and is the item type of the
 * list in ConsultationDataResp; each accessor passes its value through unchanged.
 */
package com.lanneria.police.model.user;

public class ConsultationListResp {
    String ZXID;
    String ZXNR;
    String ZXSJ;

    public String getZXID() {
        return ZXID;
    }

    public void setZXID(String ZXID) {
        this.ZXID = ZXID;
    }

    public String getZXNR() {
        return ZXNR;
    }

    public void setZXNR(String ZXNR) {
        this.ZXNR = ZXNR;
    }

    public String getZXSJ() {
        return ZXSJ;
    }

    public void setZXSJ(String ZXSJ) {
        this.ZXSJ = ZXSJ;
    }
}
