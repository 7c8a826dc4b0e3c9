/*
 * An id–text pair for one city option; text is shown and id identifies it.
 */
package com.lanneria.police.model.top;

/**
 * 城市
 */
public class CityDataListResp {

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
