/*
 * Covers the traffic plugins from the home tab: the monitoring-point list and its map, the two
 * 快处易赔 explanation pages, vehicle accident lookup, the move-car notice, and vehicle and licence
 * binding. Forms are filled in the order their checks fire, and each step's result is a toast or
 * the next activity. The binding test registers a new account and submits its profile before
 * opening the plugin. confirmBinding() ends each binding by accepting the dialog that opens
 * MyBindingActivity.
 */
package com.lanneria.police.plugins;

import android.app.AlertDialog;
import android.widget.RadioButton;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.lanneria.police.R;
import com.lanneria.police.activity.common.SearchResultActivity;
import com.lanneria.police.activity.home_top.ElectronicBaiduMapActivity;
import com.lanneria.police.activity.home_traffic.AccidentInquiryActivity;
import com.lanneria.police.activity.home_traffic.AccidentInquiryListActivity;
import com.lanneria.police.activity.home_traffic.CarCardBinding;
import com.lanneria.police.activity.home_traffic.CompensateActvity;
import com.lanneria.police.activity.home_traffic.CompensateExplainActvity;
import com.lanneria.police.activity.home_traffic.CompensateNotApplyActvity;
import com.lanneria.police.activity.home_traffic.MapPointActivity;
import com.lanneria.police.activity.home_traffic.MoveCarNoticeActivity;
import com.lanneria.police.activity.user.MyBindingActivity;
import com.lanneria.police.activity.user.PerfectUserDataActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrafficPluginsTest extends PluginTestCase {

    /** MapPointActivity is 电子地图's list on another endpoint: the map itself is tested in services/ElectronicMapTest. */
    @Test
    public void monitoringPointShowsOnTheMap() {
        home("监控点分布");
        final MapPointActivity points = next(MapPointActivity.class);
        assertEquals("监控点分布", text(points, R.id.tv_bar_title));
        // A row's text is the name and the address joined by a newline. shows() and tapText()
        // match that whole text.
        final String row = "八一路与互助路交叉口\n西宁市城东区八一路互助路口";
        waitFor(() -> shows(points, row));
        assertEquals(3, rows(points));
        tapText(points, row);
        ElectronicBaiduMapActivity map = next(ElectronicBaiduMapActivity.class);
        final BaiduMap baiduMap = ((MapView) map.findViewById(R.id.mapview)).getMap();
        // The map holds a single marker for the tapped point, titled with its address.
        waitFor(() -> baiduMap.getMarkers().size() == 1);
        assertEquals("西宁市城东区八一路互助路口", baiduMap.getMarkers().get(0).getTitle());
    }

    @Test
    public void quickClaimOpensItsTwoExplanations() {
        home("快处易赔");
        CompensateActvity menu = next(CompensateActvity.class);
        // The menu stays open, and each of its two entries opens its own screen, told apart by bar
        // title.
        tap(menu, R.id.rl_shiyongshuoming);
        assertEquals("快处易赔使用说明", text(next(CompensateExplainActvity.class), R.id.tv_bar_title));
        tap(menu, R.id.rl_bushiyong);
        assertEquals("快处易赔不适用范围", text(next(CompensateNotApplyActvity.class), R.id.tv_bar_title));
    }

    @Test
    public void accidentInquiryFindsVehicleOfChosenType() {
        login(AUTH_TEL, AUTH_PASSWORD);
        home("机动车事故查询");
        AccidentInquiryActivity form = next(AccidentInquiryActivity.class);
        // The checks fire in order: an empty plate first, then a missing plate type. Both toasts
        // are read right after the tap.
        tap(form, R.id.btn_submit);
        assertEquals("请输入车牌号码", toast());
        type(form, R.id.edit_car_num, "AQ0000");
        tap(form, R.id.btn_submit);
        assertEquals("请选择号牌类型", toast());
        pick(form, R.id.ll_type, "小型汽车");
        // AQ0000 is unknown to the server.
        assertEquals("暂无数据", toastAfter(form.findViewById(R.id.btn_submit)));
        pick(form, R.id.ll_type, "大型汽车");
        type(form, R.id.edit_car_num, "AQ8667");
        // AQ8667 is refused under 大型汽车, so the plate and the type must both match.
        assertEquals("the type must match", "暂无数据", toastAfter(form.findViewById(R.id.btn_submit)));
        pick(form, R.id.ll_type, "小型汽车");
        assertEquals("小型汽车", text(form, R.id.tv_type));
        tap(form, R.id.btn_submit);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        AccidentInquiryListActivity list = next(AccidentInquiryListActivity.class);
        // One vehicle is found, and its row is tapped by its status 正常.
        assertEquals(1, rows(list));
        tapText(list, "正常");
        SearchResultActivity details = next(SearchResultActivity.class);
        for (String shown : new String[]{"号牌号码", "AQ8667", "初次登记日期", "2018-06-15", "有效期止", "2026-06-30", "保险到期日期", "2025-06-14"}) {
            assertTrue(shown, shows(details, shown));
        }
        // The plate number must not show up in the log.
        assertNotLogged("AQ8667");
    }

    @Test
    public void moveCarNoticeReachesTheBackend() {
        login(AUTH_TEL, AUTH_PASSWORD);
        home("挪车通知");
        MoveCarNoticeActivity form = next(MoveCarNoticeActivity.class);
        pick(form, R.id.ll_type, "小型汽车");
        type(form, R.id.edit_car_num, "BK0000");
        // An unknown plate toasts and keeps the form open. A known plate toasts 通知成功 and finishes
        // the form.
        assertEquals("未找到该车辆", toastAfter(form.findViewById(R.id.btn_submit)));
        assertFalse(form.isFinishing());
        type(form, R.id.edit_car_num, "BK5210");
        assertEquals("通知成功", toastAfter(form.findViewById(R.id.btn_submit)));
        assertTrue(form.isFinishing());
    }

    @Test
    public void bindingVehicleAndLicenceShowsThemInMyBindings() {
        // a fresh account, as bindings can't be undone, given real-name status first
        login(register("abc123"), "abc123");
        // Submits the new account's profile once its card number is prefilled, so the account has
        // real-name status before 车/证绑定 opens.
        final PerfectUserDataActivity data = start(PerfectUserDataActivity.class);
        waitFor(() -> !text(data, R.id.edit_card_num).isEmpty());
        tap(data, R.id.btn_submit);
        waitFor(data::isFinishing);

        home("车/证绑定");
        CarCardBinding form = next(CarCardBinding.class);
        // The first column binds a vehicle by plate type and number.
        pick(form, R.id.ll_card_type, "大型汽车");
        type(form, R.id.edit_car_num, "AH3021");
        tap(form, R.id.btn_submit);
        final MyBindingActivity cars = confirmBinding();
        waitFor(() -> shows(cars, "AH3021"));
        assertTrue(shows(cars, "2024-09-30"));

        ((RadioButton) form.findViewById(R.id.rb2_police)).setChecked(true);
        // The radio set just above switches the form to the driving licence. MyBindingActivity
        // lists licences in its second column, so that tab is chosen before waiting.
        type(form, R.id.edit_driver_num, "632800654321");
        tap(form, R.id.btn_submit);
        final MyBindingActivity licences = confirmBinding();
        ((RadioButton) licences.findViewById(R.id.rb2_police)).setChecked(true);
        waitFor(() -> shows(licences, "632800654321"));
        // The licence row also shows the holder's id card number.
        assertTrue(shows(licences, "632801198505052345"));
    }

    /**
     * Checks the 提示 dialog's question, accepts it and returns the bindings screen that opens.
     */
    private static MyBindingActivity confirmBinding() {
        assertEquals("是否立即查看绑定信息", dialogMessage("提示"));
        tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        return next(MyBindingActivity.class);
    }
}
