// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** The address found for a point (the app only names this type; GeoCoder here never makes one). */
public class ReverseGeoCodeResult extends SearchResult {
}
