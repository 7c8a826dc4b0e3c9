// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A marker on the map, made by BaiduMap.addOverlay from MarkerOptions. */
public class Marker extends Overlay {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final int zIndex;
    private final String title;

    Marker(LatLng position, BitmapDescriptor icon, int zIndex, String title) {
        this.position = position;
        this.icon = icon;
        this.zIndex = zIndex;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public int getZIndex() {
        return zIndex;
    }

}
