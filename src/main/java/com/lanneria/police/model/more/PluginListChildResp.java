/*
 * One plugin entry held as plain strings. Whether userId is empty is what tells callers that the
 * user has not added the plugin; no separate flag exists.
 */
package com.lanneria.police.model.more;

/**
 * 单个插件
 */
public class PluginListChildResp {

    String id;
    String name;
    /**
     * A relative path, so callers must prefix it before loading.
     */
    String imgPath; //图标相对地址
    String url; //插件编码,如"101"
    String userId; //为空表示用户未添加

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
