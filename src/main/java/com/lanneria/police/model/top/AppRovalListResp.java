/*
 * Describes one entry of the list held by AppRovalResp through eight String fields with matching
 * accessors. The class implements Serializable without declaring serialVersionUID, so the JVM
 * derives one from the class shape. Adding, removing or renaming a field changes that value, and
 * previously serialized instances then fail to deserialize.
 */
package com.lanneria.police.model.top;

import java.io.Serializable;

public class AppRovalListResp implements Serializable {

    /**
     * All eight fields are package-private and null until set.
     */
    String sxsqlx;

    String mc;

    String sxlx;

    String bmdm;

    String id;

    String sxmc;

    String sxbh;

    String blzq;

    public String getSxsqlx() {
        return sxsqlx;
    }

    public void setSxsqlx(String sxsqlx) {
        this.sxsqlx = sxsqlx;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getSxlx() {
        return sxlx;
    }

    public void setSxlx(String sxlx) {
        this.sxlx = sxlx;
    }

    public String getBmdm() {
        return bmdm;
    }

    public void setBmdm(String bmdm) {
        this.bmdm = bmdm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSxmc() {
        return sxmc;
    }

    public void setSxmc(String sxmc) {
        this.sxmc = sxmc;
    }

    public String getSxbh() {
        return sxbh;
    }

    public void setSxbh(String sxbh) {
        this.sxbh = sxbh;
    }

    public String getBlzq() {
        return blzq;
    }

    public void setBlzq(String blzq) {
        this.blzq = blzq;
    }
}
