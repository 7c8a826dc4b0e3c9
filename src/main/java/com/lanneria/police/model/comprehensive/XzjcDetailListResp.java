/*
 * Holds one record from an administrative inspection's details: when and where the inspection took
 * place, who inspected, what was found, how it was handled and how it was corrected. All sixteen
 * fields are strings, each with a plain getter and setter and no logic, and XzjcDetailResp holds a
 * list of these records. xzjcid is the administrative inspection's id and id is this record's own,
 * but nothing here checks either one. Times such as jcsj and opertime are kept as the text
 * received.
 */
package com.lanneria.police.model.comprehensive;

public class XzjcDetailListResp {
    /**
     * 检查时间
     */
    String jcsj;
    /**
     * 被检查地址
     */
    String bjcdz;
    /**
     * 处理结果
     */
    String cljg;
    /**
     * 操作时间
     */
    String opertime;
    /**
     * 类型
     */
    String type;
    /**
     *检查内容
     */
    String jcnr;
    /**
     * 操作人
     */
    String operator;
    /**
     * 检查事项
     */
    String jcsx;
    /**
     * 组织代码
     */
    String zzdm;
    /**
     * 检查人
     */
    String jcry;
    /**
     * 行政检查id
     */
    String xzjcid;
    /**
     * 被检查单位
     */
    String bjcdw;
    /**
     * 部门代码
     */
    String bmdm;
    /**
     *id
     */
    String id;
    /**
     *整改情况
     */
    String zgqk;
    /**
     * 发现问题
     */
    String fxwt;

    public String getJcsj() {
        return jcsj;
    }

    public void setJcsj(String jcsj) {
        this.jcsj = jcsj;
    }

    public String getBjcdz() {
        return bjcdz;
    }

    public void setBjcdz(String bjcdz) {
        this.bjcdz = bjcdz;
    }

    public String getCljg() {
        return cljg;
    }

    public void setCljg(String cljg) {
        this.cljg = cljg;
    }

    public String getOpertime() {
        return opertime;
    }

    public void setOpertime(String opertime) {
        this.opertime = opertime;
    }

    /**
     * type is free text here. This class defines no set of allowed values.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJcnr() {
        return jcnr;
    }

    public void setJcnr(String jcnr) {
        this.jcnr = jcnr;
    }

    /**
     * operator and jcry are separate fields: the person who operated on the record and the
     * inspector.
     */
    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getJcsx() {
        return jcsx;
    }

    public void setJcsx(String jcsx) {
        this.jcsx = jcsx;
    }

    public String getZzdm() {
        return zzdm;
    }

    public void setZzdm(String zzdm) {
        this.zzdm = zzdm;
    }

    public String getJcry() {
        return jcry;
    }

    public void setJcry(String jcry) {
        this.jcry = jcry;
    }

    public String getXzjcid() {
        return xzjcid;
    }

    public void setXzjcid(String xzjcid) {
        this.xzjcid = xzjcid;
    }

    public String getBjcdw() {
        return bjcdw;
    }

    public void setBjcdw(String bjcdw) {
        this.bjcdw = bjcdw;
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

    public String getZgqk() {
        return zgqk;
    }

    public void setZgqk(String zgqk) {
        this.zgqk = zgqk;
    }

    public String getFxwt() {
        return fxwt;
    }

    public void setFxwt(String fxwt) {
        this.fxwt = fxwt;
    }
}
