/*
 * Holds one entry of an inspection list as thirteen string fields, each with a plain getter and
 * setter and no logic, and InspectionResp carries a list of these entries. The inspection year and
 * month are kept in separate fields, jcnf and jcyf. Times such as opertime and shsj are stored as
 * the text received, so any date handling or ordering has to parse them outside this class. Unlike
 * the LssueCarData models, this class does not implement Serializable.
 */
package com.lanneria.police.model.comprehensive;

public class InspectionListResp {
    /**
     * 检查类型
     */
    String type;
    /**
     * 检查年份
     */
    String jcnf;
    /**
     * 检查月份
     */
    String jcyf;
    /**
     * 联系电话
     */
    String lxdh;
    /**
     * 民警警号
     */
    String mjjh;
    /**
     * 操作时间
     */
    String opertime;
    /**
     * 基本单号
     */
    String jbdh;
    /**
     * 组织代码
     */
    String zzdm;
    /**
     * 整改民警
     */
    String zgmj;
    /**
     * 审核时间
     */
    String shsj;
    /**
     * 部门代码
     */
    String bmdm;
    /**
     * 审核人
     */
    String shr;
    /**
     * id
     */
    String id;

    /**
     * id is a string like every other field here, and nothing in this class checks it for null or
     * empty.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJcnf() {
        return jcnf;
    }

    public void setJcnf(String jcnf) {
        this.jcnf = jcnf;
    }

    public String getJcyf() {
        return jcyf;
    }

    public void setJcyf(String jcyf) {
        this.jcyf = jcyf;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getMjjh() {
        return mjjh;
    }

    public void setMjjh(String mjjh) {
        this.mjjh = mjjh;
    }

    public String getOpertime() {
        return opertime;
    }

    public void setOpertime(String opertime) {
        this.opertime = opertime;
    }

    public String getJbdh() {
        return jbdh;
    }

    public void setJbdh(String jbdh) {
        this.jbdh = jbdh;
    }

    public String getZzdm() {
        return zzdm;
    }

    public void setZzdm(String zzdm) {
        this.zzdm = zzdm;
    }

    public String getZgmj() {
        return zgmj;
    }

    public void setZgmj(String zgmj) {
        this.zgmj = zgmj;
    }

    public String getShsj() {
        return shsj;
    }

    public void setShsj(String shsj) {
        this.shsj = shsj;
    }

    public String getBmdm() {
        return bmdm;
    }

    public void setBmdm(String bmdm) {
        this.bmdm = bmdm;
    }

    public String getShr() {
        return shr;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }
}
