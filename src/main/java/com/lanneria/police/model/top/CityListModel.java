/*
 * One city under a CityModel, with just its name.
 */
package com.lanneria.police.model.top;

/**
 * 城市,CityModel.city 的元素
 */
public class CityListModel {

    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
