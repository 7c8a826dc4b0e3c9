/*
 * Exercises the main screen shell: the update prompt, the double-Back exit rule and the banner's
 * auto-advance. The update check compares the app with the version the test server reports.
 * startBackend resets that to 1.0 and 1 before each test, so tests that want a dialog set a higher
 * one before starting MainActivity. The banner test advances the main looper's clock instead of
 * sleeping.
 */
package com.lanneria.police.home;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.lanneria.police.AppTestCase;
import com.lanneria.police.R;
import com.lanneria.police.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shell: update check, Back twice, banner; the tabs are in MainActivityTest. */
public class MainScreenTest extends AppTestCase {

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        // A newer version with the second value left at 1 must give the optional form, cancelable
        // with a 取消 button.
        server.setVersion("1.1", "1");
        start(MainActivity.class);
        assertTrue(dialogMessage("发现新版本").startsWith("1. 新增挪车通知"));
        AlertDialog update = dialog();
        assertEquals("取消", update.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertTrue(shadowOf(update).isCancelable());
    }

    @Test
    public void forcedUpdateHasNoCancelAndSameVersionNoDialog() {
        final MainActivity same = start(MainActivity.class);
        waitFor(() -> shows(same, "交通管理"));
        // Home content showing is not enough, because the version reply may still be on its way;
        // settle makes the no-dialog check meaningful.
        settle();
        assertNull(dialog());

        // Version 2.0 with second value 2 must give the forced form, with its negative button
        // hidden and the dialog not cancelable.
        server.setVersion("2.0", "2");
        start(MainActivity.class);
        dialogMessage("发现新版本");
        AlertDialog forced = dialog();
        assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        // The first press only warns with a toast and leaves the activity running.
        back(main);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // Too late: the second press only warns again.
        Thread.sleep(2100);
        back(main);
        assertFalse(main.isFinishing());
        // This press follows the previous one with no delay, well inside two seconds, so it must
        // finish the activity.
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerShowsThreeSlidesAndAdvances() {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = ((RollPagerView) main.findViewById(R.id.ro_banner_home)).getViewPager();
        assertEquals(3, pager.getAdapter().getCount());
        // After three 3000 ms steps the banner wraps back to item 0, so the fourth expected slide
        // repeats the first, matching the i % 3 item check.
        int[] slides = {R.mipmap.home_banner1, R.mipmap.home_banner2, R.mipmap.home_banner3, R.mipmap.home_banner1};
        for (int i = 0; i < slides.length; i++) {
            assertEquals(i % 3, pager.getCurrentItem());
            assertEquals(slides[i], shadowOf(slide(pager).getDrawable()).getCreatedFromResId());
            // idleFor moves the main looper's clock 3000 ms ahead and runs what falls due, which
            // must advance the banner by exactly one slide.
            shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(3000));
        }
    }

    /** The slide at the pager's current item. */
    private static ImageView slide(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager lays each page out at its position times the pager width. The current
            // slide is the child whose left edge equals item times width; for example, item 2 in a
            // 1080 px pager sits at left 2160.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return (ImageView) pager.getChildAt(i);
            }
        }
        // No child at the expected offset means the pager has not laid out its current page, so
        // the test fails here.
        throw new AssertionError("no slide at " + pager.getCurrentItem());
    }
}
