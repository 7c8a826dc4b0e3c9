// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** A marker icon. */
public class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The icon's bitmap, or null when the resource could not be decoded. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
