/*
 * Checks the home tab's plugin grid (recy_home2) for signed-in users and guests. It covers which
 * plugins a user sees, that each tap starts the matching activity, that a user without real-name
 * status gets a toast instead, and that changes made in 插件管理 reach the home tab. Tests that change
 * a user's set change it back, so the seeded sets hold for the next test.
 */
package com.lanneria.police.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lanneria.police.AppTestCase;
import com.lanneria.police.R;
import com.lanneria.police.activity.comprehensive.LssueCardActivity;
import com.lanneria.police.activity.comprehensive.PublicSecurityInfoActivity;
import com.lanneria.police.activity.comprehensive.PublicSecuritySearchActivity;
import com.lanneria.police.activity.home_entry_and_exit.EntryExitGuideActivity;
import com.lanneria.police.activity.home_top.OpenMessageActivity;
import com.lanneria.police.activity.home_traffic.AccidentInquiryActivity;
import com.lanneria.police.activity.home_traffic.CarCardBinding;
import com.lanneria.police.activity.home_traffic.CompensateActvity;
import com.lanneria.police.activity.home_traffic.MapPointActivity;
import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.activity.user.LoginActivity;
import com.lanneria.police.utils.SharedValueUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's plugins, the real-name gate and 插件管理. */
public class PluginsTest extends AppTestCase {

    /**
     * Pops the next intent the application started, or returns null when there is none. Each call
     * removes one, so each tap in the loop below is matched with exactly one start.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Looked up on each call rather than cached in a field.
     */
    private static View plugins(MainActivity main) {
        return main.findViewById(R.id.recy_home2);
    }

    @Test
    public void homeShowsTheUsersPluginsAndEachOpensItsScreen() {
        final MainActivity main = signIn(AUTH_TEL, AUTH_PASSWORD);
        // Waits until the grid shows this group. The asserts that follow read the grid without
        // waiting.
        waitFor(() -> find(plugins(main), "出入境管理") != null);
        // the server's groups, with the user's plugins in them
        assertTrue(find(plugins(main), "交通管理") != null && find(plugins(main), "治安管理") != null);
        // 网上催告 is not among this user's plugins, so the grid lacks it.
        assertTrue(find(plugins(main), "网上催告") == null);
        // The icon is in the same item view as the label, so the label's parent is searched. The
        // wait covers the picture being set after the text.
        final ImageView icon = ((View) find(plugins(main), "快处易赔").getParent()).findViewById(R.id.iv_home_icon);
        waitFor(() -> icon.getDrawable() != null);

        // Each pair is a plugin label and the activity its tap must start. The check compares
        // class names with the started intent's component.
        Object[][] routes = {{"监控点分布", MapPointActivity.class}, {"快处易赔", CompensateActvity.class},
                {"机动车事故查询", AccidentInquiryActivity.class}, {"车/证绑定", CarCardBinding.class},
                {"治安信息", PublicSecurityInfoActivity.class}, {"治安业务查询", PublicSecuritySearchActivity.class},
                {"身份证办理进度", LssueCardActivity.class}, {"出入境办理指南", EntryExitGuideActivity.class}};
        for (Object[] route : routes) {
            tapRow(plugins(main), (String) route[0]);
            assertEquals(((Class<?>) route[1]).getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void realNameGateRefusesUsersWithoutRealName() {
        final MainActivity main = signIn(PLAIN_TEL, PLAIN_PASSWORD);
        // Pins the stored yzbz value to "0" for this user before the gated taps.
        assertEquals("0", SharedValueUtil.getSharedString("yzbz"));
        // 挪车通知 is not on this user's home tab, so it is put there first, as the wait below shows.
        // The finally block takes it out again even when an assertion fails.
        switchPlugin(main, "挪车通知", "移除");
        waitFor(() -> find(plugins(main), "挪车通知") != null);
        try {
            for (String gated : new String[]{"机动车事故查询", "挪车通知", "车/证绑定", "身份证办理进度"}) {
                // Counting before each tap shows that this tap raised one new toast, rather than
                // the loop reading the previous plugin's toast.
                int toasts = ShadowToast.shownToastCount();
                tapRow(plugins(main), gated);
                assertEquals(toasts + 1, ShadowToast.shownToastCount());
                assertEquals("此功能只对实名认证用户开发", toast());
                // No activity may start. The plugin label serves as the failure message.
                assertNull(gated, started());
            }
        } finally {
            switchPlugin(main, "挪车通知", "添加");
        }
    }

    @Test
    public void pluginManagementAddsAndRemovesAndHomeFollows() {
        final MainActivity main = signIn(AUTH_TEL, AUTH_PASSWORD);
        waitFor(() -> find(plugins(main), "交通管理") != null);
        assertNull(find(plugins(main), "信息公开"));

        // After the 移除 call the wait expects 信息公开 on the home tab, and its tap must open
        // OpenMessageActivity.
        switchPlugin(main, "信息公开", "移除");
        waitFor(() -> find(plugins(main), "信息公开") != null);
        tapRow(plugins(main), "信息公开");
        assertEquals(OpenMessageActivity.class.getName(), started().getComponent().getClassName());

        switchPlugin(main, "信息公开", "添加");
        waitFor(() -> find(plugins(main), "信息公开") == null);
        // 快处易赔 still being shown means only the one plugin left the tab.
        assertTrue(find(plugins(main), "快处易赔") != null);
    }

    @Test
    public void guestIsSentToLogInToAddAPlugin() {
        // Started without signing in, so this is a guest.
        final MainActivity main = start(MainActivity.class);
        tap(main, R.id.rl_more);
        waitFor(() -> find(main, "快处易赔") != null);
        // A plugin outside the set offers 添加. For a guest, tapping it opens LoginActivity.
        assertEquals("添加", button(main, "快处易赔").getText().toString());
        tap(button(main, "快处易赔"));
        next(LoginActivity.class);
    }
}
