/*
 * Tests the police appointment form for a real-name user whose name and phone are prefilled. The
 * type, city, county and station are picked in that order, because each pick supplies the options
 * for the next. After submission, the number and password from the result dialog are used to look
 * the appointment up under my appointments. The second case walks the order of the validation
 * toasts. It also checks that changing a higher level clears the levels below it and reloads the
 * county options.
 */
package com.lanneria.police.services;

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

/** 民警预约, then 我的预约 finds it. */
public class PoliceReservationTest extends ServicesTestCase {

    /**
     * Opens the form from the services screen of an already signed-in main screen.
     */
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
        // The picks go top-down: the city sets the counties offered and the county sets the
        // stations.
        pick(form, R.id.edit_show_type, "身份证业务咨询");
        pick(form, R.id.tv_show_city, "西宁市");
        pick(form, R.id.tv_show_county, "城中区");
        pick(form, R.id.tv_show_station, "南关派出所");
        type(form, R.id.edit_show_content, "办理身份证换领");
        type(form, R.id.edit_img_code, issuedCode("captcha", null));
        tap(form, R.id.btn_submit);

        // The whole message must be exactly two lines, and each group captures one token without
        // whitespace. For example, "预约编号：A1\n预约密码：p2" gives group 1 = A1 and group 2 = p2.
        Matcher m = Pattern.compile("预约编号：(\\S+)\n预约密码：(\\S+)").matcher(dialogMessage("预约信息"));
        assertTrue(m.matches());
        tap(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(form.isFinishing());

        tap(main, R.id.rl_user);
        tap(main, R.id.rl_yewu);
        tap(next(MyServiceActivity.class), R.id.rl_my_reservation);
        MyReservationActivity mine = next(MyReservationActivity.class);
        // The number is chosen from a list, so the new appointment must be offered there; the
        // password is typed.
        pick(mine, R.id.edit_yybh, m.group(1));
        type(mine, R.id.edit_yymm, m.group(2));
        tap(mine, R.id.btn_submit);
        // The result screen starts only after the server replies. Peeking leaves the started
        // intent in place for next() to take.
        waitFor(() -> shadowOf(mine.getApplication()).peekNextStartedActivity() != null);
        SearchResultActivity result = next(SearchResultActivity.class);
        assertEquals("我的预约", text(result, R.id.tv_bar_title));
        assertTrue(shows(result, "身份证业务咨询"));
        assertTrue(shows(result, AUTH_TEL));
        // A new appointment is expected to show as pending.
        assertTrue(shows(result, "待处理"));
    }

    @Test
    public void formNeedsEveryPickAndCountiesFollowTheCity() {
        PoliceReservationActivity form = openForm(signIn(AUTH_TEL, AUTH_PASSWORD));
        // The toasts follow the form's order, so the type is checked before the city.
        tap(form, R.id.btn_submit);
        assertEquals("请选择预约类型", toast());
        pick(form, R.id.edit_show_type, "其他事项");
        tap(form, R.id.btn_submit);
        assertEquals("请选择州市", toast());

        pick(form, R.id.tv_show_city, "西宁市");
        pick(form, R.id.tv_show_county, "城中区");
        pick(form, R.id.tv_show_station, "南关派出所");
        // a new county drops the station, a new city drops county and station
        pick(form, R.id.tv_show_county, "城东区");
        // Choosing another county clears the station already picked.
        assertEquals("", text(form, R.id.tv_show_station));
        // With city and county set but no station, the station message comes first.
        tap(form, R.id.btn_submit);
        assertEquals("请选择派出所", toast());
        // Choosing another city clears the county (and with it the station).
        pick(form, R.id.tv_show_city, "海东市");
        assertEquals("", text(form, R.id.tv_show_county));
        tap(form, R.id.btn_submit);
        assertEquals("请选择区县", toast());
        // The county options are reloaded for the new city: openList must return exactly these
        // two, in this order.
        assertEquals(Arrays.asList("乐都区", "平安区"), openList(form, R.id.tv_show_county));
    }
}
