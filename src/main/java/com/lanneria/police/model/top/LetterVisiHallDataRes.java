/*
 * Carries the single String xtbh, which is null until setXtbh is called.
 */
package com.lanneria.police.model.top;

public class LetterVisiHallDataRes {

    String xtbh;

    public String getXtbh() {
        return xtbh;
    }

    public void setXtbh(String xtbh) {
        this.xtbh = xtbh;
    }
}
