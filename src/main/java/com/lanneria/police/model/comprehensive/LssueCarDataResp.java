/*
 * Holds vehicle certificate details in upper-case string fields and is Serializable like the list
 * model. The dates QFRQ and SLRQ and the status SFZZZZT are plain text, so any parsing or
 * comparison happens outside this class.
 */
package com.lanneria.police.model.comprehensive;

import java.io.Serializable;

public class LssueCarDataResp implements Serializable {
    String XH;
    /**
     * 签发日期
     */
    String QFRQ;
    /**
     * 是否注册注销
     */
    String SFZZZZT;
    /**
     * 受理日期
     */
    String SLRQ;


    public String getXH() {
        return XH;
    }

    public void setXH(String XH) {
        this.XH = XH;
    }

    public String getQFRQ() {
        return QFRQ;
    }

    public void setQFRQ(String QFRQ) {
        this.QFRQ = QFRQ;
    }

    public String getSFZZZZT() {
        return SFZZZZT;
    }

    public void setSFZZZZT(String SFZZZZT) {
        this.SFZZZZT = SFZZZZT;
    }

    public String getSLRQ() {
        return SLRQ;
    }

    public void setSLRQ(String SLRQ) {
        this.SLRQ = SLRQ;
    }
}
