/*
 * Tests 电子地图. openPoint() goes from MainActivity through 便民服务 to the point list, taps a point by
 * its two-line text and returns the map of the screen that opens. One test checks the marker's
 * title, position, zoom and info window. The other checks an address the geocoder does not know.
 */
package com.lanneria.police.services;

import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.lanneria.police.R;
import com.lanneria.police.activity.home_top.ElectronicBaiduMapActivity;
import com.lanneria.police.activity.home_top.ElectronicMapActivity;
import com.lanneria.police.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 电子地图, the list of points and the map of one. */
public class ElectronicMapTest extends ServicesTestCase {

    /** Taps the point named name at address in 电子地图's list; returns the map it opens. */
    private static BaiduMap openPoint(String name, String address) {
        // Opened as a guest, since 电子地图 needs no login.
        tapText(openServices(start(MainActivity.class)), "电子地图");
        final ElectronicMapActivity list = next(ElectronicMapActivity.class);
        waitFor(() -> shows(list, name + "\n" + address));
        tapText(list, name + "\n" + address);
        ElectronicBaiduMapActivity map = next(ElectronicBaiduMapActivity.class);
        return ((MapView) map.findViewById(R.id.mapview)).getMap();
    }

    @Test
    public void tappedPointIsPlacedAndItsMarkerShowsTheAddress() {
        final BaiduMap map = openPoint("青海省公安厅出入境接待大厅", "西宁市城中区长江路3号");
        waitFor(() -> map.getMarkers().size() == 1);
        Marker marker = map.getMarkers().get(0);
        assertEquals("西宁市城中区长江路3号", marker.getTitle());
        // 城中区 in the geocoder's table
        assertEquals(36.6216, marker.getPosition().latitude, 1e-6);
        assertEquals(101.7868, marker.getPosition().longitude, 1e-6);
        assertEquals(16, map.getMapStatus().zoom, 0);

        // Clicking the marker shows an info window whose text view repeats the address.
        map.performMarkerClick(marker);
        TextView window = (TextView) map.getInfoWindow().getView().findViewById(R.id.tv_address_name);
        assertEquals("西宁市城中区长江路3号", window.getText().toString());
    }

    @Test
    public void addressTheGeocoderDoesNotKnowShowsNoMarker() {
        final BaiduMap map = openPoint("祁连县公安局八宝派出所", "祁连县八宝镇拉洞路5号");
        // The toast comes after the geocoder answers, so it is waited for. The map then holds no
        // markers.
        waitFor(() -> "无地址信息".equals(toast()));
        assertTrue(map.getMarkers().isEmpty());
    }
}
