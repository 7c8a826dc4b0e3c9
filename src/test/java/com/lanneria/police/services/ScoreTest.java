/*
 * Checks the driver penalty-points lookup, reached from the services screen without signing in. A
 * licence number, file number and captcha open a detail screen. That screen echoes both numbers
 * along with the validity range, points and region returned by the server. A missing file number
 * is refused locally, and an unknown pair gets the server's message.
 */
package com.lanneria.police.services;

import com.lanneria.police.R;
import com.lanneria.police.activity.home_top.ScoreActivity;
import com.lanneria.police.activity.home_top.ScoreDetailActivity;
import com.lanneria.police.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 驾驶员违法记分. */
public class ScoreTest extends ServicesTestCase {

    private ScoreActivity openScore() {
        // The main screen is started directly, so the lookup works without a session.
        tapText(openServices(start(MainActivity.class)), "驾驶员违法记分");
        return next(ScoreActivity.class);
    }

    @Test
    public void licenceAndFileNumberGiveThePoints() {
        ScoreActivity score = openScore();
        type(score, R.id.edit_card_num, "630102199001011234");
        type(score, R.id.edit_dangan_num, "630100123456");
        type(score, R.id.edit_img_code, issuedCode("captcha", null));
        tap(score, R.id.btn_search);
        // The detail screen starts after the server reply. Peeking keeps the intent for next() to
        // take.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        ScoreDetailActivity detail = next(ScoreDetailActivity.class);
        assertEquals("630100123456", text(detail, R.id.tv_show_dabh));
        assertEquals("630102199001011234", text(detail, R.id.tv_show_sfzh));
        assertEquals("2018-03-01", text(detail, R.id.tv_show_yxqs));
        assertEquals("2028-03-01", text(detail, R.id.tv_show_yxqz));
        assertEquals("3", text(detail, R.id.tv_show_ljjf));
        assertEquals("西宁市城东区", text(detail, R.id.tv_show_xzqy));
    }

    @Test
    public void emptyFieldOrUnknownLicenceShowsAMessage() {
        ScoreActivity score = openScore();
        // The captcha is fetched before the locally refused attempt and is still used for the
        // later search.
        String captcha = issuedCode("captcha", null);
        type(score, R.id.edit_card_num, "630102199001011234");
        // With no file number, the check runs before any request, so the toast is asserted at
        // once.
        tap(score, R.id.btn_search);
        assertEquals("请输入驾驶证档案编号", toast());

        type(score, R.id.edit_dangan_num, "630100999999");
        type(score, R.id.edit_img_code, captcha);
        tap(score, R.id.btn_search);
        // The unknown pair is refused by the server, so the toast arrives later and is polled.
        waitFor(() -> "未找到驾驶证信息，请核对驾驶证号和档案编号".equals(toast()));
    }
}
