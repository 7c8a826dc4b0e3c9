package com.lanneria.police.plugins;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lanneria.police.AppTestCase;
import com.lanneria.police.R;
import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.fragment.MoreFragment;
import com.lanneria.police.utils.LoginUtils;
import com.lanneria.police.utils.SharedValueUtil;

import org.junit.After;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Opens the home tab's plugins and works their pickers, lists and captchas as a user does. */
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

    /** Taps the plugin's 添加 or 移除 in 插件管理 until it offers the other, then goes back to the home tab. */
    private static void switchPlugin(final MainActivity main, final String plugin, final String offered) {
        tap(main, R.id.rl_more);
        final RecyclerView all = main.findFragment(MoreFragment.class).getView().findViewById(R.id.recy_home2);
        waitFor(() -> all.getAdapter().getItemCount() > 0);
        for (int i = 0; i < all.getAdapter().getItemCount() && find(main, plugin) == null; i++) {
            all.scrollToPosition(i);
            settle();
        }
        tap(button(main, plugin));
        waitFor(() -> find(main, plugin) != null && offered.contentEquals(button(main, plugin).getText()));
        tap(main, R.id.rl_home);
    }

    private static TextView button(Activity main, String plugin) {
        return ((View) find(main, plugin).getParent()).findViewById(R.id.btn_operation);
    }

    /** The shown text view that reads text, or null. */
    protected static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    protected static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button that shows text. */
    protected static void tapText(Activity activity, String text) {
        View view = find(activity, text);
        assertTrue("not shown: " + text, view != null);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The items of the list dialog shown last. */
    protected static List<String> items() {
        ListAdapter adapter = dialog().getListView().getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        return items;
    }

    /** Taps the field until its list dialog shows (its list has arrived), then taps the item. */
    protected static void pick(final Activity activity, final int field, String item) {
        waitFor(() -> {
            tap(activity, field);
            return dialog() != null && dialog().isShowing();
        });
        int index = items().indexOf(item);
        assertTrue("no " + item + " in " + items(), index >= 0);
        dialog().getListView().performItemClick(null, index, index);
        settle();
    }

    /** Waits for a captcha picture (a new one after a tap on it, with reload) and returns the code the stand-in issued for it. */
    protected String captcha(Activity activity, int image, boolean reload) {
        final View view = activity.findViewById(image);
        final Drawable old = view.getBackground();
        if (reload) {
            tap(view);
        }
        waitFor(() -> view.getBackground() instanceof BitmapDrawable && (!reload || view.getBackground() != old));
        return issuedCode("captcha", null);
    }

    /** Taps the view and returns the toast that follows. */
    protected static String toastAfter(View view) {
        ShadowToast.reset();
        tap(view);
        waitFor(() -> toast() != null);
        return toast();
    }

    protected static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_police)).getAdapter().getItemCount();
    }

    /** Drags a finger down (dy > 0) or up over the view, as a pull to refresh or to load more. */
    protected static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
