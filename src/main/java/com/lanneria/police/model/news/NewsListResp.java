/*
 * Carries one news list entry as thirteen String fields, each with a plain getter and setter that
 * does no conversion. Every value stays a raw string, so any parsing into numbers, dates or
 * booleans is left to the caller.
 */
package com.lanneria.police.model.news;

public class NewsListResp {

    /**
     * The fields have package access, so classes in the same package can read or assign them
     * directly without going through the setters. Every field is null until it is assigned.
     */
    String id;
    String bt;
    String fbt;
    String zz;
    String fbsj;
    String yxq;
    String gjnr;
    String lmdm;
    String sfrd;
    String sfxg;
    String sfxs;
    String sfzd;
    String fjdz;

    /**
     * Getters return the field exactly as stored, with no trimming or default, so a missing value
     * comes back as null rather than an empty string.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBt() {
        return bt;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public String getFbt() {
        return fbt;
    }

    public void setFbt(String fbt) {
        this.fbt = fbt;
    }

    public String getZz() {
        return zz;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }

    public String getFbsj() {
        return fbsj;
    }

    public void setFbsj(String fbsj) {
        this.fbsj = fbsj;
    }

    public String getYxq() {
        return yxq;
    }

    public void setYxq(String yxq) {
        this.yxq = yxq;
    }

    public String getGjnr() {
        return gjnr;
    }

    public void setGjnr(String gjnr) {
        this.gjnr = gjnr;
    }

    public String getLmdm() {
        return lmdm;
    }

    public void setLmdm(String lmdm) {
        this.lmdm = lmdm;
    }

    public String getSfrd() {
        return sfrd;
    }

    public void setSfrd(String sfrd) {
        this.sfrd = sfrd;
    }

    public String getSfxg() {
        return sfxg;
    }

    public void setSfxg(String sfxg) {
        this.sfxg = sfxg;
    }

    public String getSfxs() {
        return sfxs;
    }

    public void setSfxs(String sfxs) {
        this.sfxs = sfxs;
    }

    public String getSfzd() {
        return sfzd;
    }

    public void setSfzd(String sfzd) {
        this.sfzd = sfzd;
    }

    public String getFjdz() {
        return fjdz;
    }

    public void setFjdz(String fjdz) {
        this.fjdz = fjdz;
    }
}
