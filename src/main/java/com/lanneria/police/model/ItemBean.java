/*
 * Holds one record's content and time as plain strings, with no parsing or defaults.
 */
package com.lanneria.police.model;

/**
 * 一条记录:内容和时间
 */
public class ItemBean {

    String content;
    String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
