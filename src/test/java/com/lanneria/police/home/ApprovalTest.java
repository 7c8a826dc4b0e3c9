/*
 * Covers 行政审批, reached from the home grid, whose two tabs must each list only their own items. It
 * also covers the entry-exit guide list, reached from the second home grid. Both tests open a
 * detail screen through guide(). It taps a row, starts the detail activity the app asked for, and
 * waits for the address field to fill before any field is read.
 */
package com.lanneria.police.home;

import android.app.Activity;

import com.lanneria.police.AppTestCase;
import com.lanneria.police.R;
import com.lanneria.police.activity.home_entry_and_exit.EntryExitGuideActivity;
import com.lanneria.police.activity.home_entry_and_exit.EntryExitGuideDetailActivity;
import com.lanneria.police.activity.home_top.ApprovalActivity;
import com.lanneria.police.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 行政审批, the handling guide and 出入境业务办理指南. */
public class ApprovalTest extends AppTestCase {

    private static EntryExitGuideDetailActivity guide(Activity screen, String item) {
        tapText(screen, item);
        final EntryExitGuideDetailActivity guide = next(EntryExitGuideDetailActivity.class);
        // Detail fields are bound from a reply, so reading them before this wait would race it and
        // see empty text.
        waitFor(() -> !text(guide, R.id.tv_show_bldd).isEmpty());
        return guide;
    }

    @Test
    public void approvalTabsListItemsAndOpenTheirGuide() {
        final ApprovalActivity approval = openTile(start(MainActivity.class), "行政审批", ApprovalActivity.class);
        waitFor(() -> shows(approval, "旅馆业特种行业许可证核发"));
        assertTrue(shows(approval, "青海省公安厅治安管理总队"));
        assertFalse(shows(approval, "机动车临时号牌核发"));
        // rb2_police is a radio tab with no click listener of its own, so choose is used; tap
        // would fail its assertion that performClick returned true.
        choose(approval, R.id.rb2_police);
        waitFor(() -> shows(approval, "机动车临时号牌核发"));
        assertFalse(shows(approval, "旅馆业特种行业许可证核发"));

        EntryExitGuideDetailActivity guide = guide(approval, "机动车临时号牌核发");
        assertEquals("行政审批", text(guide, R.id.tv_bar_title));
        assertEquals("机动车临时号牌核发", text(guide, R.id.tv_show_blsx));
        assertEquals("未注册登记需临时上道路行驶的机动车", text(guide, R.id.tv_show_bltj));
        // Each required document sits on its own line, with a newline after the last one as well,
        // so the expected text ends in a newline.
        assertEquals("机动车所有人身份证明\n机动车来历证明\n交通事故责任强制保险凭证\n", text(guide, R.id.tv_show_blzq));
        assertEquals("承诺办理期限：即办法定办理期限：1个工作日", text(guide, R.id.tv_show_blqx));
        assertEquals("5元/张", text(guide, R.id.tv_show_sfbz));
        assertEquals("部门名称：青海省公安厅交通警察总队\n部门地址：西宁市城北区柴达木路2号", text(guide, R.id.tv_show_bldd));
    }

    @Test
    public void entryExitGuideListsItemsThatOpenTheirGuide() {
        MainActivity main = start(MainActivity.class);
        // This tile lives in recy_home2, which fills only after the app starts. tapRow fails at
        // once on missing text, so the wait must come first.
        waitFor(() -> find(main.findViewById(R.id.recy_home2), "出入境办理指南") != null);
        tapRow(main.findViewById(R.id.recy_home2), "出入境办理指南");
        final EntryExitGuideActivity list = next(EntryExitGuideActivity.class);
        // Waiting on the row count rather than on one text makes sure all three rows are bound
        // before two of them are checked.
        waitFor(() -> rows(list) == 3);
        assertTrue(shows(list, "往来港澳通行证签发") && shows(list, "往来台湾通行证签发"));

        EntryExitGuideDetailActivity guide = guide(list, "普通护照签发");
        assertEquals("出入境业务办理指南", text(guide, R.id.tv_bar_title));
        assertEquals("普通护照签发", text(guide, R.id.tv_show_blsx));
        assertEquals("承诺办理期限：7个工作日法定办理期限：15个工作日", text(guide, R.id.tv_show_blqx));
        assertEquals("120元/本", text(guide, R.id.tv_show_sfbz));
    }
}
