/*
 * Holds the version-update reply as strings only; nothing here compares versions or reads isForce,
 * so the callers do both.
 */
package com.lanneria.police.model.common;

/**
 * 版本更新 /personal/versionUpdate
 */
public class UpdateResp {

    String version; //最新版本号
    /**
     * This is a String, so compare it with "2".equals(isForce) rather than as a number; null means
     * the field was absent.
     */
    String isForce; //"2"为强制更新
    String updateTitle;
    String updateContent;
    /**
     * Stored as sent; nothing here checks its form.
     */
    String downUrl; //下载地址

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
