/*
 * Tests the gesture lock. The user-tab switch sends a logged-out user to login and a logged-in
 * user to pattern setup. Drawing a pattern twice saves it and turns the lock on, and a locked app
 * reopens on the confirmation screen. A forgotten pattern is reset after the login password is
 * checked. The draw helper turns cell numbers into touch events on the lock view, while lockOn and
 * reopen build the shared starting state. Saved values are read back through the shared
 * preferences helper.
 */
package com.lanneria.police.user;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.lanneria.police.AppTestCase;
import com.lanneria.police.R;
import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.activity.patternlock.PatternLockConfirmActivity;
import com.lanneria.police.activity.patternlock.PatternLockSetActivity;
import com.lanneria.police.activity.user.LoginActivity;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.LoginUtils;
import com.lanneria.police.utils.SharedValueUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gesture lock switch, setting a pattern, the lock when the app opens, a forgotten pattern. */
public class PatternLockTest extends AppTestCase {

    /** Draws through cells 1..9 (3x3, left to right, top to bottom) at their centres. */
    private static void draw(Activity activity, int... cells) {
        View lock = activity.findViewById(R.id.glv_pattern_lock);
        // The cell size comes from the width alone, and y reuses it, so the lock view is treated
        // as square.
        float cell = lock.getWidth() / 3f;
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Cell n maps to column (n-1)%3 and row (n-1)/3, taken at the centre. For example,
            // cell 6 gives column 2 and row 1, the point (2.5c, 1.5c).
            float x = ((cells[i] - 1) % 3 + 0.5f) * cell, y = ((cells[i] - 1) / 3 + 0.5f) * cell;
            lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
            // The first cell sends DOWN and the others MOVE; UP is sent at the last point to end
            // the stroke.
            if (i == cells.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Idling the looper lets toasts and finishing happen before the caller asserts.
        shadowOf(activity.getMainLooper()).idle();
    }

    private static Switch lockSwitch(Activity main) {
        return (Switch) main.findViewById(R.id.switch_gesture);
    }

    /** A tap on the switch (a switch has no click listener, so tap() can't be used). */
    private static void toggle(Activity main) {
        // performClick flips the checked state and runs the switch's change listener.
        lockSwitch(main).performClick();
        shadowOf(main.getMainLooper()).idle();
    }

    /** Logs in and turns the lock on from the user tab with the pattern 1-2-3-6; returns the main screen it leads to. */
    private static MainActivity lockOn() {
        login(AUTH_TEL, AUTH_PASSWORD);
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.rl_user);
        toggle(main);
        PatternLockSetActivity set = next(PatternLockSetActivity.class);
        draw(set, 1, 2, 3, 6);
        // The second identical drawing confirms the first and saves the pattern.
        draw(set, 1, 2, 3, 6);
        assertEquals("设置成功", toast());
        assertTrue(set.isFinishing());
        // Finishing the setup screen starts the main screen again.
        return next(MainActivity.class);
    }

    /** Leaves the app and opens it again; returns the gesture screen that comes first. */
    private static PatternLockConfirmActivity reopen() {
        // Closing and starting the app again puts the confirmation screen first.
        closeApp();
        start(MainActivity.class);
        return next(PatternLockConfirmActivity.class);
    }

