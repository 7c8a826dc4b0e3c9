/*
 * Looks up the progress of an identity card application, using a three-level cascade of pickers
 * plus a business number. init requests the city list. Each choice in a picker dialog stores the
 * chosen id, clears the levels below it and requests the next list, so counties are fetched only
 * after a city is picked and stations only after a county. Every reply arrives in success, which
 * branches on the request path in tag, rebuilds the matching name and id arrays and creates a new
 * dialog. Submit posts the station id and business number, and a result with a business number
 * becomes title and content rows for the search result screen.
 */
package com.lanneria.police.activity.comprehensive;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.common.SearchRsultBean;
import com.lanneria.police.model.comprehensive.LssueCarDataResp;
import com.lanneria.police.model.top.CityDataResp;
import com.lanneria.police.model.top.CountyDataResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.DateUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询身份证办理进度
 */
public class LssueCardActivity extends BaseActivity implements View.OnClickListener {
    TextView tv_show_city, tv_show_county, tv_show_station;
    EditText edit_pcsbh, edit_ywbh;
    Button btn_submit;

    /**
     * Each builder is created once in init and reused. Every new list reply sets new items on it
     * and creates a new dialog, which replaces the previous one.
     */
    AlertDialog.Builder cityAlertBuilder;
    private AlertDialog cityAlertDialog;
    /**
     * Names and ids are parallel arrays, so citys[i] labels cityIds[i]. They start empty rather
     * than null and are only ever replaced by filled arrays.
     */
    String[] citys = new String[0];
    String[] cityIds = new String[0];
    /**
     * Null until a city is chosen. It is sent as "id" when fetching counties.
     */
    String cityId;

    AlertDialog.Builder countyAlertBuilder;
    private AlertDialog countyAlertDialog;
    String[] countys = new String[0];
    String[] countyIds = new String[0];
    /**
     * Null until a county is chosen, and reset to null whenever the city changes.
     */
    String countyId;

    AlertDialog.Builder stationAlertBuilder;
    private AlertDialog stationAlertDialog;
    String[] stations = new String[0];
    String[] stationIds = new String[0];
    /**
     * Sent as PCSDM in the progress query. It is reset whenever the city or the county changes.
     */
    String stationId;

    @Override
    protected int setContentView() {
        return R.layout.activity_lssue_card;
    }

    @Override
    protected void init() {
        titleAdapter("查询身份证办理进度", true, false);
        edit_pcsbh = findViewById(R.id.edit_pcsbh);
        edit_ywbh = findViewById(R.id.edit_ywbh);
        btn_submit = findViewById(R.id.btn_submit);
        tv_show_city = findViewById(R.id.tv_show_city);
        tv_show_county = findViewById(R.id.tv_show_county);
        tv_show_station = findViewById(R.id.tv_show_station);
        btn_submit.setOnClickListener(this);
        tv_show_city.setOnClickListener(this);
        tv_show_county.setOnClickListener(this);
        tv_show_station.setOnClickListener(this);

        // All three builders exist from init on, so success can set items on them whenever a reply
        // arrives.
        cityAlertBuilder = new AlertDialog.Builder(this);
        countyAlertBuilder = new AlertDialog.Builder(this);
        stationAlertBuilder = new AlertDialog.Builder(this);

        getCityList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                getIDResult();
                break;
            case R.id.tv_show_city:
                // A dialog is null until its list has loaded, and again after a higher level
                // changes, so a tap in that state does nothing.
                if (cityAlertDialog != null) {
                    cityAlertDialog.show();
                }
                break;
            case R.id.tv_show_county:
                if (countyAlertDialog != null) {
                    countyAlertDialog.show();
                }
                break;
            case R.id.tv_show_station:
                if (stationAlertDialog != null) {
                    stationAlertDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取地区List
     */
    private void getCityList() {
        // No parameters are sent. success handles the reply by matching this same path string.
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(this, "/exitAndEntry/getCityList"), null, "/exitAndEntry/getCityList");
    }

    /**
     * 获取区县List
     */
    private void getCountyList() {
        Map<String, String> map = new HashMap<>();
        map.put("id", cityId);
        // success matches this path by the exact same spelling, so the two strings must change
        // together.
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(this, "/exitAndEntry/geDeptList"), map, "/exitAndEntry/geDeptList");
    }

