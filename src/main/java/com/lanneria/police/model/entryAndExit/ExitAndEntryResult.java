/*
 * Holds one result record as fifteen String fields, each read and written through a matching
 * getter and setter with no checks or conversion. Every field starts as null and stays so until
 * set, and nothing ties one field to another, so a record may be only partly filled. Because every
 * value is kept as a raw String, any parsing or formatting falls to the code that reads it.
 */
package com.lanneria.police.model.entryAndExit;

public class ExitAndEntryResult {

    /**
     * The fields carry no access modifier, so any class in this package can read or overwrite them
     * directly and skip the setters.
     */
    String id;
    String ywbh;
    String bzjd;
    /**
     * Kept apart from bzjd: setting either one leaves the other unchanged, so a caller that
     * changes one must update the other itself if the two are to agree.
     */
    String bzjd_text;
    String emsdh;
    String xm;
    String slrq;
    String clsj;
    String sfzh;
    String sqlb;
    String bzlb;
    String currenthj;
    String sbzjhm;
    String spjg;
    String sfxtkzd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYwbh() {
        return ywbh;
    }

    public void setYwbh(String ywbh) {
        this.ywbh = ywbh;
    }

    public String getBzjd() {
        return bzjd;
    }

    public void setBzjd(String bzjd) {
        this.bzjd = bzjd;
    }

    /**
     * The underscore stays in the accessor name, so under JavaBeans naming the property is
     * bzjd_text rather than a camel-cased form.
     */
    public String getBzjd_text() {
        return bzjd_text;
    }

    public void setBzjd_text(String bzjd_text) {
        this.bzjd_text = bzjd_text;
    }

    public String getEmsdh() {
        return emsdh;
    }

    public void setEmsdh(String emsdh) {
        this.emsdh = emsdh;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getSlrq() {
        return slrq;
    }

    public void setSlrq(String slrq) {
        this.slrq = slrq;
    }

    public String getClsj() {
        return clsj;
    }

    public void setClsj(String clsj) {
        this.clsj = clsj;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getSqlb() {
        return sqlb;
    }

    public void setSqlb(String sqlb) {
        this.sqlb = sqlb;
    }

    public String getBzlb() {
        return bzlb;
    }

    public void setBzlb(String bzlb) {
        this.bzlb = bzlb;
    }

    public String getCurrenthj() {
        return currenthj;
    }

    public void setCurrenthj(String currenthj) {
        this.currenthj = currenthj;
    }

    public String getSbzjhm() {
        return sbzjhm;
    }

    public void setSbzjhm(String sbzjhm) {
        this.sbzjhm = sbzjhm;
    }

    public String getSpjg() {
        return spjg;
    }

    public void setSpjg(String spjg) {
        this.spjg = spjg;
    }

    public String getSfxtkzd() {
        return sfxtkzd;
    }

    public void setSfxtkzd(String sfxtkzd) {
        this.sfxtkzd = sfxtkzd;
    }
}
