/*
 * Serializable local entry for the home and service grids. icon and bgRes are int resource ids
 * that stay 0 when not set, while bg holds a color as text.
 */
package com.lanneria.police.model.home;

import java.io.Serializable;

/**
 * 首页和便民服务的本地入口
 */
public class HomeListRes implements Serializable {

    String name;
    String type;
    int icon; //图标资源id
    String bg; //背景色
    /**
     * 0 when not set, and 0 is not a valid resource id.
     */
    int bgRes; //背景资源id

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public int getBgRes() {
        return bgRes;
    }

    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }
}
