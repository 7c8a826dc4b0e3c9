/*
 * Carries a single yyid String, which is null until setYyid sets it.
 */
package com.lanneria.police.model.user;

public class YyidListData {
    String yyid;

    public String getYyid() {
        return yyid;
    }

    public void setYyid(String yyid) {
        this.yyid = yyid;
    }
}
