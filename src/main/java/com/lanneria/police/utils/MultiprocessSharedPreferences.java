package com.lanneria.police.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 跨进程存储. The app runs in one process, so this hands on to Context.getSharedPreferences.
 */
public class MultiprocessSharedPreferences {

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
