/*
 * Holds a single captcha key, set through the constructor or the setter and read back unchanged.
 */
package com.lanneria.police.model.common;

public class CaptchaRespModel {
    private String captcha_key ;

    public CaptchaRespModel(String captcha_key) {
        this.captcha_key = captcha_key;
    }

    public String getCaptcha_key() {
        return captcha_key;
    }

    public void setCaptcha_key(String captcha_key) {
        this.captcha_key = captcha_key;
    }
}
