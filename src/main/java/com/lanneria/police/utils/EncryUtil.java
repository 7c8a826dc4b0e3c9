/*
 * Wraps DES in static helpers that encrypt or decrypt a string with the default key or with a
 * given key. Each call builds a new DES object. Any exception is caught and the method returns
 * null, so callers see null rather than an error.
 */
package com.lanneria.police.utils;

public class EncryUtil {
    /**
     * 加密字符串数据
     *
     */
    public static String encrypt(String str) {
        String result = null;
        try {
            result = new DES().encrypt(str);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 加密字符串数据
     *
     * @param str
     * @param key
     * @return
     */
    public static String encrypt(String str, String key) {
        String result = null;
        try {
            result = new DES(key).encrypt(str);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 解密字符串数据
     *
     * @param str
     * @return
     */
    public static String decrypt(String str) {
        String result = null;
        try {
            // Only this overload prints the failure. HttpCallBack passes its null result straight
            // on to JSON parsing.
            result = new DES().decrypt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解密字符串数据
     *
     */
    public static String decrypt(String str, String key) {
        String result = null;
        try {
            result = new DES(key).decrypt(str);
        } catch (Exception e) {
        }
        return result;
    }


}
