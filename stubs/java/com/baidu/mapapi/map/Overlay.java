// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.map;

/** Something drawn on the map, made by BaiduMap.addOverlay. */
public abstract class Overlay {
}
