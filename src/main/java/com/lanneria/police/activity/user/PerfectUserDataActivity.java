/*
 * Profile screen: on start it requests the user's info by the stored UID and fills four fields
 * from the reply. Users for whom LoginUtils.isAuth() is true have the name and ID-number fields
 * locked. Submit posts all four fields, and success tells the two replies apart by tag. A fetch
 * reply caches the profile under USERINFO and fills the fields, while a submit reply shows a toast
 * and closes the screen.
 */
package com.lanneria.police.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.user.UserInfoResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.LoginUtils;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息
 */

public class PerfectUserDataActivity extends BaseActivity implements View.OnClickListener{

    TextView edit_real_name,edit_card_num,edit_detail_address,edit_email;
    Button btn_submit;

    @Override
    protected int setContentView() {
        return R.layout.activity_perfect_user_data;
    }

    @Override
    protected void init() {
        titleAdapter("个人信息",true,false);
        edit_real_name = findViewById(R.id.edit_real_name);
        edit_card_num = findViewById(R.id.edit_card_num);
        edit_detail_address = findViewById(R.id.edit_detail_address);
        edit_email = findViewById(R.id.edit_email);

        btn_submit = findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(this);

        // The request runs asynchronously, so the lock check below runs at once instead of waiting
        // for the reply.
        getUserInfo();
        if (LoginUtils.isAuth()){
            edit_real_name.setEnabled(false);
            edit_card_num.setEnabled(false);
        }else {
            edit_real_name.setEnabled(true);
            edit_card_num.setEnabled(true);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                submitUserInfo();
                break;
        }
    }

    private void getUserInfo() {
        Map<String,String> map = new HashMap<>();
        map.put("userId", SharedValueUtil.getSharedString(Constants.UID));
        CSHttp.getInstance().execGetNetReq2(
                new HttpCallBack(PerfectUserDataActivity.this, "/user/getUserInfor"),
                map, "/user/getUserInfor");
    }

    private void submitUserInfo() {
        // All four fields are sent as typed, with no checks, so empty strings can be submitted;
        // userId comes from the UID saved in shared preferences.
        Map<String,String> map = new HashMap<>();
        map.put("userId", SharedValueUtil.getSharedString(Constants.UID));
        map.put("zsxm",edit_real_name.getText().toString());
        map.put("idcard",edit_card_num.getText().toString());
        map.put("addr",edit_detail_address.getText().toString());
        map.put("email",edit_email.getText().toString());
        CSHttp.getInstance().execPostNetReq(
                new HttpCallBack(PerfectUserDataActivity.this, "/personal/submitPersonalInfo"),
                map,"/personal/submitPersonalInfo");

    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);

        if ("/user/getUserInfor".equals(tag)){
            // If parsing returns null, nothing is cached and the fields keep their current text.
            UserInfoResp userInfoResp = JsonUtils.jsonStringToEntity(model.getData().toString(),UserInfoResp.class);
            if (userInfoResp != null){
                // The profile is cached under USERINFO before the fields are filled.
                SharedValueUtil.setObject(PerfectUserDataActivity.this,Constants.USERINFO,userInfoResp);
                edit_real_name.setText(userInfoResp.getZsxm());
                edit_card_num.setText(userInfoResp.getIdcard());
                edit_detail_address.setText(userInfoResp.getAddr());
                edit_email.setText(userInfoResp.getEmail());
            }
        }else if ("/personal/submitPersonalInfo".equals(tag)){
            // Any successful submit reply shows the toast and closes the screen without reading
            // the returned data.
            ToastUtil.makeShortToastGravity("更新成功");
            finish();
        }

    }
}
