/*
 * Holds four String fields with uppercase names. Each getter name starts with two capitals after
 * "get", so the JavaBeans naming rule keeps the property names as XH, CZSJ, TEXT and ID rather
 * than lowercasing them.
 */
package com.lanneria.police.model.top;

public class CauseListData {

    String CZSJ;
    String ID;
    String TEXT;
    String XH;

    public String getXH() {
        return XH;
    }

    public void setXH(String XH) {
        this.XH = XH;
    }

    public String getCZSJ() {
        return CZSJ;
    }

    public void setCZSJ(String CZSJ) {
        this.CZSJ = CZSJ;
    }

    public String getTEXT() {
        return TEXT;
    }

    public void setTEXT(String TEXT) {
        this.TEXT = TEXT;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
