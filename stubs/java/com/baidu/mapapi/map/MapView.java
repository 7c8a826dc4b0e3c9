// Stand-in for the Baidu Map SDK (com.baidu.mapapi): only the members this app calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A map view without map tiles: a plain background with the BaiduMap's markers (their icons, or
 * red dots) and its info window drawn at their projected positions. Tapping a marker reports it to
 * the BaiduMap's marker-tap listener.
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final int touchSlop;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotRadius = 8 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Paints only a flat background, the markers and the info window, unlike the Baidu SDK's
     * MapView, which draws map tiles beneath them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xf5, 0xf3, 0xef));
        Projection projection = map.getProjection();
        for (Marker marker : byZIndex()) {
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, dotRadius, paint);
            }
        }
        InfoWindow window = map.getInfoWindow();
        if (window != null && window.getView() != null && window.getPosition() != null) {
            View view = window.getView();
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            Point p = projection.toScreenLocation(window.getPosition());
            canvas.save();
            canvas.translate(p.x - view.getMeasuredWidth() / 2f, p.y + window.getYOffset() - view.getMeasuredHeight());
            view.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap on a marker is acted on; drags and pinches neither pan nor zoom the map,
        // unlike the Baidu SDK's MapView, which moves and zooms with gestures.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
                    Marker marker = markerAt((int) event.getX(), (int) event.getY());
                    if (marker != null) {
                        map.performMarkerClick(marker);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** The topmost marker whose icon (or dot), widened by the touch slop, contains (x, y). */
    private Marker markerAt(int x, int y) {
        Projection projection = map.getProjection();
        List<Marker> markers = byZIndex();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            Rect bounds = icon != null
                    ? new Rect(p.x - icon.getWidth() / 2, p.y - icon.getHeight(), p.x + icon.getWidth() / 2, p.y)
                    : new Rect((int) (p.x - dotRadius), (int) (p.y - dotRadius), (int) (p.x + dotRadius), (int) (p.y + dotRadius));
            bounds.inset(-touchSlop, -touchSlop);
            if (bounds.contains(x, y)) {
                return marker;
            }
        }
        return null;
    }

    private List<Marker> byZIndex() {
        List<Marker> markers = new ArrayList<>(map.getMarkers());
        Collections.sort(markers, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Integer.compare(a.getZIndex(), b.getZIndex());
            }
        });
        return markers;
    }
}
