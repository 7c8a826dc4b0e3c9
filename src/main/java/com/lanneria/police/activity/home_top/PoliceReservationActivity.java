/*
 * Runs a police appointment form. init wires the views, fills name and phone from stored user
 * info, loads a captcha image and requests the city and appointment-type lists. Every reply comes
 * back through success, which picks a branch by the request path passed as the tag and rebuilds
 * the matching picker dialog from the returned list. Choosing a city requests its counties and
 * choosing a county requests its stations, and each choice clears the selections below it.
 * Submitting checks the fields in a fixed order and sends them; the reply is shown as an
 * appointment number and password, and closing that dialog finishes the activity.
 */
package com.lanneria.police.activity.home_top;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.top.CauseData;
import com.lanneria.police.model.top.CauseListData;
import com.lanneria.police.model.top.CityDataListResp;
import com.lanneria.police.model.top.CityDataResp;
import com.lanneria.police.model.top.CountyDataResp;
import com.lanneria.police.model.top.CountyListResp;
import com.lanneria.police.model.top.PoliceReservationDataRes;
import com.lanneria.police.model.user.UserInfoResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.ImageUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Each picker keeps a label array and an id array filled from the same response list, so index i
 * in one always matches index i in the other.
 */
public class PoliceReservationActivity extends BaseActivity implements View.OnClickListener{
    TextView tv_show_city;//市
    TextView tv_show_county;//区
    EditText edit_name;//预约人姓名
    EditText edit_phone;//预约人手机号
    EditText edit_show_content;//预约内容
    EditText edit_img_code;//图片验证码
    ImageView iv_code;//验证码图片
    Button btn_submit;//提交
    Button btn_back;//返回
    /**
     * These stay null until the user picks from the matching dialog; policeReservation refuses to
     * submit while any of them is empty, and the city and county listeners set the ids below them
     * back to null.
     */
    String cityId,countyId,stationId,typeId;//市ID，区县ID，派出所ID，预约类型ID
    /**
     * Holds the key returned with the current captcha image; it is sent as imgCaptchaKey next to
     * the code the user typed.
     */
    String imgCode = null;//图片验证码标识
    AlertDialog.Builder cityAlertBuilder;
    private AlertDialog cityAlertDialog;
    /**
     * The arrays start empty instead of null and are replaced by new arrays, never edited in
     * place, when a list arrives.
     */
    String[] citys = new String[0];
    String[] cityIds = new String[0];
    AlertDialog.Builder countyAlertBuilder;
    private AlertDialog countyAlertDialog;
    String[] countys = new String[0];
    String[] countyIds = new String[0];
    AlertDialog.Builder stationAlertBuilder;
    private AlertDialog stationAlertDialog;
    /**
     * Each dialog stays null until its list has loaded, and onClick ignores taps on a picker whose
     * dialog is null.
     */
    private AlertDialog typeAlertDialog;
    String[] stations = new String[0];
    String[] stationIds = new String[0];
    String[] types = new String[0];
    String[] typeIds = new String[0];
    TextView tv_show_station;
    TextView edit_show_type;
    AlertDialog.Builder typeAlertBuilder;
    @Override
    protected int setContentView() {
        return R.layout.activity_police_reservation;
    }

    @Override
    protected void init() {
        titleAdapter("民警预约",true,false);
        tv_show_city = findViewById(R.id.tv_show_city);
        tv_show_county = findViewById(R.id.tv_show_county);
        edit_name = findViewById(R.id.edit_name);
        edit_phone = findViewById(R.id.edit_phone);
        edit_show_content = findViewById(R.id.edit_show_content);
        edit_img_code = findViewById(R.id.edit_img_code);
        iv_code = findViewById(R.id.iv_code);
        btn_submit = findViewById(R.id.btn_submit);
        btn_back = findViewById(R.id.btn_back);
        tv_show_station = findViewById(R.id.tv_show_station);
        edit_show_type = findViewById(R.id.edit_show_type);
        // Each builder is created once and reused: every new response sets fresh items on it and
        // creates a new dialog from it.
        cityAlertBuilder = new AlertDialog.Builder(this);
        countyAlertBuilder = new AlertDialog.Builder(this);
        stationAlertBuilder = new AlertDialog.Builder(this);
        typeAlertBuilder = new AlertDialog.Builder(this);
        iv_code.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        tv_show_city.setOnClickListener(this);
        tv_show_county.setOnClickListener(this);
        tv_show_station.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        edit_show_type.setOnClickListener(this);
        // County and station lists are not requested here because they need a chosen city or
        // county first.
        setData();
        loadCodeImg();
        getCityList();
        getCauseList();
    }

