/*
 * Derives login state from SharedValueUtil values. A user counts as logged in when the stored UID
 * is non-empty, and as authenticated only when the YZBZ value is exactly "1".
 */
package com.lanneria.police.utils;

import android.text.TextUtils;

public class LoginUtils {

    /**
     * 判断用户是否登录
     *
     * @return
     */
    public static boolean isLogin() {
        if (TextUtils.isEmpty(SharedValueUtil.getSharedString(Constants.UID))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 用户是否认证
     *
     * @return
     */
    public static boolean isAuth() {
        if (TextUtils.isEmpty(SharedValueUtil.getSharedString(Constants.YZBZ)) || !"1".equals(SharedValueUtil.getSharedString(Constants.YZBZ))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 用户是否登录并认证
     * @return
     */
    public static boolean loginAndAuth(){
        // True only when both checks hold, so an authenticated flag with no UID still returns
        // false.
        if(isLogin() && isAuth()){
            return true;
        }else {
            return false;
        }
    }
}
