/*
 * Opens 便民服务 from MainActivity without signing in and checks its six tiles. Two tiles open freely,
 * the real-name tiles only toast, 在线咨询 sends a guest to LoginActivity, and 应急管理 opens a page
 * showing the emergency number.
 */
package com.lanneria.police.services;

import com.lanneria.police.R;
import com.lanneria.police.activity.home_top.CivilianServiceActivity;
import com.lanneria.police.activity.home_top.ElectronicMapActivity;
import com.lanneria.police.activity.home_top.EmergencyActivity;
import com.lanneria.police.activity.home_top.ScoreActivity;
import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 便民服务 (six tiles and their gates) and 应急管理. */
public class CivilianServiceTest extends ServicesTestCase {

    @Test
    public void tilesOpenTheirScreensAndGateGuests() {
        // Started as a guest, which the gated taps below rely on.
        CivilianServiceActivity services = openServices(start(MainActivity.class));
        assertEquals("便民服务", text(services, R.id.tv_bar_title));
        for (String tile : new String[]{"信访大厅", "在线咨询", "应急管理", "民警预约", "驾驶员违法记分", "电子地图"}) {
            assertTrue(tile, shows(services, tile));
        }

        tapText(services, "驾驶员违法记分");
        next(ScoreActivity.class);
        tapText(services, "电子地图");
        next(ElectronicMapActivity.class);

        // a guest: the real-name tiles only toast, 在线咨询 asks for a login
        tapText(services, "信访大厅");
        assertEquals("此功能只对实名认证用户开放", toast());
        tapText(services, "民警预约");
        // Two toasts in all, one from 信访大厅 and one from 民警预约, and no activity start is queued.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tapText(services, "在线咨询");
        next(LoginActivity.class);
    }

    @Test
    public void emergencyPageOpens() {
        CivilianServiceActivity services = openServices(start(MainActivity.class));
        tapText(services, "应急管理");
        EmergencyActivity emergency = next(EmergencyActivity.class);
        assertEquals("应急管理", text(emergency, R.id.tv_bar_title));
        // find with a predicate searches the whole window for any text that contains the number.
        assertNotNull(find(emergency.getWindow().getDecorView(), shown -> shown.contains("报警电话：110")));
    }
}
