// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.search.geocode;

/** What to geocode: an address (the city is not needed by the stand-in's table). */
public class GeoCodeOption {

    private String address;

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }

    public String getAddress() {
        return address;
    }
}
