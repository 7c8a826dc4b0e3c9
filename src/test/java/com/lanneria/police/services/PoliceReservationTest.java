package com.lanneria.police.services;

import android.app.Activity;
import android.app.AlertDialog;

import com.lanneria.police.R;
import com.lanneria.police.activity.common.SearchResultActivity;
import com.lanneria.police.activity.home_top.PoliceReservationActivity;
import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.activity.user.MyReservationActivity;
import com.lanneria.police.activity.user.MyServiceActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 34: 民警预约, then 我的预约 finds it. */
public class PoliceReservationTest extends ServicesTestCase {

    /** Taps the picker until its list (loaded from the stand-in) opens as the dialog titled title. */
    private static void open(final Activity activity, final int picker, final String title) {
        waitFor(() -> {
            activity.findViewById(picker).performClick();
            AlertDialog d = dialog();
            return d != null && d.isShowing() && title.equals(String.valueOf(shadowOf(d).getTitle()));
        });
    }

    private static PoliceReservationActivity openForm(MainActivity main) {
        tapText(openServices(main), "民警预约");
        return next(PoliceReservationActivity.class);
    }

    @Test
    public void reservationGetsNumberAndPasswordAndIsFoundInMyReservations() {
        MainActivity main = signIn(AUTH_TEL, AUTH_PASSWORD);
        PoliceReservationActivity form = openForm(main);
        assertEquals("李青海", text(form, R.id.edit_name));
        assertEquals(AUTH_TEL, text(form, R.id.edit_phone));
        open(form, R.id.edit_show_type, "预约类型");
        pick("身份证业务咨询");
        open(form, R.id.tv_show_city, "选择州市");
        pick("西宁市");
        open(form, R.id.tv_show_county, "选择区县");
        pick("城中区");
        open(form, R.id.tv_show_station, "选择派出所");
        pick("南关派出所");
        type(form, R.id.edit_show_content, "办理身份证换领");
        type(form, R.id.edit_img_code, issuedCode("captcha", null));
        tap(form, R.id.btn_submit);

        Matcher m = Pattern.compile("预约编号：(\\S+)\n预约密码：(\\S+)").matcher(dialogMessage("预约信息"));
        assertTrue(m.matches());
        tap(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(form.isFinishing());

        tap(main, R.id.rl_user);
        tap(main, R.id.rl_yewu);
        tap(next(MyServiceActivity.class), R.id.rl_my_reservation);
        MyReservationActivity mine = next(MyReservationActivity.class);
        open(mine, R.id.edit_yybh, "预约编号");
        pick(m.group(1));
        type(mine, R.id.edit_yymm, m.group(2));
        tap(mine, R.id.btn_submit);
        waitFor(() -> shadowOf(mine.getApplication()).peekNextStartedActivity() != null);
        SearchResultActivity result = next(SearchResultActivity.class);
        assertTrue(shows(result, "身份证业务咨询"));
        assertTrue(shows(result, "待处理"));
    }

    @Test
    public void formNeedsEveryPickAndCountiesFollowTheCity() {
        PoliceReservationActivity form = openForm(signIn(AUTH_TEL, AUTH_PASSWORD));
        tap(form, R.id.btn_submit);
        assertEquals("请选择预约类型", toast());
        open(form, R.id.edit_show_type, "预约类型");
        pick("其他事项");
        tap(form, R.id.btn_submit);
        assertEquals("请选择州市", toast());

        open(form, R.id.tv_show_city, "选择州市");
        pick("海东市");
        open(form, R.id.tv_show_county, "选择区县");
        assertEquals(Arrays.asList("乐都区", "平安区"), Arrays.asList(shadowOf(dialog()).getItems()));
    }
}
