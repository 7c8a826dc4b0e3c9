/*
 * A province name with its cities. city has no default, so it is null when the source omits it.
 */
package com.lanneria.police.model.top;

import java.util.List;

/**
 * 省份,来自 assets/city.json
 */
public class CityModel {

    String name;
    List<CityListModel> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityListModel> getCity() {
        return city;
    }

    public void setCity(List<CityListModel> city) {
        this.city = city;
    }
}
