/*
 * A feedback form. Name and phone are filled in from the stored user info, and all three fields
 * must be non-empty before name, phone and message are posted to the server. Cancel closes the
 * screen; a success response shows thanks and closes.
 */
package com.lanneria.police.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.user.UserInfoResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    EditText edit_name;
    EditText edit_phone;
    EditText edit_content;
    Button btn_submit;
    Button btn_cancel;
    @Override
    protected int setContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        titleAdapter("意见反馈",true,false);
        edit_name =  findViewById(R.id.edit_name);
        edit_phone =  findViewById(R.id.edit_phone);
        edit_content =  findViewById(R.id.edit_content);
        btn_submit =  findViewById(R.id.btn_submit);
        btn_cancel =  findViewById(R.id.btn_cancel);
        btn_submit.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        setData();
    }
    void setData(){
        // Reads the object saved under Constants.USERINFO; when it is absent the fields stay blank
        // for the user to fill in.
        UserInfoResp userInfoResp = SharedValueUtil.getObject(this,Constants.USERINFO,UserInfoResp.class);
        if(userInfoResp != null){
            edit_name.setText(userInfoResp.getZsxm());
            edit_phone.setText(userInfoResp.getTel());
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_submit:
                feedBack();
                break;
        }
    }
    private void feedBack() {

        // Checks run in order and stop at the first empty field, so each tap shows at most one
        // toast and sends nothing.
        if (TextUtils.isEmpty(edit_name.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入姓名");
        } else if (TextUtils.isEmpty(edit_phone.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入手机号");
        } else if (TextUtils.isEmpty(edit_content.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入反馈内容");
        } else {
            //提交反馈
            Map<String, String> map = new HashMap<String, String>();
            map.put("name", edit_name.getText().toString());
            map.put("phone", edit_phone.getText().toString());
            map.put("message", edit_content.getText().toString());
            // The path is used as both the request URL and the callback tag.
            CSHttp.getInstance().execPostNetReq(new HttpCallBack(FeedBackActivity.this, "/personal/backMessage"), map, "/personal/backMessage");
        }

    }


    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
                ToastUtil.makeShortToastGravity("反馈成功，感谢您的反馈");
                finish();

    }
}
