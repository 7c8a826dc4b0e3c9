/*
 * An id–text pair for one county or unit option, shaped like CityDataListResp.
 */
package com.lanneria.police.model.top;

/**
 * 区县/单位
 */
public class CountyListResp {

    String id;
    String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
