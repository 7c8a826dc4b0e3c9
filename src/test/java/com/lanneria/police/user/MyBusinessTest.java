package com.lanneria.police.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanneria.police.AppTestCase;
import com.lanneria.police.R;
import com.lanneria.police.activity.common.SearchResultActivity;
import com.lanneria.police.activity.home_traffic.CarCardBinding;
import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.activity.user.AdviceDetailActivity;
import com.lanneria.police.activity.user.MyAdviceActivity;
import com.lanneria.police.activity.user.MyBindingActivity;
import com.lanneria.police.activity.user.MyReservationActivity;
import com.lanneria.police.activity.user.MyServiceActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 46 to 49: my bindings, my appointment, my consultations and one consultation. */
public class MyBusinessTest extends AppTestCase {

    /** 我的业务 of the seeded real-name user, then one of its rows. */
    private static void myBusiness(int row) {
        login(AUTH_TEL, AUTH_PASSWORD);
        tap(UserTabTest.userTab("已实名认证"), R.id.rl_yewu);
        tap(next(MyServiceActivity.class), row);
    }

    /** Taps the view until the dialog it opens shows (it exists once the server's list arrived). */
    private static void openDialog(final Activity activity, final int id) {
        waitFor(() -> {
            activity.findViewById(id).performClick();
            return dialog() != null && dialog().isShowing();
        });
    }

    private static void waitForDialog() {
        waitFor(() -> dialog() != null && dialog().isShowing());
    }

    @Test
    public void myBindingsShowWhatTheUserBound() {
        login(register("abc123"), "abc123");
        tap(UserTabTest.userTab("未实名认证"), R.id.rl_mycar);
        final MyBindingActivity none = next(MyBindingActivity.class);
        waitFor(() -> none.findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);

        final CarCardBinding bind = start(CarCardBinding.class);
        openDialog(bind, R.id.ll_card_type);
        shadowOf(dialog()).clickOnItem(1);
        type(bind, R.id.edit_car_num, "AQ8667");
        tap(bind, R.id.btn_submit);
        waitForDialog();
        tap(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        bind.findViewById(R.id.rb2_police).performClick();
        type(bind, R.id.edit_driver_num, "630100123456");
        tap(bind, R.id.btn_submit);
        waitForDialog();
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));

        final MyBindingActivity mine = next(MyBindingActivity.class);
        waitFor(() -> shows(mine, "AQ8667"));
        assertTrue(shows(mine, "2026-06-30"));
        mine.findViewById(R.id.rb2_police).performClick();
        waitFor(() -> shows(mine, "630100123456"));
        assertTrue(shows(mine, "630102199001011234"));
    }

    @Test
    public void myAppointmentShowsTheReservationPickedWithItsPassword() {
        myBusiness(R.id.rl_my_reservation);
        final MyReservationActivity reservation = next(MyReservationActivity.class);
        openDialog(reservation, R.id.edit_yybh);
        shadowOf(dialog()).clickOnItem(Arrays.asList(shadowOf(dialog()).getItems()).indexOf("202405280001"));
        assertEquals("202405280001", text(reservation, R.id.edit_yybh));
        type(reservation, R.id.edit_yymm, "246810");
        tap(reservation, R.id.btn_submit);
        waitFor(() -> shadowOf(reservation.getApplication()).peekNextStartedActivity() != null);
        SearchResultActivity result = next(SearchResultActivity.class);
        assertEquals("我的预约", text(result, R.id.tv_bar_title));
        assertTrue(shows(result, "户籍业务咨询"));
        assertTrue(shows(result, AUTH_TEL));
        assertTrue(shows(result, "2024-05-28 09:30:00"));
        assertTrue(shows(result, "已处理"));
    }

    @Test
    public void myAppointmentNeedsANumberAndTheRightPassword() {
        myBusiness(R.id.rl_my_reservation);
        final MyReservationActivity reservation = next(MyReservationActivity.class);
        tap(reservation, R.id.btn_submit);
        assertEquals("请选择预约编号", toast());
        openDialog(reservation, R.id.edit_yybh);
        shadowOf(dialog()).clickOnItem(Arrays.asList(shadowOf(dialog()).getItems()).indexOf("202405280001"));
        tap(reservation, R.id.btn_submit);
        assertEquals("请输入预约密码", toast());
        type(reservation, R.id.edit_yymm, "135790");
        tap(reservation, R.id.btn_submit);
        waitFor(() -> "预约编号或密码错误".equals(toast()));
    }

    @Test
    public void myConsultationsListTheUsersQuestionsAndOneShowsItsReplies() {
        myBusiness(R.id.rl_advice);
        final MyAdviceActivity advice = next(MyAdviceActivity.class);
        final String question = "户口迁入西宁需要准备哪些材料？";
        waitFor(() -> shows(advice, question));
        assertTrue(shows(advice, "2024-05-20"));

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
        waitFor(() -> shows(detail, "请携带居民身份证、户口簿及迁入地住房证明到派出所户籍窗口办理。"));
        assertTrue(shows(detail, "2024-05-21"));
    }
}
