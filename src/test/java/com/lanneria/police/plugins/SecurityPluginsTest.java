/*
 * Exercises the query and list plugins grouped here through home(). Each test opens a plugin from
 * the home tab, fills its form with a captcha read off the screen, and either expects a toast for
 * a refused or empty query or follows the result screen. Tests that need a particular user log in
 * before home(), since home() starts MainActivity itself.
 */
package com.lanneria.police.plugins;

import android.app.Activity;
import android.widget.RadioButton;

import com.lanneria.police.R;
import com.lanneria.police.activity.common.SearchResultActivity;
import com.lanneria.police.activity.comprehensive.AdministrativeInspectionActivity;
import com.lanneria.police.activity.comprehensive.AdministrativeInspectionDetailActivity;
import com.lanneria.police.activity.comprehensive.InspectionDetailActivity;
import com.lanneria.police.activity.comprehensive.LssueCardActivity;
import com.lanneria.police.activity.comprehensive.OnlineReminderActivity;
import com.lanneria.police.activity.comprehensive.PublicSecurityInfoActivity;
import com.lanneria.police.activity.comprehensive.PublicSecuritySearchActivity;
import com.lanneria.police.activity.comprehensive.RegisteredResidenceActivity;
import com.lanneria.police.activity.home_entry_and_exit.EntryExitResultActivity;
import com.lanneria.police.activity.main.WebViewActivity;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SecurityPluginsTest extends PluginTestCase {

    /** Taps the button and checks the result screen it opens. */
    private static void results(Activity form, int button, String... texts) {
        tap(form, button);
        // Waiting for a queued start keeps next() from reading the queue before the reply has
        // opened the result screen.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        SearchResultActivity results = next(SearchResultActivity.class);
        // The texts alternate between label and value, but each is only checked to be shown
        // somewhere on the screen, not that it is paired with its neighbour.
        for (String text : texts) {
            assertTrue(text, shows(results, text));
        }
    }

    @Test
    public void captchaReloadsOnTapAndAWrongOneIsRefused() {
        home("治安业务查询");
        PublicSecuritySearchActivity form = next(PublicSecuritySearchActivity.class);
        // captcha()'s last argument chooses whether the picture is tapped for a new code first.
        // Here false reads the first code, then true reloads it, and the two codes must differ.
        String first = captcha(form, R.id.iv_code, false);
        assertFalse(first.equals(captcha(form, R.id.iv_code, true)));
        // the first picture's code no longer counts
        type(form, R.id.tv_bianhao, "ZA2024001");
        type(form, R.id.edit_name, "韩伟");
        // The fields are otherwise a valid query, so the refusal is down to the old code alone.
        type(form, R.id.edit_img_code, first);
        assertEquals("图形验证码错误", toastAfter(form.findViewById(R.id.btn_search)));
    }

    @Test
    public void businessQueryShowsTheBusiness() {
        home("治安业务查询");
        PublicSecuritySearchActivity form = next(PublicSecuritySearchActivity.class);
        type(form, R.id.edit_img_code, captcha(form, R.id.iv_code, false));
        type(form, R.id.tv_bianhao, "ZA2024001");
        // Queried under the business's name. The result shows 韩伟 as the contact person.
        type(form, R.id.edit_name, "西宁雪域宾馆有限公司");
        results(form, R.id.btn_search, "联系人姓名", "韩伟", "办理状态", "已办结", "事项名称", "旅馆业特种行业许可证核发");
    }

    @Test
    public void householdQueryShowsTheApproval() {
        login(PLAIN_TEL, PLAIN_PASSWORD);
        home("户口审批查询");
        RegisteredResidenceActivity form = next(RegisteredResidenceActivity.class);
        type(form, R.id.edit_img_code, captcha(form, R.id.iv_img_code, false));
        type(form, R.id.edit_hukou_num, "HK2024001");
        type(form, R.id.edit_id_card, "630102199001011234");
        // The same id card number is used in the entry-exit query below, and both results name
        // 李青海.
        results(form, R.id.btn_submit, "户口编号", "HK2024001", "姓名", "李青海", "是否通过", "审批通过");
    }

    @Test
    public void entryExitQueryShowsTheProgress() {
        login(PLAIN_TEL, PLAIN_PASSWORD);
        home("出入境结果查询");
        EntryExitResultActivity form = next(EntryExitResultActivity.class);
        type(form, R.id.edit_img_code, captcha(form, R.id.iv_code, false));
        type(form, R.id.edit_bianhao, "CRJ2024069999");
        type(form, R.id.edit_idcard, "630102199001011234");
        // An unknown number gives 暂无数据. The second query then types a freshly reloaded code
        // instead of the one already sent.
        assertEquals("暂无数据", toastAfter(form.findViewById(R.id.btn_search)));
        type(form, R.id.edit_img_code, captcha(form, R.id.iv_code, true));
        type(form, R.id.edit_bianhao, "CRJ2024060001");
        results(form, R.id.btn_search, "姓名", "李青海", "办证进度", "制证中", "受理日期", "2024-06-03", "处理时间", "2024-06-05");
    }

    @Test
    public void idCardProgressThroughCityCountyAndStation() {
        login(AUTH_TEL, AUTH_PASSWORD);
        home("身份证办理进度");
        LssueCardActivity form = next(LssueCardActivity.class);
        pick(form, R.id.tv_show_city, "西宁市");
        pick(form, R.id.tv_show_county, "城东区");
        type(form, R.id.edit_ywbh, "SFZ2024069999");
        // No station has been picked, so submit stops with 请选择派出所. The toast is read right after
        // the tap, with no wait.
        tap(form, R.id.btn_submit);
        assertEquals("请选择派出所", toast());
        pick(form, R.id.tv_show_station, "东关派出所");
        assertEquals("东关派出所", text(form, R.id.tv_show_station));
        // toastAfter resets the toasts first, so the earlier 请选择派出所 cannot match here.
        assertEquals("暂无数据", toastAfter(form.findViewById(R.id.btn_submit)));
        type(form, R.id.edit_ywbh, "SFZ2024060101");
        results(form, R.id.btn_submit, "业务编号", "SFZ2024060101", "身份证制证状态", "已制证，待领取",
                "受理日期", "2024-06-01", "签发日期", "2024-06-08");
    }

    @Test
    public void inspectionPlansUnitsAndRecord() {
        login(PLAIN_TEL, PLAIN_PASSWORD);
        home("行政检查");
        final AdministrativeInspectionActivity plans = next(AdministrativeInspectionActivity.class);
        pick(plans, R.id.tv_show_city, "西宁市");
        pick(plans, R.id.tv_show_county, "城东区");
        // The plans appear only after a city and a county are picked. The first column lists the
        // May plan.
        waitFor(() -> shows(plans, "5月消防检查") && shows(plans, "2024年5月"));
        ((RadioButton) plans.findViewById(R.id.rb2_police)).setChecked(true);
        // The radio set just above switches to the second column, which holds one plan.
        waitFor(() -> shows(plans, "6月公共场所检查"));
        assertEquals(1, rows(plans));
        tapText(plans, "6月公共场所检查");
        // A plan opens its inspected units, a unit opens its record, and the record's fields are
        // filled after the screen opens, hence the waits.
        final AdministrativeInspectionDetailActivity units = next(AdministrativeInspectionDetailActivity.class);
        waitFor(() -> shows(units, "东关影城") && shows(units, "2024-06-05"));
        tapText(units, "东关影城");
        final InspectionDetailActivity record = next(InspectionDetailActivity.class);
        waitFor(() -> "东关影城".equals(text(record, R.id.tv_show_bjcdwmc)));
        assertEquals("公共场所检查", text(record, R.id.tv_show_jclx));
        assertEquals("部分监控无法回放", text(record, R.id.tv_show_fxdwt));
        assertEquals("整改中", text(record, R.id.tv_show_zgqk));
    }

    @Test
    public void countyListFollowsTheChosenCity() {
        login(PLAIN_TEL, PLAIN_PASSWORD);
        home("行政检查");
        final AdministrativeInspectionActivity plans = next(AdministrativeInspectionActivity.class);
        // a pull before any choice ends at once
        SHSwipeRefreshLayout swipe = plans.findViewById(R.id.swipeRefreshLayout);
        // A pull before any city is chosen is refused with a toast.
        pull(swipe, true);
        assertEquals("请选择州市", toast());
        assertFalse(swipe.isRefreshing());
        RadioButton tab = plans.findViewById(R.id.rb3_police);
        // Switching columns with no city chosen gives the same toast.
        tab.setChecked(true);
        assertEquals("请选择州市", toast());
        pick(plans, R.id.tv_show_city, "西宁市");
        pick(plans, R.id.tv_show_county, "城中区");
        // items() lists the open picker's entries: 西宁市's three counties in this order.
        assertEquals(Arrays.asList("城东区", "城中区", "湟源县"), items());
        pick(plans, R.id.tv_show_city, "海东市");
        // the county of the old city is dropped
        assertEquals("选择区县", text(plans, R.id.tv_show_county));
        // The new city's counties arrive later, so each try opens the picker, closes it and
        // compares. The wait repeats until 海东市's two counties are listed.
        waitFor(() -> {
            tap(plans, R.id.tv_show_county);
            dialog().dismiss();
            return items().equals(Arrays.asList("乐都区", "平安区"));
        });
    }

    @Test
    public void publicSecurityInfoRefreshesAndOpensAnArticle() {
        home("治安信息");
        final PublicSecurityInfoActivity list = next(PublicSecurityInfoActivity.class);
        waitFor(() -> shows(list, "城东区开展旅馆业治安专项检查"));
        // Three rows on a single page, so load-more is already off.
        assertEquals(3, rows(list));
        final SHSwipeRefreshLayout swipe = list.findViewById(R.id.swipeRefreshLayout);
        assertFalse("the only page is the last", swipe.isLoadmoreEnable());
        // A refresh replaces the rows rather than appending, so the count stays at 3.
        pull(swipe, true);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(3, rows(list));
        tapText(list, "城东区开展旅馆业治安专项检查");
        WebViewActivity article = next(WebViewActivity.class);
        // This list opens its articles under the bar title 治安信息通用列表.
        assertEquals("治安信息通用列表", text(article, R.id.tv_bar_title));
        assertEquals("城东区开展旅馆业治安专项检查", text(article, R.id.tv_title));
        assertEquals("2024-06-03", text(article, R.id.tv_time));
    }

    @Test
    public void onlineRemindersRefreshAndOpenAnArticle() {
        login(PLAIN_TEL, PLAIN_PASSWORD);
        home("网上催告");
        final OnlineReminderActivity list = next(OnlineReminderActivity.class);
        waitFor(() -> shows(list, "关于限期缴纳交通违法罚款的催告书"));
        assertEquals(2, rows(list));
        final SHSwipeRefreshLayout swipe = list.findViewById(R.id.swipeRefreshLayout);
        // Refresh keeps 2 rows. A pull-up on the only page starts no load.
        pull(swipe, true);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(2, rows(list));
        pull(swipe, false);
        assertFalse("the only page is the last", swipe.isLoading());
        tapText(list, "关于限期履行治安处罚决定的催告书");
        WebViewActivity article = next(WebViewActivity.class);
        assertEquals("网上催告信息", text(article, R.id.tv_bar_title));
        assertEquals("关于限期履行治安处罚决定的催告书", text(article, R.id.tv_title));
    }
}
