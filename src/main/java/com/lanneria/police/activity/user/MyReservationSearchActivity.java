/*
 * Appointment lookup form: the number and password must both be non-empty. A POST to the
 * myAppointment path then sends them as Yyid and Yymm. This class sets no title and overrides no
 * response handler.
 */
package com.lanneria.police.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的预约查询
 */

public class MyReservationSearchActivity extends BaseActivity implements View.OnClickListener{
    EditText tv_bianhao,edit_password;
    Button btn_search;

    @Override
    protected int setContentView() {
        return R.layout.activity_my_reservation_search;
    }

    @Override
    protected void init() {
        tv_bianhao = findViewById(R.id.tv_bianhao);
        edit_password = findViewById(R.id.edit_password);
        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_search:
                search();
                break;
        }
    }

    private void search() {
        // The number is checked before the password, so only the first missing value is reported.
        if (TextUtils.isEmpty(tv_bianhao.getText().toString())){
            ToastUtil.makeShortToastGravity("请输入编号");
        }else if (TextUtils.isEmpty(edit_password.getText().toString())){
            ToastUtil.makeShortToastGravity("请输入查询密码");
        }else {
            Map<String,String> map = new HashMap<>();
            // The capitalised keys here differ from the lowercase yyid and yymm that
            // MyReservationActivity sends by GET to the same path.
            map.put("Yyid",tv_bianhao.getText().toString());
            map.put("Yymm",edit_password.getText().toString());
            CSHttp.getInstance().execPostNetReq(
                    new HttpCallBack(MyReservationSearchActivity.this, "/personal/myAppointment"),
                    map,"/personal/myAppointment");
        }

    }
}
