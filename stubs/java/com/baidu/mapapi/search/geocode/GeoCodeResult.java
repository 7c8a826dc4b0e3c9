// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/** The point found for an address; the location is null when error is not NO_ERROR. */
public class GeoCodeResult extends SearchResult {

    private final String address;
    private final LatLng location;

    public GeoCodeResult(ERRORNO error, String address, LatLng location) {
        this.error = error;
        this.address = address;
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }
}
