/*
 * Lets a user view one of their appointments. On start it asks the server for every appointment id
 * tied to the phone number saved in shared preferences, and when the reply arrives it builds a
 * picker dialog from those ids. Picking an id fills the field and typeId; submitting checks the id
 * and password, then requests the appointment's details. Both replies arrive in success, told
 * apart by the tag string, which is the same text as the request path. A details reply is turned
 * into four title/content rows and passed to the search-result screen.
 */
package com.lanneria.police.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.common.SearchRsultBean;
import com.lanneria.police.model.user.MyAppointmentRes;
import com.lanneria.police.model.user.YyidData;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的预约
 */

public class MyReservationActivity extends BaseActivity implements View.OnClickListener{
    TextView edit_yybh,edit_yymm;
    Button btn_submit;

    /**
     * Starts empty and is replaced by the ids from the reply; the dialog listener indexes it by
     * the tapped row position.
     */
    String[] types = new String[]{};
    AlertDialog.Builder typeAlertBuilder;
    /**
     * Stays null until the id-list reply has been handled, so tapping the field before then does
     * nothing.
     */
    private AlertDialog typeAlertDialog;
    /**
     * The id sent on submit, set only by the dialog listener.
     */
    String typeId;

    @Override
    protected int setContentView() {
        return R.layout.activity_my_reservation;
    }

    @Override
    protected void init() {
        titleAdapter("我的预约",true,false);
        edit_yybh = findViewById(R.id.edit_yybh);
        edit_yymm = findViewById(R.id.edit_yymm);
        btn_submit = findViewById(R.id.btn_submit);
        typeAlertBuilder = new AlertDialog.Builder(this);

        btn_submit.setOnClickListener(this);
        edit_yybh.setOnClickListener(this);

        getAllYyid();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                myAppointment();
                break;
            case R.id.edit_yybh:
                if(typeAlertDialog != null)
                    typeAlertDialog.show();
                break;
        }
    }

    private void getAllYyid() {
        // The phone number saved under Constants.TEL is sent as yyrsj to pick which user's ids
        // come back.
        String tel = SharedValueUtil.getSharedString(Constants.TEL);
        Map<String, String> map = new HashMap<>();
        map.put("yyrsj",tel);
        CSHttp.getInstance().execGetNetReq2(
                new HttpCallBack(MyReservationActivity.this, "/personal/getAllYyId"),
                map, "/personal/getAllYyId");
    }

    private void myAppointment() {
        // The id is checked before the password, so only the first missing value is reported.
        if (TextUtils.isEmpty(typeId)){
            ToastUtil.makeShortToastGravity("请选择预约编号");
        }else if (TextUtils.isEmpty(edit_yymm.getText().toString())){
            ToastUtil.makeShortToastGravity("请输入预约密码");
        }else {
            Map<String,String> map = new HashMap<>();
            map.put("yyid",typeId);
            map.put("yymm",edit_yymm.getText().toString());
            CSHttp.getInstance().execGetNetReq2(
                    new HttpCallBack(MyReservationActivity.this, "/personal/myAppointment"),
                    map,"/personal/myAppointment");
        }

    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // A reply with no data shows the same toast whichever request it answers.
        if (model.getData() == null){
            ToastUtil.makeShortToastGravity("暂无数据");
        }else {
            if ("/personal/myAppointment".equals(tag)){
                // The data object is turned back into a JSON string and parsed; a failed parse
                // shows the toast and opens nothing.
                MyAppointmentRes myAppointmentRes = JsonUtils.jsonStringToEntity(model.getData().toString(),MyAppointmentRes.class);
                if (myAppointmentRes == null){
                    ToastUtil.makeShortToastGravity("暂无数据");
                }else {
                    addData(myAppointmentRes);
                }
            }else if ("/personal/getAllYyId".equals(tag)){
                YyidData yyidData = JsonUtils.jsonStringToEntity(model.getData().toString(),YyidData.class);
                if (yyidData == null || yyidData.getList() == null){
                    ToastUtil.makeShortToastGravity("暂无数据");
                    return;
                }
                // For example, three ids give an array of length 3, and dialog rows 0 to 2 map to
                // types[0] to types[2].
                types = new String[yyidData.getList().size()];
                for (int i = 0; i < yyidData.getList().size(); i++) {
                    types[i] = yyidData.getList().get(i).getYyid();
                }

                typeAlertBuilder.setTitle("预约编号");
                typeAlertBuilder.setItems(types, new TypeDialogClickListener());
                // The builder is reused, so each id-list reply replaces the dialog with one built
                // from the newest ids.
                typeAlertDialog = typeAlertBuilder.create();
            }

        }

    }

    @Override
    public void fail(Bean model, String tag) {
        super.fail(model, tag);
        // Any failure from either request shows this same toast.
        ToastUtil.makeShortToastGravity("暂无数据");
    }

    private void addData(MyAppointmentRes myAppointmentRes){
        // Builds the rows in a fixed order: reason, the booker's phone, time and status.
        List<SearchRsultBean> searchRsultBeans = new ArrayList<>();
        SearchRsultBean searchRsultBean3 = new SearchRsultBean();
        searchRsultBean3.setTitle("预约事由");
        searchRsultBean3.setContent(myAppointmentRes.getSY());
        searchRsultBeans.add(searchRsultBean3);

        SearchRsultBean searchRsultBean4 = new SearchRsultBean();
        searchRsultBean4.setTitle("预约人手机号码");
        searchRsultBean4.setContent(myAppointmentRes.getYYRSJ());
        searchRsultBeans.add(searchRsultBean4);

        SearchRsultBean searchRsultBean5 = new SearchRsultBean();
        searchRsultBean5.setTitle("预约时间");
        searchRsultBean5.setContent(myAppointmentRes.getSJ());
        searchRsultBeans.add(searchRsultBean5);

        SearchRsultBean searchRsultBean6 = new SearchRsultBean();
        searchRsultBean6.setTitle("预约状态");
        searchRsultBean6.setContent(myAppointmentRes.getZTMC());
        searchRsultBeans.add(searchRsultBean6);
        startSearchResultActivity("我的预约",searchRsultBeans);
    }

    class TypeDialogClickListener implements DialogInterface.OnClickListener{

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Closes the dialog, then copies the chosen id into both the visible field and typeId.
            dialog.dismiss();
            if(types != null){
                edit_yybh.setText(types[which]);
                typeId = types[which];
            }
        }
    }
}
