/*
 * Carries the single String zxid, which is null until setZxid is called.
 */
package com.lanneria.police.model.top;

public class OnlineConsultingData {

    String zxid;

    public String getZxid() {
        return zxid;
    }

    public void setZxid(String zxid) {
        this.zxid = zxid;
    }
}
