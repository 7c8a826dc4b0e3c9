/*
 * Shows one address from an ElectronicMapListRes on a Baidu map. init reads the item from the
 * "value" bundle, starts a forward geocode of its LXDZ address within the given city, and sets an
 * initial zoom. The geocoder answers through listener, which calls addPoint to centre the map and
 * drop a marker there. Tapping a marker shows an info window with the marker's title just above
 * it.
 */
package com.lanneria.police.activity.home_top;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.top.ElectronicMapListRes;
import com.lanneria.police.utils.ToastUtil;

import java.io.Serializable;

public class ElectronicBaiduMapActivity extends BaseActivity {

    private BaiduMap mBaiduMap;
    private MapView mapView;
    private TextView tv_address_name;
    private View infoWindowView;
    public LocationClient mLocationClient = null;
    ElectronicMapListRes electronicMapListRes;
    GeoCoder mSearch;
    LatLng currentLatlng;

    @Override
    protected int setContentView() {
        return R.layout.activity_electronic_baidu;
    }

    @Override
    protected void init() {
        titleAdapter("电子地图", true, false);

        // Inflated once and reused for every info window; tv_address_name is updated before each
        // window is shown.
        infoWindowView = getLayoutInflater().inflate(R.layout.map_show_window, null, false);
        tv_address_name = infoWindowView.findViewById(R.id.tv_address_name);

        Bundle bundle = getIntent().getBundleExtra("value");
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("ElectronicMapListRes");
            if (serializable != null) {
                electronicMapListRes = (ElectronicMapListRes) serializable;
            }
        }

        mSearch = GeoCoder.newInstance();

        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mapView = findViewById(R.id.mapview);


        // The listener is registered before the geocode request on the next line, so it is in
        // place when the result is delivered.
        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.geocode(new GeoCodeOption().city("青海省").address(electronicMapListRes.getLXDZ()));

        mBaiduMap = mapView.getMap();
        // Initial zoom level, used until addPoint sets zoom 16 once a location arrives.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14.0f));

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                String title = marker.getTitle();
                // An empty marker title falls back to a fixed placeholder text in the window.
                if (TextUtils.isEmpty(title)) {
                    title = "暂无地图信息";
                }
                tv_address_name.setText(title);
                LatLng latLng = marker.getPosition();
                // The anchor is moved 47 screen pixels up from the marker and converted back to
                // map coordinates. The window also gets a -50 y offset, so it sits above the
                // marker icon instead of covering it.
                Point p = mBaiduMap.getProjection().toScreenLocation(latLng);
                p.y -= 47;
                LatLng ll = mBaiduMap.getProjection().fromScreenLocation(p);
                mBaiduMap.showInfoWindow(new InfoWindow(infoWindowView, ll, -50));
                return false;
            }
        });

    }



    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // A failed or missing result only shows a toast. addPoint is still called and returns
            // early on its own when the result or its location is null.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtil.makeLongToastGravity("无地址信息");
            }

            addPoint(result);
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtil.makeLongToastGravity("无地址信息");
            }
        }
    };


    /**
     * Centres the map on the geocoded point at zoom 16 and adds a draggable marker titled with the
     * item's address. Returns without changes when no item was passed in or the geocode gave no
     * location.
     */
    private void addPoint(GeoCodeResult result) {
        if (electronicMapListRes == null) {
            return;
        }
        // a failed geocode carries no location
        if (result == null || result.getLocation() == null)
            return;
        double longitude = result.getLocation().longitude;
        double latitude = result.getLocation().latitude;
        currentLatlng = new LatLng(longitude, latitude);

        MapStatus mapStatus;
        // A zero coordinate is treated as no usable position, so the map zooms to 16 without
        // moving its centre. Otherwise currentLatlng is rebuilt with latitude first: for example,
        // latitude 36.6 and longitude 101.8 become both the map target and the marker position.
        if (longitude == 0 || latitude == 0) {
            mapStatus = new MapStatus.Builder().zoom(16).build();
        } else {
            currentLatlng = new LatLng(latitude, longitude);
            mapStatus = new MapStatus.Builder().target(currentLatlng).zoom(16).build();
        }
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);//获取状态更新
        mBaiduMap.setMapStatus(mapStatusUpdate);//改变地图状态
        BitmapDescriptor markerIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.location);

        // The title set here is what onMarkerClick reads back. Each call adds a new marker and
        // does not remove earlier ones.
        MarkerOptions markerOptions = new MarkerOptions().position(currentLatlng).icon(markerIcon).zIndex(9).title(electronicMapListRes.getLXDZ())
                .draggable(true);
        mBaiduMap.addOverlay(markerOptions);
    }

}
