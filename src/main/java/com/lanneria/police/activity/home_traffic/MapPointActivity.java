/*
 * Keeps ElectronicMapActivity's list, row layout and tap handling, and changes only the endpoint
 * and the title. The endpoint doubles as the callback tag, so success picks up this screen's
 * reply.
 */
package com.lanneria.police.activity.home_traffic;

import com.lanneria.police.activity.home_top.ElectronicMapActivity;
import com.lanneria.police.net.HttpConstant;

/**
 * 监控点分布：与电子地图相同的地点列表，只是换了接口和标题。
 */
public class MapPointActivity extends ElectronicMapActivity {

    @Override
    protected String pointsPath() {
        return HttpConstant.MONITORING_POINT_DISTRIBUTION;
    }

    @Override
    protected String pageTitle() {
        return "监控点分布";
    }
}
