/*
 * Holds two counts as Strings, so callers must parse them before doing arithmetic and must handle
 * null when a count was never set.
 */
package com.lanneria.police.model.top;

public class CaseNumResp {

    String rowNumr; //案件总数
    String sumNum;  //未阅数

    public String getRowNumr() {
        return rowNumr;
    }

    public void setRowNumr(String rowNumr) {
        this.rowNumr = rowNumr;
    }

    public String getSumNum() {
        return sumNum;
    }

    public void setSumNum(String sumNum) {
        this.sumNum = sumNum;
    }
}