    @Test
    public void switchAsksForLoginThenForAPattern() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.rl_user);
        toggle(main);
        // Without a session the switch stays off, and the login screen is started instead.
        assertFalse(lockSwitch(main).isChecked());
        next(LoginActivity.class);

        login(AUTH_TEL, AUTH_PASSWORD);
        main = start(MainActivity.class);
        tap(main, R.id.rl_user);
        toggle(main);
        // Even when logged in, the switch stays off and nothing is saved until a pattern is set.
        assertFalse(lockSwitch(main).isChecked());
        assertFalse(SharedValueUtil.getSharedBoolean(Constants.PATTERN_LOCK_SWITCH));
        next(PatternLockSetActivity.class);
    }

    @Test
    public void patternDrawnTwiceTurnsTheLockOnAndTheSwitchKeepsIt() {
        MainActivity main = lockOn();
        // The pattern is stored as the cell numbers joined by commas.
        assertEquals("1,2,3,6", SharedValueUtil.getSharedString(Constants.PATTERN_LOCK));
        tap(main, R.id.rl_user);
        assertTrue(lockSwitch(main).isChecked());

        // Turning the lock off keeps the saved pattern.
        toggle(main);
        assertFalse(SharedValueUtil.getSharedBoolean(Constants.PATTERN_LOCK_SWITCH));
        assertEquals("1,2,3,6", SharedValueUtil.getSharedString(Constants.PATTERN_LOCK));
        toggle(main);
        assertTrue(lockSwitch(main).isChecked());
        assertTrue(SharedValueUtil.getSharedBoolean(Constants.PATTERN_LOCK_SWITCH));
        // Turning it on again with a pattern saved opens no setup screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void secondPatternThatDiffersStartsOver() {
        login(AUTH_TEL, AUTH_PASSWORD);
        PatternLockSetActivity set = start(PatternLockSetActivity.class);
        draw(set, 1, 2, 3, 6);
        // A second drawing that differs discards the first, so two matching drawings are needed
        // afterwards.
        draw(set, 1, 2, 5, 4);
        assertEquals("密码与之前设置不同，请重新设置密码", toast());
        assertFalse(set.isFinishing());
        draw(set, 1, 2, 5, 4);
        draw(set, 1, 2, 5, 4);
        assertEquals("1,2,5,4", SharedValueUtil.getSharedString(Constants.PATTERN_LOCK));
        assertTrue(set.isFinishing());
    }

    @Test
    public void appOpensOnTheGestureScreenThatBackDoesNotPassAndTheRightPatternLeadsToTheMainScreen() {
        lockOn();
        PatternLockConfirmActivity confirm = reopen();
        assertEquals("手势密码", text(confirm, R.id.tv_title));
        // Back sends the app to the background with the gesture screen still on top of the one beneath.
        confirm.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back moves the task to the background without finishing the gesture screen.
        confirm.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(confirm).isTaskMovedToBack());
        assertFalse(confirm.isFinishing());
        // A prefix of the saved pattern counts as a miss.
        draw(confirm, 1, 2, 3);
        assertEquals("密码验证失败，请重试", toast());
        assertFalse(confirm.isFinishing());
        draw(confirm, 1, 2, 3, 6);
        assertTrue(confirm.isFinishing());
        next(MainActivity.class);
    }

    @Test
    public void appOpensWithoutTheGestureScreenWhenTheLockIsOff() {
        MainActivity main = lockOn();
        tap(main, R.id.rl_user);
        toggle(main);
        closeApp();
        start(MainActivity.class);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void fiftyMissesLogOutAndLeadToTheLoginScreen() {
        lockOn();
        PatternLockConfirmActivity confirm = reopen();
        // Forty-nine misses leave the screen open; the fiftieth logs out and opens login.
        for (int i = 0; i < 49; i++) {
            draw(confirm, 4, 5, 6);
        }
        assertFalse(confirm.isFinishing());
        draw(confirm, 4, 5, 6);
        assertTrue(confirm.isFinishing());
        assertFalse(LoginUtils.isLogin());
        next(LoginActivity.class);
    }

    @Test
    public void loggingOutWithTheLockOnOpensNoLoginScreen() {
        MainActivity main = lockOn();
        tap(main, R.id.rl_user);
        tap(main, R.id.btn_login);
        // Confirming the logout dialog ends the session.
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(LoginUtils.isLogin());
        // Logging out also turns the switch off, without opening a login screen.
        assertFalse(lockSwitch(main).isChecked());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // and coming back to the tab does not either
        tap(main, R.id.rl_home);
        tap(main, R.id.rl_user);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void forgottenPatternIsResetAfterTheLoginPassword() {
        lockOn();
        PatternLockConfirmActivity confirm = reopen();
        tap(confirm, R.id.tv_forget_secret);
        // The password check is a dialog fragment found by its tag.
        DialogFragment check = (DialogFragment) confirm.getFragmentManager().findFragmentByTag("LoginCheckDialogFragment");
        tap(check.getView().findViewById(R.id.tv_confirm));
        // An empty password is refused locally before any request.
        assertEquals("请输入登陆密码", toast());
        // the password is checked with the server
        ((EditText) check.getView().findViewById(R.id.et_input_secret)).setText("wrong1");
        tap(check.getView().findViewById(R.id.tv_confirm));
        // A wrong password is refused by the server, and the gesture screen stays.
        waitFor(() -> "手机号或密码错误".equals(toast()));
        assertFalse(confirm.isFinishing());
        ((EditText) check.getView().findViewById(R.id.et_input_secret)).setText(AUTH_PASSWORD);
        tap(check.getView().findViewById(R.id.tv_confirm));
        // The right password closes the gesture screen and opens pattern setup.
        waitFor(confirm::isFinishing);
        next(PatternLockSetActivity.class);
    }
}
