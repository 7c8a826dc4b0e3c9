/*
 * Builds the captcha key that ImageUtil uses by joining a device identifier with the current time
 * in milliseconds.
 */
package com.lanneria.police.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import java.util.Random;

public class MethodUtils {
    public static String getImgCodeKey(Context context){
        return getIMEI(context)+System.currentTimeMillis();
    }

    /**
     * Without READ_PHONE_STATE permission, a random int in decimal text, possibly negative such as
     * "-42", takes the place of the device id. If getDeviceId returns null, the concatenation in
     * getImgCodeKey gives a key that starts with "null".
     */
    private static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String szImei = "";
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Random r = new Random();

            szImei=""+r.nextInt();
        }else{
            szImei = tm.getDeviceId();
        }
        return  szImei;

    }
}
