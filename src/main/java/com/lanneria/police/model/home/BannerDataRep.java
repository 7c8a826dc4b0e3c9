/*
 * Carries a single nullable Integer, img, which stays null until setImg is called.
 */
package com.lanneria.police.model.home;

import java.io.Serializable;

public class BannerDataRep implements Serializable{

    Integer img;

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }
}
