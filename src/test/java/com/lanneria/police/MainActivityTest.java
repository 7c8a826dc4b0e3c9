/*
 * Checks the main screen's bottom tabs. Each tap on a tab's layout must change the title bar text,
 * highlight exactly one label, and swap which page is visible. onTab does the title and colour
 * checks while the test walks home, user, more and back to home.
 */
package com.lanneria.police;

import android.widget.TextView;

import com.lanneria.police.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The bottom tabs. */
public class MainActivityTest extends AppTestCase {

    /** Checks the title bar and that only the tab label tab is highlighted. */
    private static void onTab(MainActivity main, String title, int tab) {
        assertEquals(title, text(main, R.id.tv_bar_title));
        // A label counts as highlighted when its text colour equals title_bg, so for each of the
        // three labels that match must be true only for the expected tab.
        int selected = main.getResources().getColor(R.color.title_bg);
        for (int label : new int[]{R.id.tv_home, R.id.tv_user, R.id.tv_more}) {
            assertEquals(label == tab, ((TextView) main.findViewById(label)).getCurrentTextColor() == selected);
        }
    }

    @Test
    public void startsOnHomeTabAndSwitchesTabs() {
        final MainActivity main = start(MainActivity.class);
        onTab(main, "首页", R.id.tv_home);
        assertTrue(shows(main, "警务信息"));

        tap(main, R.id.rl_user);
        onTab(main, "个人中心", R.id.tv_user);
        assertTrue(shows(main, "未登录") && shows(main, "登录"));
        assertFalse(shows(main, "警务信息"));

        tap(main, R.id.rl_more);
        onTab(main, "插件管理", R.id.tv_more);
        // The plugin list on this tab fills in after a reply, so the test waits for an 添加 button
        // instead of asserting at once.
        waitFor(() -> shows(main, "添加"));
        assertFalse(shows(main, "未登录"));

        tap(main, R.id.rl_home);
        onTab(main, "首页", R.id.tv_home);
        assertTrue(shows(main, "警务信息"));
        // find skips views that are not shown, so the hidden plugin page's 添加 buttons must drop
        // out once the home tab is picked again.
        assertFalse(shows(main, "添加"));
    }
}
