// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi;

/** The coordinate system map points are given in. */
public enum CoordType {
    BD09LL
}
