package com.lanneria.police.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * json 解析
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    /**
     * json字符串转对象
     * @return null for null, empty or unparseable input
     */
    public static <T> T jsonStringToEntity(String json, Class<T> clazz) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * json字符串转对象,用于 List 等泛型类型(TypeToken)
     * @return null for null, empty or unparseable input
     */
    public static <T> T jsonStringToEntity(String json, Type type) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
