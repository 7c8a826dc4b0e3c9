/*
 * One personal message, holding a title and a message body as plain strings.
 */
package com.lanneria.police.model.user;

/**
 * 个人消息
 */
public class MessageListResp {

    String title;
    String message;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
