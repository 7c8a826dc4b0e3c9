/*
 * Holds one user's profile as 27 String fields, each with a getter and setter that store and
 * return the value unchanged, so null and empty strings pass straight through. It implements
 * Serializable, so the whole profile can be written with Java serialization. The fields mix
 * plainly named entries such as tel, email, sex and birthday with eight corp-prefixed entries. No
 * code ties these groups together, so an instance may hold either group, both or neither.
 */
package com.lanneria.police.model.user;

import java.io.Serializable;

public class UserInfoResp implements Serializable {
    /**
     * All fields are package-private, so any class in com.lanneria.police.model.user can read and
     * write them directly, without going through the accessors below.
     */
    String yzbz;
    String tx;
    String zcdz;
    String corpaddr;
    String zsxm;
    String bz;
    String tel;
    String cardtype;
    /**
     * id and idcard are separate fields with separate accessors, so setting one leaves the other
     * as it was.
     */
    String id;
    String addr;
    String corptel;
    String email;
    String corpszss;
    String corpzzdm;
    String sex;
    String usertype;
    String corpemail;
    String bgdz;
    String corptype;
    String idcard;
    String sfwap;
    String frdb;
    String corpname;
    String zw;
    String corparea;
    String username;
    /**
     * Declared last among the fields, yet its accessors come first; every other accessor pair
     * after them follows the field order.
     */
    String birthday;

    public String getBirthday() {
        return birthday;
    }

    /**
     * birthday is kept as a String, so no date format is checked or parsed when it is set or read.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getYzbz() {
        return yzbz;
    }

    public void setYzbz(String yzbz) {
        this.yzbz = yzbz;
    }

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }

    public String getZcdz() {
        return zcdz;
    }

    public void setZcdz(String zcdz) {
        this.zcdz = zcdz;
    }

    public String getCorpaddr() {
        return corpaddr;
    }

    public void setCorpaddr(String corpaddr) {
        this.corpaddr = corpaddr;
    }

    public String getZsxm() {
        return zsxm;
    }

    public void setZsxm(String zsxm) {
        this.zsxm = zsxm;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getTel() {
        return tel;
    }

    /**
     * tel and corptel are stored apart, and nothing copies one into the other; the same holds for
     * email and corpemail and for addr and corpaddr.
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCorptel() {
        return corptel;
    }

    public void setCorptel(String corptel) {
        this.corptel = corptel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCorpszss() {
        return corpszss;
    }

    public void setCorpszss(String corpszss) {
        this.corpszss = corpszss;
    }

    public String getCorpzzdm() {
        return corpzzdm;
    }

    public void setCorpzzdm(String corpzzdm) {
        this.corpzzdm = corpzzdm;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getCorpemail() {
        return corpemail;
    }

    public void setCorpemail(String corpemail) {
        this.corpemail = corpemail;
    }

    public String getBgdz() {
        return bgdz;
    }

    public void setBgdz(String bgdz) {
        this.bgdz = bgdz;
    }

    public String getCorptype() {
        return corptype;
    }

    public void setCorptype(String corptype) {
        this.corptype = corptype;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getSfwap() {
        return sfwap;
    }

    public void setSfwap(String sfwap) {
        this.sfwap = sfwap;
    }

    public String getFrdb() {
        return frdb;
    }

    public void setFrdb(String frdb) {
        this.frdb = frdb;
    }

    public String getCorpname() {
        return corpname;
    }

    public void setCorpname(String corpname) {
        this.corpname = corpname;
    }

    public String getZw() {
        return zw;
    }

    public void setZw(String zw) {
        this.zw = zw;
    }

    public String getCorparea() {
        return corparea;
    }

    public void setCorparea(String corparea) {
        this.corparea = corparea;
    }

    /**
     * username has no check for uniqueness or emptiness here, so whatever is set is returned as
     * is.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
