// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Set-up of the map SDK. There is no native engine here: initialize only remembers the application
 * context (BitmapDescriptorFactory loads resources through it); the coordinate type changes nothing.
 */
public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setCoordType(CoordType type) {
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return context;
    }

}
