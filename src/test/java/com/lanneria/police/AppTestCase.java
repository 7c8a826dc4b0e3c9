package com.lanneria.police;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.activity.user.LoginActivity;
import com.lanneria.police.activity.user.RegisterActivity;
import com.lanneria.police.fragment.MoreFragment;
import com.lanneria.police.model.user.UserInfoResp;
import com.lanneria.police.utils.LoginUtils;
import com.lanneria.police.utils.SharedValueUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the backend stand-in, started once in this JVM on a free
 * port, and drives its screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /** Seeded users of the stand-in: one with real-name status and one without. */
    protected static final String AUTH_TEL = "13800000001", AUTH_PASSWORD = "123456";
    protected static final String PLAIN_TEL = "13800000002", PLAIN_PASSWORD = "654321";

    private static final ByteArrayOutputStream serverOutput = new ByteArrayOutputStream();
    protected static BackendServer server;
    private int outputMark;
    /** The activities this test has opened, so that closeApp() can close them. */
    private static final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @Before
    public void startBackend() {
        if (server == null) {
            server = BackendServer.start(0, new PrintStream(serverOutput, true));
        }
        server.setVersion("1.0", "1");
        System.setProperty("police.host", server.host());
        outputMark = serverOutput().length();
        opened.clear();
    }

    /** Runs what is due on the main thread until the condition holds, for at most 30 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets replies that are on their way arrive. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return open(Robolectric.buildActivity(type));
    }

    /** Starts the activity that the app asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), type.getName().equals(intent.getComponent().getClassName()));
        return open(Robolectric.buildActivity(type, intent));
    }

    private static <T extends Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup().get();
    }

    /**
     * Leaves the app as Back does, once the replies on their way have arrived: every activity opened
     * so far is paused, stopped and destroyed.
     */
    protected static void closeApp() {
        settle();
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
        opened.clear();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a view of the activity's window shows the text. */
    protected static boolean shows(Activity activity, String text) {
        return find(activity, text) != null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Checks that no line the app wrote to the system log holds any of the plain values. */
    protected static void assertNotLogged(String... values) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            for (String value : values) {
                assertFalse(item.msg, item.msg.contains(value));
            }
        }
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The last code of a kind ("captcha" or "sms") that the stand-in issued since this test began, for a key or, with null, for any. */
    protected String issuedCode(final String kind, final String key) {
        final String[] code = new String[1];
        final Pattern line = Pattern.compile("(?m)^" + kind + " (\\S+) (\\S+)$");
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                Matcher m = line.matcher(serverOutput().substring(outputMark));
                while (m.find()) {
                    if (key == null || key.equals(m.group(1))) {
                        code[0] = m.group(2);
                    }
                }
                return code[0] != null;
            }
        });
        return code[0];
    }

    private static String serverOutput() {
        return new String(serverOutput.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Logs in through the login screen. */
    protected static void login(String tel, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_phone, tel);
        type(login, R.id.edit_password, password);
        tap(login, R.id.btn_login);
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return LoginUtils.isLogin();
            }
        });
    }

    /** Logs in, then starts the app and waits until its user tab has stored the profile. */
    protected static MainActivity signIn(String tel, String password) {
        login(tel, password);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> SharedValueUtil.getObject(RuntimeEnvironment.getApplication(), "userInfo", UserInfoResp.class) != null);
        return main;
    }

    /** Taps a tile of the home tab's fixed grid and returns the screen it opens. */
    protected static <T extends Activity> T openTile(MainActivity main, String name, Class<T> type) {
        tapRow(main.findViewById(R.id.recy_home1), name);
        return next(type);
    }

    /** The shown TextView inside root that reads text, or null. */
    protected static TextView find(View root, String text) {
        return find(root, text::equals);
    }

    protected static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The shown TextView inside root whose text passes the test, or null. */
    protected static TextView find(View root, Predicate<String> test) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && test.test(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list row or tile inside root that shows the text (its nearest ancestor that listens for taps). */
    protected static void tapRow(View root, String text) {
        View view = find(root, text);
        assertTrue("not shown: " + text, view != null);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the row, tile or button of the activity that shows the text. */
    protected static void tapText(Activity activity, String text) {
        tapRow(activity.getWindow().getDecorView(), text);
    }

    /** Taps a radio button (a tab), which has no click listener of its own. */
    protected static void choose(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The items of the list dialog shown last. */
    protected static List<String> items() {
        ListAdapter adapter = dialog().getListView().getAdapter();
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        return items;
    }

    /** Taps the field until its list dialog shows (once its list has arrived); returns the items. */
    protected static List<String> openList(Activity activity, int field) {
        waitFor(() -> {
            tap(activity, field);
            return dialog() != null && dialog().isShowing();
        });
        return items();
    }

    /** Opens the field's list dialog and taps the item. */
    protected static void pick(Activity activity, int field, String item) {
        int index = openList(activity, field).indexOf(item);
        assertTrue("no " + item + " in " + items(), index >= 0);
        shadowOf(dialog()).clickOnItem(index);
        settle();
    }

    /** Waits for the dialog titled title and returns its message. */
    protected static String dialogMessage(String title) {
        waitFor(() -> dialog() != null && dialog().isShowing() && title.equals(String.valueOf(shadowOf(dialog()).getTitle())));
        return shadowOf(dialog()).getMessage().toString();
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

    /** The number of rows in the screen's list (rv_police). */
    protected static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_police)).getAdapter().getItemCount();
    }

    /**
     * Drags a finger over a pull-to-refresh layout: down from its top, or up from its bottom. The
     * reply to the request it starts is left for the next wait.
     */
    protected static void pull(View layout, boolean down) {
        float from = down ? 10 : layout.getHeight() - 10, step = down ? 20 : -20, to = from + (down ? 300 : -300);
        long t = android.os.SystemClock.uptimeMillis();
        float[] ys = {from, from + step, to, to};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], layout.getWidth() / 2f, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * In 插件管理, taps the plugin's button (添加 or 移除) until it offers the other one, then goes
     * back to the home tab.
     */
    protected static void switchPlugin(final MainActivity main, final String plugin, final String offered) {
        tap(main, R.id.rl_more);
        final RecyclerView all = main.findFragment(MoreFragment.class).getView().findViewById(R.id.recy_home2);
        waitFor(() -> all.getAdapter().getItemCount() > 0);
        for (int i = 0; i < all.getAdapter().getItemCount() && find(main, plugin) == null; i++) {
            all.scrollToPosition(i);
            settle();
        }
        final String shown = "添加".equals(offered) ? "移除" : "添加";
        waitFor(() -> find(main, plugin) != null && shown.contentEquals(button(main, plugin).getText()));
        tap(button(main, plugin));
        waitFor(() -> offered.contentEquals(button(main, plugin).getText()));
        tap(main, R.id.rl_home);
    }

    /** The 添加/移除 button of a plugin on the 插件管理 tab. */
    protected static TextView button(Activity main, String plugin) {
        return ((View) find(main, plugin).getParent()).findViewById(R.id.btn_operation);
    }

    /**
     * Registers a new account (a new phone number) through the register screen and returns its phone
     * number; issuedCode then sees only the codes issued after it.
     */
    protected String register(String password) {
        String tel = String.format("139%08d", new Random().nextInt(100000000));
        outputMark = serverOutput().length();
        Activity register = start(RegisterActivity.class);
        type(register, R.id.edit_name, "王新");
        type(register, R.id.edit_phone, tel);
        type(register, R.id.edit_img_code, issuedCode("captcha", null));
        tap(register, R.id.btn_tel_code);
        type(register, R.id.edit_tel_code, issuedCode("sms", tel));
        pick(register, R.id.ll_card_type, "身份证");
        type(register, R.id.edit_card_num, "630102199505051234");
        type(register, R.id.edit_password, password);
        type(register, R.id.edit_confirm_password, password);
        tap(register, R.id.btn_register);
        waitFor(register::isFinishing);
        outputMark = serverOutput().length();
        return tel;
    }
}
