/*
 * Serializable so that an ArrayList of rows can travel in a Bundle, as startSearchResultActivity
 * does; vertical defaults to false, meaning a side-by-side row.
 */
package com.lanneria.police.model.common;

import java.io.Serializable;

/**
 * 查询结果的一行;vertical为true时标题和内容上下排列
 */
public class SearchRsultBean implements Serializable {

    String title;
    String content;
    boolean vertical;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }
}