    void setData() {
        // If no user info is stored, name and phone stay empty for the user to type.
        UserInfoResp userInfoResp = SharedValueUtil.getObject(this, Constants.USERINFO,UserInfoResp.class);
        if (userInfoResp != null){
            edit_name.setText(userInfoResp.getZsxm());
            edit_phone.setText(userInfoResp.getTel());
        }
    }

    /**
     *  加载验证码图片
     */
    private void loadCodeImg() {
        // Each call shows a new image and replaces imgCode, so a code typed for the earlier image
        // no longer matches the key that will be sent.
        imgCode = ImageUtil.imgCodeBg(this, iv_code);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                policeReservation();
                break;
            case R.id.edit_show_type:
                if (typeAlertDialog != null){
                    typeAlertDialog.show();
                }
                break;
            case R.id.iv_code:
                loadCodeImg();
                break;
            case R.id.tv_show_city:
                if (cityAlertDialog != null){
                    cityAlertDialog.show();
                }
                break;
            case R.id.tv_show_county:
                if (countyAlertDialog != null){
                    countyAlertDialog.show();
                }
                break;
            case R.id.tv_show_station:
                if (stationAlertDialog != null){
                    stationAlertDialog.show();
                }
                break;
        }
    }

    /**
     * 获取预约类型列表
     */
    private void getCauseList() {
        // The path is also passed to HttpCallBack as the tag, and success uses that tag to choose
        // how to parse the reply.
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(PoliceReservationActivity.this, "/personal/getCauseList"), null,"/personal/getCauseList");
    }

    /**
     * 获取市级列表
     */
    private void getCityList() {
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(PoliceReservationActivity.this, "/exitAndEntry/getCityList"), null,"/exitAndEntry/getCityList");
    }

    /**
     * 获取区县列表
     */
    private void getCountyList() {
        Map<String, String> params = new HashMap<>();
        // cityId was set by CityDialogClickListener just before this call.
        params.put("id", cityId);
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(PoliceReservationActivity.this, "/exitAndEntry/geDeptList"), params,"/exitAndEntry/geDeptList");
    }

    /**
     * 获取派出所列表
     */
    private void getStationList() {
        Map<String, String> params = new HashMap<>();
        // countyId was set by CountyDialogClickListener just before this call.
        params.put("id", countyId);
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(PoliceReservationActivity.this, "/exitAndEntry/getStationList"), params,"/exitAndEntry/getStationList");
    }
    /**
     * 民警预约
     */
    private void policeReservation() {
         // Checks run in this order, selections before typed fields, and only the first failing
         // check shows a toast; nothing is sent until every check passes.
         if (TextUtils.isEmpty(typeId)){
            ToastUtil.makeShortToastGravity("请选择预约类型");
        }else if (TextUtils.isEmpty(cityId)){
            ToastUtil.makeShortToastGravity("请选择州市");
        }else if (TextUtils.isEmpty(countyId)){
               ToastUtil.makeShortToastGravity("请选择区县");
        }else if (TextUtils.isEmpty(stationId)){
             ToastUtil.makeShortToastGravity("请选择派出所");
         }else if (TextUtils.isEmpty(edit_name.getText().toString())) {
             ToastUtil.makeShortToastGravity("请输入预约人姓名");
         } else if (TextUtils.isEmpty(edit_phone.getText().toString())) {
             ToastUtil.makeShortToastGravity("请输入预约人手机号");
         } else if (TextUtils.isEmpty(edit_show_content.getText().toString())) {
             ToastUtil.makeShortToastGravity("请输入预约内容");
         } else if (TextUtils.isEmpty(edit_img_code.getText().toString())) {
             ToastUtil.makeShortToastGravity("请输入图片验证码");
        } else {
             // cityId, countyId and stationId are sent under the YYZS, YYQX and YYPCS keys, and
             // the captcha code is sent together with imgCode.
             Map<String, String> params = new HashMap<>();

               params.put("YYRXM", edit_name.getText().toString());
            params.put("YYRSJ", edit_phone.getText().toString());
            params.put("YYXX", edit_show_content.getText() . toString());
            params.put("YYZS",cityId );
            params.put("YYQX",countyId );
            params.put("YYPCS",stationId );
            params.put("captcha", edit_img_code.getText().toString());
            params.put("imgCaptchaKey", imgCode);
             params.put("YYSY",typeId );
              // The reply is handled in success under the tag /personal/PoliceReservation.
              CSHttp.getInstance().execGetNetReq2(new HttpCallBack(PoliceReservationActivity.this, "/personal/PoliceReservation"), params,"/personal/PoliceReservation");
        }
    }
    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // A reply with no data is ignored for every tag, so the pickers and fields keep their
        // current state.
        if (model.getData() != null) {
            if ("/exitAndEntry/getCityList".equals(tag)) {
                CityDataResp cityDataResp = JsonUtils.jsonStringToEntity(model.getData().toString(), CityDataResp.class);
                // A missing or empty list leaves the old arrays and dialog in place; on the first
                // load that means the city picker stays inactive.
                if (cityDataResp != null && cityDataResp.getList() != null && cityDataResp.getList().size() != 0){
                    citys = new String [cityDataResp.getList().size()];
                    cityIds = new String [cityDataResp.getList().size()];
                    for (int i = 0; i < cityDataResp.getList().size();i ++ ) {
                        citys [i] = cityDataResp.getList().get(i).getText();
                        cityIds [i] = cityDataResp.getList().get(i).getId();
                    }
                    cityAlertBuilder.setTitle("选择州市");
                    cityAlertBuilder.setItems(citys, new CityDialogClickListener());
                    cityAlertDialog = cityAlertBuilder.create();
                }
            } else if ("/exitAndEntry/geDeptList".equals(tag)) {
                // After a city change countyAlertDialog is null, so the county picker only works
                // again once this list arrives with at least one entry.
                CountyDataResp countyDataResp = JsonUtils.jsonStringToEntity(model.getData().toString(), CountyDataResp.class);
                if (countyDataResp != null && countyDataResp.getList() != null && countyDataResp.getList().size() != 0){
                    countys = new String [countyDataResp.getList().size()];
                    countyIds = new String [countyDataResp.getList().size()];
                    for (int i = 0; i < countyDataResp.getList().size();i ++ ) {
                        countys [i] = countyDataResp.getList().get(i).getText();
                        countyIds [i] = countyDataResp.getList().get(i).getId();
                    }
                    countyAlertBuilder.setTitle("选择区县");
                    countyAlertBuilder.setItems(countys, new CountyDialogClickListener());
                    countyAlertDialog = countyAlertBuilder.create();
                }
            }
             else if ("/exitAndEntry/getStationList".equals(tag)) {
                // Station replies are parsed with the same CountyDataResp type as county replies
                // and fill the station arrays instead.
                CountyDataResp countyDataResp = JsonUtils.jsonStringToEntity(model.getData().toString(), CountyDataResp.class);
                if (countyDataResp != null && countyDataResp.getList() != null && countyDataResp.getList().size() != 0){
                    stations = new String [countyDataResp.getList().size()];
                    stationIds = new String [countyDataResp.getList().size()];
                    for (int i = 0; i < countyDataResp.getList().size();i ++ ) {
                        stations [i] = countyDataResp.getList().get(i).getText();
                        stationIds [i] = countyDataResp.getList().get(i).getId();
                    }
                    stationAlertBuilder.setTitle("选择派出所");
                    stationAlertBuilder.setItems(stations, new StationDialogClickListener());
                    stationAlertDialog = stationAlertBuilder.create();
                }
            }
            else if ("/personal/PoliceReservation".equals(tag)) {
                 // The reply carries the appointment number and password, which are shown once and
                 // can be copied before the screen closes.
                 final PoliceReservationDataRes policeReservationDataRes = JsonUtils.jsonStringToEntity(model.getData().toString(), PoliceReservationDataRes.class);
                 if (policeReservationDataRes != null) {
                     AlertDialog.Builder builder = new AlertDialog.Builder(this);
                     builder.setTitle("预约信息");
                     builder.setMessage("预约编号：" + policeReservationDataRes.getYyid() + "\n"
                             + "预约密码：" + policeReservationDataRes.getYYMM());
                     // Being cancelable lets a back press or an outside tap close the dialog,
                     // which also triggers the dismiss listener below.
                     builder.setCancelable(true);
                     builder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             onClickCopy("预约编号："+policeReservationDataRes.getYyid()+"\n" +
                                     "预约密码："+policeReservationDataRes.getYYMM());
                             dialog.dismiss();
                         }
                     });
                     builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog, int which) {
                             dialog.dismiss();
                         }
                     });
                     AlertDialog dialog = builder.create();
                     dialog.show();
                     // Every way of closing the dialog goes through dismiss, so copying,
                     // cancelling or backing out all end with finish.
                     dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                         @Override
                         public void onDismiss(DialogInterface dialog) {
                             finish();
                         }
                     });

                 }
            }else if ("/personal/getCauseList".equals(tag)) {
                 CauseData causeData = JsonUtils.jsonStringToEntity(model.getData().toString(), CauseData.class);
                 // Unlike the other lists there is no size check here, so an empty type list still
                 // builds a dialog, one with no items.
                 if (causeData != null && causeData.getList() != null) {
                     types = new String [causeData.getList().size()];
                     typeIds = new String [causeData.getList().size()];
                     for (int i = 0; i < causeData.getList().size();i ++ ) {
                         types [i] = causeData.getList().get(i).getTEXT();
                         typeIds [i] = causeData.getList().get(i).getID();
                     }
                     typeAlertBuilder.setTitle("预约类型");
                     typeAlertBuilder.setItems(types, new TypeDialogClickListener());
                     typeAlertDialog = typeAlertBuilder.create();
                 }
             }


        }

    }
    /**
     * 复制到剪贴板
     * @param text 要复制的内容
     */
    public void onClickCopy(String text) {
        // The copied text is the same two-line text shown in the dialog message.
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setText(text);
        Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
    }
    /**
     * which is the position of the tapped item, used as the index into both types and typeIds.
     */
    class TypeDialogClickListener implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (typeIds != null) {
                edit_show_type.setText(types[which]);
                typeId = typeIds[which];
            }
        }
    }
    /**
     * Picking a station changes nothing else, because the station is the last level of the city,
     * county and station chain.
     */
    class StationDialogClickListener implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (stationIds != null) {
                tv_show_station.setText(stations[which]);
                stationId = stationIds[which];
            }
        }
    }
    /**
     * The county arrays were built from the current city's list, so which always points into
     * arrays of the same length.
     */
    class CountyDialogClickListener implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // A new county clears the old station and triggers a station fetch; the station dialog
            // is rebuilt when that response arrives.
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
     * A new city clears the old county and station and triggers a county fetch. The county dialog
     * is rebuilt only when a non-empty list comes back.
     */
    class CityDialogClickListener implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // For example, tapping the third entry gives which = 2, so the field shows citys[2]
            // and cityId becomes cityIds[2].
            tv_show_city.setText(citys[which]);
            cityId = cityIds[which];
            countyId = null;
            stationId = null;
            tv_show_county.setText("");
            tv_show_station.setText("");
            // Setting both dialogs to null makes their pickers ignore taps until new lists arrive,
            // so a county or station from the previous city cannot be chosen.
            countyAlertDialog = null;
            stationAlertDialog = null;
            getCountyList();
        }
    }
}
