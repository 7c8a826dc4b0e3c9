/*
 * Covers 办案公开 and 信息公开. The case screen shows a total from the server and checks its two fields
 * locally, one toast at a time. A known phone and ID pair then opens SearchResultActivity, while
 * an unknown pair only toasts. The document list loads three rows and must still have three after
 * a pull-down refresh. Tapping a row opens a detail screen whose body is HTML in a WebView.
 */
package com.lanneria.police.home;

import android.webkit.WebView;

import com.lanneria.police.AppTestCase;
import com.lanneria.police.R;
import com.lanneria.police.activity.common.SearchResultActivity;
import com.lanneria.police.activity.home_top.OpenCaseActivity;
import com.lanneria.police.activity.home_top.OpenMessageActivity;
import com.lanneria.police.activity.home_top.OpenMessageDetailActivity;
import com.lanneria.police.activity.main.MainActivity;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 办案公开 and 信息公开. */
public class DisclosureTest extends AppTestCase {

    @Test
    public void openCaseShowsTheCountAndLooksACaseUp() {
        final OpenCaseActivity cases = openTile(start(MainActivity.class), "办案公开", OpenCaseActivity.class);
        waitFor(() -> "案件总数：2".equals(text(cases, R.id.tv_search_num)));
        type(cases, R.id.edit_case_num, "13900000001");
        type(cases, R.id.edit_card_num, "630102198808081111");
        tap(cases, R.id.btn_submit);
        // The result screen starts only after the reply arrives. peekNextStartedActivity checks
        // for it without taking it, so next() can still consume that intent.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SearchResultActivity result = next(SearchResultActivity.class);
        assertEquals("办案公开", text(result, R.id.tv_bar_title));
        for (String shown : new String[]{"张某盗窃电动车案", "已立案侦查", "2024-03-12", "西宁市公安局城东分局东关派出所", "13900000001"}) {
            // Each expected value is passed as the assertion message, so a failure names the text
            // that was missing.
            assertTrue(shown, shows(result, shown));
        }
    }

    @Test
    public void openCaseAsksForBothFieldsAndAnUnknownPairShowsNoData() {
        final OpenCaseActivity cases = start(OpenCaseActivity.class);
        tap(cases, R.id.btn_submit);
        // With both fields empty only the phone message appears, so the phone is checked before
        // the ID number.
        assertEquals("请输入手机号", toast());
        type(cases, R.id.edit_case_num, "13900000001");
        tap(cases, R.id.btn_submit);
        assertEquals("请输入身份证号", toast());

        type(cases, R.id.edit_card_num, "630123199202022222");
        tap(cases, R.id.btn_submit);
        waitFor(() -> "暂无数据".equals(toast()));
        // settle lets any late reply be handled, so the null check below would also catch an
        // activity started after the toast.
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void openMessagesListAndShowADocument() {
        final OpenMessageActivity docs = openTile(start(MainActivity.class), "信息公开", OpenMessageActivity.class);
        final SHSwipeRefreshLayout swipe = docs.findViewById(R.id.swipeRefreshLayout);
        waitFor(() -> rows(docs) == 3);
        // findViewById returns the first matching view, so tv_content here reads the first row's
        // text.
        assertEquals("关于2024年户籍业务办理时间调整的公告", text(docs, R.id.tv_content));
        // Load-more is expected off for this list, so only pull-down refresh is exercised.
        assertFalse(swipe.isLoadmoreEnable());
        // pull returns without waiting. The wait below lets the refresh reply land, and still
        // having 3 rows shows the refresh replaced the list rather than adding to it.
        pull(swipe, true);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(3, rows(docs));

        tapText(docs, "机动车驾驶人考试场地公示");
        final OpenMessageDetailActivity doc = next(OpenMessageDetailActivity.class);
        assertEquals("信息公开", text(doc, R.id.tv_bar_title));
        waitFor(() -> "机动车驾驶人考试场地公示".equals(text(doc, R.id.tv_title)));
        assertEquals("出示日期：2024-03-15", text(doc, R.id.tv_time));
        // The body is loaded as HTML data into a WebView, so it is read from the shadow's last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf((WebView) doc.findViewById(R.id.tv_nr)).getLastLoadDataWithBaseURL().data.contains("考试场地名单"));
    }
}
