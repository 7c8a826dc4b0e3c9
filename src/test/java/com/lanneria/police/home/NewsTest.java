/*
 * Drives the home screen's news tiles through the UI. Each test opens a tile from MainActivity and
 * waits for the server's rows. It then pages, refreshes or switches columns with the radio
 * buttons, and taps a row to reach WebViewActivity, whose title, date, body and picture are
 * checked. The counts and texts asserted are the seeded server data, and later steps in each test
 * rely on the list state that earlier steps left behind.
 */
package com.lanneria.police.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.lanneria.police.AppTestCase;
import com.lanneria.police.R;
import com.lanneria.police.activity.home_top.PoliceInformationActivity;
import com.lanneria.police.activity.home_top.PowerListActivity;
import com.lanneria.police.activity.main.MainActivity;
import com.lanneria.police.activity.main.WebViewActivity;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 警务信息, the article screen and 权责清单. */
public class NewsTest extends AppTestCase {

    /**
     * Headline of the first row on page one of 警务信息. It is used to find that row, and to check
     * that it is gone once another column is chosen.
     */
    private static final String NEWEST = "省公安厅召开全省公安机关夏季治安打击整治行动部署会";

    @Test
    public void policeNewsPagesUntilTheLastAndSwitchesColumns() {
        final PoliceInformationActivity news = openTile(start(MainActivity.class), "警务信息", PoliceInformationActivity.class);
        final RecyclerView list = news.findViewById(R.id.rv_police);
        final SHSwipeRefreshLayout swipe = news.findViewById(R.id.swipeRefreshLayout);
        // The first page holds 30 rows. Load-more is only checked after all 30 are shown.
        waitFor(() -> rows(news) == 30);
        assertTrue(shows(news, NEWEST) && shows(news, "2024-06-12"));
        assertTrue(swipe.isLoadmoreEnable());

        // Index 29 is the last of the 30 rows, so the list sits at its bottom and the pull that
        // follows is an upward load-more rather than a refresh.
        list.scrollToPosition(29);
        settle();
        pull(swipe, false);
        // 30 + 8 = 38, so the second page adds eight rows. isLoading must also be false, so the
        // next assertion reads the state after that load has ended.
        waitFor(() -> rows(news) == 38 && !swipe.isLoading());
        // The second page is the last: pulling up again asks for nothing.
        assertFalse(swipe.isLoadmoreEnable());
        pull(swipe, false);
        assertFalse(swipe.isLoading());

        // Back at the top so the pull is a refresh. The refresh replaces both pages with page one,
        // which takes the count back to 30 and turns load-more on again.
        list.scrollToPosition(0);
        settle();
        pull(swipe, true);
        assertTrue(swipe.isRefreshing());
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(30, rows(news));
        assertTrue(swipe.isLoadmoreEnable());

        // rb2_police switches to the second column, which holds 3 rows and none of the first
        // column's headlines.
        choose(news, R.id.rb2_police);
        waitFor(() -> shows(news, "暑期防溺水安全提示"));
        assertEquals(3, rows(news));
        assertFalse(shows(news, NEWEST));
        tapRow(list, "警惕“刷单返利”类诈骗");
        WebViewActivity article = next(WebViewActivity.class);
        // The article's bar title follows the column it was opened from: 警方提示 here, 警务信息 in the
        // next test.
        assertEquals("警方提示", text(article, R.id.tv_bar_title));
        assertEquals("警惕“刷单返利”类诈骗", text(article, R.id.tv_title));
    }

    @Test
    public void articleShowsHeadlineDateBodyAndPictureFromTheServer() {
        final PoliceInformationActivity news = openTile(start(MainActivity.class), "警务信息", PoliceInformationActivity.class);
        waitFor(() -> shows(news, NEWEST));
        tapRow(news.findViewById(R.id.rv_police), NEWEST);
        final WebViewActivity article = next(WebViewActivity.class);
        assertEquals("警务信息", text(article, R.id.tv_bar_title));
        assertEquals(NEWEST, text(article, R.id.tv_title));
        assertEquals("2024-06-12", text(article, R.id.tv_time));
        WebView body = article.findViewById(R.id.wbview);
        // The body is set through loadDataWithBaseURL, so the Robolectric shadow's last such call
        // holds the HTML that was shown.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("省公安厅召开视频会议"));
        final ImageView picture = article.findViewById(R.id.iv_common);
        assertEquals(View.VISIBLE, picture.getVisibility());
        // The view is visible at once but its drawable is only set later, so the test waits for
        // it.
        waitFor(() -> picture.getDrawable() != null);

        // An item without a picture shows none.
        article.finish();
        // Finishing the first article leaves the list open, and a second row is tapped from it.
        tapRow(news.findViewById(R.id.rv_police), "西宁公安破获一起特大电信网络诈骗案");
        WebViewActivity plain = next(WebViewActivity.class);
        assertEquals(View.GONE, plain.findViewById(R.id.iv_common).getVisibility());
    }

    @Test
    public void powerListShowsBothColumnsRefreshesAndOpensArticles() {
        final PowerListActivity power = openTile(start(MainActivity.class), "权责清单", PowerListActivity.class);
        final SHSwipeRefreshLayout swipe = power.findViewById(R.id.swipeRefreshLayout);
        // Both titles are in the first column of 权责清单.
        waitFor(() -> shows(power, "公安机关行政处罚权力清单") && shows(power, "公安机关行政许可权力清单"));
        // One page only: load-more is off from the start.
        assertFalse(swipe.isLoadmoreEnable());

        // rb3_police is the third column. It holds two laws, and a refresh keeps that count at 2
        // rather than appending a copy.
        choose(power, R.id.rb3_police);
        waitFor(() -> shows(power, "中华人民共和国道路交通安全法"));
        assertEquals(2, rows(power));
        pull(swipe, true);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(2, rows(power));
        tapText(power, "中华人民共和国治安管理处罚法");
        WebViewActivity article = next(WebViewActivity.class);
        // The third column opens its articles under the bar title 执法依据, with the law's own date
        // and body.
        assertEquals("执法依据", text(article, R.id.tv_bar_title));
        assertEquals("2024-01-10", text(article, R.id.tv_time));
        assertTrue(shadowOf((WebView) article.findViewById(R.id.wbview)).getLastLoadDataWithBaseURL().data.contains("维护社会治安秩序"));
    }
}
