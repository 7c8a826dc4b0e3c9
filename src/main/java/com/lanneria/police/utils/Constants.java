/*
 * Holds string keys. UID and YZBZ are read through SharedValueUtil by LoginUtils, and CSHttp sends
 * the UID value as the user id. COUNT is the page size kept as a string.
 */
package com.lanneria.police.utils;

public class Constants {
    public final static String TEL = "tel";
    public final static String YZBZ = "yzbz";
    public final static String UID = "uid";
    public final static String USER_NAME = "user_name";
    public final static String USERINFO = "userInfo";
    public final static String COUNT = "30";//每页显示的数量
    public static final String PATTERN_LOCK_SWITCH = "pattren_lock_switch";
    public static final String PATTERN_LOCK = "pattren_lock";
}