    /**
     * 获取派出所List
     */
    private void getStationList() {
        Map<String, String> map = new HashMap<>();
        map.put("id", countyId);
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(this, "/exitAndEntry/getStationList"), map, "/exitAndEntry/getStationList");
    }

    /**
     * 获取身份证办理进度信息
     */
    private void getIDResult() {
        // The inputs are checked in the order city, county, station, business number, and only
        // the first missing one is reported.
        if (TextUtils.isEmpty(cityId)) {
            ToastUtil.makeShortToastGravity("请选择州市");
        } else if (TextUtils.isEmpty(countyId)) {
            ToastUtil.makeShortToastGravity("请选择区县");
        } else if (TextUtils.isEmpty(stationId)) {
            ToastUtil.makeShortToastGravity("请选择派出所");
        } else if (TextUtils.isEmpty(edit_ywbh.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入业务编号");
        } else {
            Map<String, String> map = new HashMap<>();
            // Only the station id and the business number are sent. The city and county choices
            // serve only to reach a station.
            map.put("PCSDM", stationId);
            map.put("XH", edit_ywbh.getText().toString());
            CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/exitAndEntry/getIDResult"), map, "/exitAndEntry/getIDResult");
        }
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // A null data field is reported as a data error for every request, the list requests
        // included.
        if (model.getData() == null) {
            ToastUtil.makeShortToastGravity("数据异常");
        } else if ("/exitAndEntry/getCityList".equals(tag)) {
            CityDataResp cityDataResp = JsonUtils.jsonStringToEntity(model.getData().toString(), CityDataResp.class);
            // An empty or unparsable city list keeps the initial empty arrays and a null dialog,
            // so the city picker never opens.
            if (cityDataResp != null && cityDataResp.getList() != null && cityDataResp.getList().size() != 0) {
                // Both arrays are sized to the list and filled at the same index, which keeps
                // names and ids aligned. For example, 3 entries give citys[0..2] and
                // cityIds[0..2].
                citys = new String[cityDataResp.getList().size()];
                cityIds = new String[cityDataResp.getList().size()];
                for (int i = 0; i < cityDataResp.getList().size(); i++) {
                    citys[i] = cityDataResp.getList().get(i).getText();
                    cityIds[i] = cityDataResp.getList().get(i).getId();
                }
                cityAlertBuilder.setTitle("选择州市");
                cityAlertBuilder.setItems(citys, new CityDialogClickListener());
                cityAlertDialog = cityAlertBuilder.create();
            }
        } else if ("/exitAndEntry/geDeptList".equals(tag)) {
            CountyDataResp countyDataResp = JsonUtils.jsonStringToEntity(model.getData().toString(), CountyDataResp.class);
            // If this list is empty the county dialog stays null, because the city listener
            // cleared it before it made the request.
            if (countyDataResp != null && countyDataResp.getList() != null && countyDataResp.getList().size() != 0) {
                countys = new String[countyDataResp.getList().size()];
                countyIds = new String[countyDataResp.getList().size()];
                for (int i = 0; i < countyDataResp.getList().size(); i++) {
                    countys[i] = countyDataResp.getList().get(i).getText();
                    countyIds[i] = countyDataResp.getList().get(i).getId();
                }
                countyAlertBuilder.setTitle("选择区县");
                countyAlertBuilder.setItems(countys, new CountyDialogClickListener());
                countyAlertDialog = countyAlertBuilder.create();
            }
        } else if ("/exitAndEntry/getStationList".equals(tag)) {
            // Station replies are parsed with the same CountyDataResp shape and read as text and
            // id pairs.
            CountyDataResp countyDataResp = JsonUtils.jsonStringToEntity(model.getData().toString(), CountyDataResp.class);
            if (countyDataResp != null && countyDataResp.getList() != null && countyDataResp.getList().size() != 0) {
                stations = new String[countyDataResp.getList().size()];
                stationIds = new String[countyDataResp.getList().size()];
                for (int i = 0; i < countyDataResp.getList().size(); i++) {
                    stations[i] = countyDataResp.getList().get(i).getText();
                    stationIds[i] = countyDataResp.getList().get(i).getId();
                }
                stationAlertBuilder.setTitle("选择派出所");
                stationAlertBuilder.setItems(stations, new StationDialogClickListener());
                stationAlertDialog = stationAlertBuilder.create();
            }
        } else if ("/exitAndEntry/getIDResult".equals(tag)) {
            LssueCarDataResp lssueCarDataResp = JsonUtils.jsonStringToEntity(model.getData().toString(), LssueCarDataResp.class);
            // A parse failure is reported as a data error. A parsed result with an empty XH is
            // reported as no data found.
            if (lssueCarDataResp == null) {
                ToastUtil.makeShortToastGravity("数据异常");
            } else if (TextUtils.isEmpty(lssueCarDataResp.getXH())){
                ToastUtil.makeShortToastGravity("暂无数据");
            }else {
                addData(lssueCarDataResp);
            }
        }
    }

    /**
     * Builds four title and content rows in a fixed order. The acceptance and issue dates are
     * passed through DateUtil.getStrTime before they are shown.
     */
    private void addData(LssueCarDataResp lssueCarDataResp) {
        List<SearchRsultBean> searchRsultBeans = new ArrayList<>();
        SearchRsultBean searchRsultBean1 = new SearchRsultBean();
        searchRsultBean1.setTitle("业务编号");
        searchRsultBean1.setContent(lssueCarDataResp.getXH());
        searchRsultBeans.add(searchRsultBean1);
        SearchRsultBean searchRsultBean2 = new SearchRsultBean();
        searchRsultBean2.setTitle("身份证制证状态");
        searchRsultBean2.setContent(lssueCarDataResp.getSFZZZZT());
        searchRsultBeans.add(searchRsultBean2);
        SearchRsultBean searchRsultBean3 = new SearchRsultBean();
        searchRsultBean3.setTitle("受理日期");
        searchRsultBean3.setContent(DateUtil.getStrTime(lssueCarDataResp.getSLRQ()));
        searchRsultBeans.add(searchRsultBean3);
        SearchRsultBean searchRsultBean4 = new SearchRsultBean();
        searchRsultBean4.setTitle("签发日期");
        searchRsultBean4.setContent(DateUtil.getStrTime(lssueCarDataResp.getQFRQ()));
        searchRsultBeans.add(searchRsultBean4);
        // Hands the rows to the base class helper under this screen's title.
        startSearchResultActivity("查询身份证办理进度", searchRsultBeans);
    }

    /**
     * 城市Dialog选项
     */
    class CityDialogClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the tapped position in the items this dialog was built from, and it indexes
            // the parallel arrays in the same way.
            dialog.dismiss();
            tv_show_city.setText(citys[which]);
            cityId = cityIds[which];
            countyId = null;
            stationId = null;
            tv_show_county.setText("");
            tv_show_station.setText("");
            countyAlertDialog = null;
            stationAlertDialog = null;
            getCountyList();
        }
    }

    /**
     * 区县Dialog选项
     */
    class CountyDialogClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (countyIds != null) {
                tv_show_county.setText(countys[which]);
                countyId = countyIds[which];
                stationId = null;
                tv_show_station.setText("");
                stationAlertDialog = null;
                getStationList();
            }
        }
    }

    /**
     * 派出所Dialog选项
     */
    class StationDialogClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (stationIds != null) {
                tv_show_station.setText(stations[which]);
                stationId = stationIds[which];
            }
        }
    }
}
