package com.lanneria.police.model;

import com.google.gson.JsonElement;

/**
 * 接口返回的外层数据 {"code":"2000","message":"…","data":…}
 */
public class Bean {

    String code;
    String message;
    /**
     * Kept as a JsonElement so that data.toString() is real JSON that JsonUtils can parse again.
     */
    JsonElement data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * null when the reply has no data or data is null
     */
    public JsonElement getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
