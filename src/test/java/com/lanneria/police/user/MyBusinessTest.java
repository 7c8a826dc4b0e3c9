/*
 * Covers the user's business pages: an empty binding list for a new user, the checks and server
 * refusal on the appointment lookup, and the consultation list and detail of the seeded real-name
 * user. The myBusiness helper logs in, opens the business page from the user tab and taps the
 * given row. This leaves the target screen for next() to take.
 */
package com.lanneria.police.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanneria.police.AppTestCase;
import com.lanneria.police.R;
import com.lanneria.police.activity.user.AdviceDetailActivity;
import com.lanneria.police.activity.user.MyAdviceActivity;
import com.lanneria.police.activity.user.MyBindingActivity;
import com.lanneria.police.activity.user.MyReservationActivity;
import com.lanneria.police.activity.user.MyServiceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My bindings, my consultations and one consultation; my appointment's rules (finding one: services/PoliceReservationTest). */
public class MyBusinessTest extends AppTestCase {

    /** 我的业务 of the seeded real-name user, then one of its rows. */
    private static void myBusiness(int row) {
        login(AUTH_TEL, AUTH_PASSWORD);
        tap(UserTabTest.userTab("已实名认证"), R.id.rl_yewu);
        // The row id decides which screen is started next.
        tap(next(MyServiceActivity.class), row);
    }

    /** The cards of a user's bindings are checked where they are made, in plugins/TrafficPluginsTest. */
    @Test
    public void myBindingsShowNoDataForAUserWithNone() {
        // A newly registered user has no bindings, so the list must end up empty.
        login(register("abc123"), "abc123");
        tap(UserTabTest.userTab("未实名认证"), R.id.rl_mycar);
        final MyBindingActivity none = next(MyBindingActivity.class);
        // The no-data image becomes visible only after the empty result arrives.
        waitFor(() -> none.findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void myAppointmentNeedsANumberAndTheRightPassword() {
        myBusiness(R.id.rl_my_reservation);
        final MyReservationActivity reservation = next(MyReservationActivity.class);
        // The number is checked before the password, both locally and without waiting.
        tap(reservation, R.id.btn_submit);
        assertEquals("请选择预约编号", toast());
        pick(reservation, R.id.edit_yybh, "202405280001");
        assertEquals("202405280001", text(reservation, R.id.edit_yybh));
        tap(reservation, R.id.btn_submit);
        assertEquals("请输入预约密码", toast());
        // A password that does not match is refused by the server, so the last toast is polled.
        type(reservation, R.id.edit_yymm, "135790");
        tap(reservation, R.id.btn_submit);
        waitFor(() -> "预约编号或密码错误".equals(toast()));
    }

    @Test
    public void myConsultationsListTheUsersQuestionsAndOneShowsItsReplies() {
        myBusiness(R.id.rl_advice);
        final MyAdviceActivity advice = next(MyAdviceActivity.class);
        final String question = "户口迁入西宁需要准备哪些材料？";
        // The list loads from the server, so the question is polled before the date is checked.
        waitFor(() -> shows(advice, question));
        assertTrue(shows(advice, "2024-05-20"));

        // The row whose content text equals the question is found by scanning the visible
        // children; if several match, the last one is kept.
        ViewGroup list = advice.findViewById(R.id.rv_police);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (question.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        tap(row);
        final AdviceDetailActivity detail = next(AdviceDetailActivity.class);
        assertEquals(question, text(detail, R.id.tv_tiwen_neirong));
        assertEquals("2024-05-20", text(detail, R.id.tv_time));
        // The replies load after the detail screen opens, so the reply text is polled.
        waitFor(() -> shows(detail, "请携带居民身份证、户口簿及迁入地住房证明到派出所户籍窗口办理。"));
        assertTrue(shows(detail, "2024-05-21"));
    }
}
