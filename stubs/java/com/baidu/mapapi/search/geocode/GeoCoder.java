// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

/**
 * Geocodes addresses offline from a small table of places in 青海 (places.properties next to this
 * class: "place name=latitude,longitude", UTF-8). An address is found when it contains a place
 * name; the longest name it contains wins (西宁市城东区 before 西宁市). The city is not used to
 * match. The result is posted to the main thread, never delivered inside geocode(); an address
 * containing no known name gives RESULT_NOT_FOUND with a null location.
 */
public class GeoCoder {

    private static Properties places;

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Starts a lookup; false (and no answer) when option is null or this coder was destroyed. */
    public boolean geocode(GeoCodeOption option) {
        if (option == null || destroyed) {
            return false;
        }
        final GeoCodeResult result = lookUp(option.getAddress());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Stops this coder: answers not yet delivered are dropped. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static GeoCodeResult lookUp(String address) {
        String best = null;
        if (address != null) {
            for (Map.Entry<Object, Object> place : places().entrySet()) {
                String name = (String) place.getKey();
                if (address.contains(name) && (best == null || name.length() > best.length())) {
                    best = name;
                }
            }
        }
        if (best == null) {
            return new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, address, null);
        }
        String[] latLng = places.getProperty(best).split(",");
        return new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR, address,
                new LatLng(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim())));
    }

    private static synchronized Properties places() {
        if (places == null) {
            InputStream in = GeoCoder.class.getResourceAsStream("places.properties");
            if (in == null) {
                throw new IllegalStateException("places.properties is not on the class path");
            }
            Properties loaded = new Properties();
            try {
                loaded.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                in.close();
            } catch (IOException e) {
                throw new IllegalStateException("cannot read places.properties", e);
            }
            places = loaded;
        }
        return places;
    }
}
