package com.lanneria.police;

import com.lanneria.police.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestCase {

    @Test
    public void startsOnHomeTabAndSwitchesTabs() {
        final MainActivity main = start(MainActivity.class);
        int selected = main.getResources().getColor(R.color.title_bg);
        assertEquals("首页", text(main, R.id.tv_bar_title));
        assertEquals(selected, ((android.widget.TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());

        tap(main, R.id.rl_user);
        assertEquals("个人中心", text(main, R.id.tv_bar_title));
        assertEquals(selected, ((android.widget.TextView) main.findViewById(R.id.tv_user)).getCurrentTextColor());
        assertTrue(((android.widget.TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor() != selected);

        tap(main, R.id.rl_more);
        assertEquals("插件管理", text(main, R.id.tv_bar_title));
        assertEquals(selected, ((android.widget.TextView) main.findViewById(R.id.tv_more)).getCurrentTextColor());
    }

    @Test
    public void homeTabShowsTheServersPluginGroups() {
        final MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(main, "交通管理") && shows(main, "治安管理"));
        assertTrue(shows(main, "快处易赔"));
    }
}
