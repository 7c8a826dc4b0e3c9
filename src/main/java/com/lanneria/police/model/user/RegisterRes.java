/*
 * Carries a single uid String, which is null until setUid is called.
 */
package com.lanneria.police.model.user;

public class RegisterRes {
    String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
