// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Converts between map points and view pixels for one map status and view size: the status target
 * is at the view's centre, north is up, and one degree is 256 * 2^zoom / 360 pixels both ways
 * (a plain linear projection, good enough near the centre).
 */
public class Projection {

    private final LatLng centre;
    private final double pixelsPerDegree;
    private final int centreX;
    private final int centreY;

    Projection(MapStatus status, int width, int height) {
        centre = status.target;
        pixelsPerDegree = 256 * Math.pow(2, status.zoom) / 360;
        centreX = width / 2;
        centreY = height / 2;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(centreX + (latLng.longitude - centre.longitude) * pixelsPerDegree),
                (int) Math.round(centreY - (latLng.latitude - centre.latitude) * pixelsPerDegree));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(centre.latitude - (point.y - centreY) / pixelsPerDegree,
                centre.longitude + (point.x - centreX) / pixelsPerDegree);
    }
}
