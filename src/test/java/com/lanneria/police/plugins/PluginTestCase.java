package com.lanneria.police.plugins;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lanneria.police.AppTestCase;
import com.lanneria.police.R;
import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.utils.LoginUtils;
import com.lanneria.police.utils.SharedValueUtil;

import org.junit.After;
import org.robolectric.shadows.ShadowToast;

/** Opens the home tab's plugins as a user does. */
public abstract class PluginTestCase extends AppTestCase {

    private MainActivity main;
    private String added;

    /** Starts the app, adds the plugin in 插件管理 when the user's home tab lacks it, and taps it there. */
    protected MainActivity home(final String plugin) {
        main = start(MainActivity.class);
        final RecyclerView groups = main.findViewById(R.id.recy_home2);
        waitFor(() -> groups.getAdapter().getItemCount() > 0
                && (!LoginUtils.isLogin() || !TextUtils.isEmpty(SharedValueUtil.getSharedString("yzbz"))));
        settle();
        if (!shows(main, plugin)) {
            switchPlugin(main, plugin, "移除");
            added = plugin;
            waitFor(() -> shows(main, plugin));
        }
        tapText(main, plugin);
        return main;
    }

    /** Takes a plugin that home() added out of the user's set again, so each test starts from the seeded sets. */
    @After
    public void removeAddedPlugin() {
        if (added != null) {
            switchPlugin(main, added, "添加");
        }
    }

    /** Taps the view and returns the toast that follows. */
    protected static String toastAfter(View view) {
        ShadowToast.reset();
        tap(view);
        waitFor(() -> toast() != null);
        return toast();
    }
}
