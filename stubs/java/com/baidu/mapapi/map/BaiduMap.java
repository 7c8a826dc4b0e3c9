// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The state of one MapView: its status (centre and zoom), its markers, the info window shown and
 * the marker-tap listener. Changes redraw the view.
 */
public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 21;

    private final MapView view;
    // Starts over 西宁 at city zoom.
    private MapStatus status = new MapStatus(new LatLng(36.6232, 101.7857), 12);
    private final List<Marker> markers = new ArrayList<>();
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus next = update.applyTo(status);
        status = new MapStatus(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)));
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** Adds what options describe (a MarkerOptions becomes a Marker) and returns it. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        if (overlay instanceof Marker) {
            markers.add((Marker) overlay);
        }
        view.invalidate();
        return overlay;
    }

    /** The markers added so far, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** Shows window, replacing the one shown before. */
    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        view.invalidate();
    }

    /** The info window shown, or null. */
    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Reports a tap on marker to the listener, as MapView does for a tap on its icon; returns the listener's answer. */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    /** Pixel conversion for the current status and view size. */
    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }
}
