/*
 * Pairs two Strings per entry. The getters return what the setters stored, and null for any value
 * never set.
 */
package com.lanneria.police.model.top;

public class OrganizationListRes {

    String ID; //ID
    String ZZJC; //组织简称

    public String getZZJC() {
        return ZZJC;
    }

    public void setZZJC(String ZZJC) {
        this.ZZJC = ZZJC;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
