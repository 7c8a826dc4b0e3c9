// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

public class BitmapDescriptorFactory {

    /** Decodes a drawable/mipmap resource of the app (SDKInitializer.initialize must have run). */
    public static BitmapDescriptor fromResource(int resId) {
        Context context = SDKInitializer.getContext();
        if (context == null) {
            throw new IllegalStateException("SDKInitializer.initialize(Context) was not called");
        }
        return new BitmapDescriptor(BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
