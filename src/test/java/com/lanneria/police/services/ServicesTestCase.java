package com.lanneria.police.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanneria.police.AppTestCase;
import com.lanneria.police.activity.home_top.CivilianServiceActivity;
import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.model.user.UserInfoResp;
import com.lanneria.police.utils.SharedValueUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers the 便民服务 tests share: the way in from the home tab, tapping by text, picking from list dialogs. */
public abstract class ServicesTestCase extends AppTestCase {

    /** Logs in, then starts the app and waits until its user tab has stored the profile. */
    protected static MainActivity signIn(String tel, String password) {
        login(tel, password);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> SharedValueUtil.getObject(RuntimeEnvironment.getApplication(), "userInfo", UserInfoResp.class) != null);
        return main;
    }

    /** Home tab → 便民服务. */
    protected static CivilianServiceActivity openServices(MainActivity main) {
        tapText(main, "便民服务");
        return next(CivilianServiceActivity.class);
    }

    /** The shown TextView whose text contains text, or null. */
    protected static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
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

    /** Taps the row or tile (the nearest view that listens for taps) that shows text. */
    protected static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Picks the item labelled item in the list dialog shown last. */
    protected static void pick(String item) {
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        int index = Arrays.asList(shadowOf(dialog).getItems()).indexOf(item);
        assertTrue(item + " not in " + Arrays.toString(shadowOf(dialog).getItems()), index >= 0);
        shadowOf(dialog).clickOnItem(index);
        settle();
    }

    /** Waits for the dialog titled title and returns its message. */
    protected static String dialogMessage(String title) {
        waitFor(() -> dialog() != null && title.equals(String.valueOf(shadowOf(dialog()).getTitle())));
        return shadowOf(dialog()).getMessage().toString();
    }
}
