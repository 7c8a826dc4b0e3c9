/*
 * Formats date strings as yyyy-MM-dd in the device's default time zone.
 */
package com.lanneria.police.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * timeStamp must be epoch milliseconds in decimal text; null or non-numeric input throws
     * NumberFormatException.
     */
    public static String getStrTime(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long  millis = Long.parseLong(timeStamp);
        return sdf.format(new Date(millis));

    }
    /**
     * Parses and then reformats, so text after a leading date is dropped; input that won't parse
     * returns "", and null returns "".
     */
    public static  String formatTime(String time){
        if (null == time) {
            return "";
        }
        String timeFormat = "";
        SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = fm.parse(time);
            timeFormat = fm.format(date);
        } catch (ParseException e) {

        }
        return timeFormat;
    }
}
