// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.map;

/** Describes something to draw on the map; BaiduMap.addOverlay turns it into an Overlay. */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
