// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Set-up of the map SDK. There is no native engine here: initialize only remembers the application
 * context (BitmapDescriptorFactory loads resources through it) and setCoordType the coordinate type.
 */
public class SDKInitializer {

    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return context;
    }

}
