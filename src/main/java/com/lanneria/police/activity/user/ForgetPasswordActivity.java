/*
 * Resets a forgotten password. An image captcha is loaded at start and reloaded when tapped, and
 * its key is kept in imgCode. The SMS-code button starts a countdown using the typed phone number.
 * Submit checks the form in order, then posts the phone, SMS code, captcha text, captcha key and
 * new password. A success response carrying data clears stored values and sends the user to login.
 */
package com.lanneria.police.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.ImageUtil;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.ToastUtil;
import com.lanneria.police.view.CountDownBtn;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    //图片验证码的key
    String imgCode = null;
    EditText edit_phone;
    EditText edit_img_code;
    ImageView iv_code;
    EditText edit_tel_code;
    CountDownBtn btn_tel_code;
    EditText edit_password;
    EditText edit_confirm_password;
    Button btn_submit;

    @Override
    protected int setContentView() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    protected void init() {
        titleAdapter("忘记密码", true, false);
        edit_phone = findViewById(R.id.edit_phone);
        edit_img_code = findViewById(R.id.edit_img_code);
        iv_code = findViewById(R.id.iv_code);
        edit_tel_code = findViewById(R.id.edit_tel_code);
        btn_tel_code = findViewById(R.id.btn_tel_code);
        edit_password = findViewById(R.id.edit_password);
        edit_confirm_password = findViewById(R.id.edit_confirm_password);
        btn_submit = findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(this);
        iv_code.setOnClickListener(this);
        btn_tel_code.setOnClickListener(this);

        loadCodeImg();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                changePassword();
                break;
            case R.id.btn_tel_code:
                // The typed phone number is handed to the countdown button exactly as entered.
                btn_tel_code.start(edit_phone.getText().toString());
                break;
            case R.id.iv_code:
                loadCodeImg();
                break;
        }
    }

    private void loadCodeImg() {
        // Each reload replaces imgCode with the key for the newly shown image, so the typed
        // captcha must match the latest image.
        imgCode = ImageUtil.imgCodeBg(this, iv_code);
    }

    private void changePassword() {
        if (TextUtils.isEmpty(edit_phone.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入手机号");
        } else if (TextUtils.isEmpty(edit_img_code.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入图片验证码");
        } else if (TextUtils.isEmpty(edit_password.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入密码");
        } else if ((edit_password.getText().toString().length() < 6 || edit_password.getText().toString().length() > 20)) {
            ToastUtil.makeShortToastGravity("请输入6-20位数字和字母");
        } else if (TextUtils.isEmpty(edit_confirm_password.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入确认密码");
        } else if (!edit_password.getText().toString().equals(edit_confirm_password.getText().toString())) {
            ToastUtil.makeShortToastGravity("两次输入的密码不一致");
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("tel", edit_phone.getText().toString());
            map.put("phonecode", edit_tel_code.getText().toString());
            map.put("captcha", edit_img_code.getText().toString());
            // Sent with the typed captcha so the server can pair the answer with the image that
            // was shown.
            map.put("imgCaptchaKey", imgCode);
            map.put("newpassword", edit_password.getText().toString());
            CSHttp.getInstance().execPostNetReq(new HttpCallBack(ForgetPasswordActivity.this, "/user/forgetAndUpdatePwd"), map, "/user/forgetAndUpdatePwd");

        }

    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // A success response with null data does nothing, leaving the user on this screen.
        if (model != null && model.getData() != null) {
            ToastUtil.makeShortToastGravity("更新成功");
            // Stored values are cleared so the user has to log in again with the new password.
            SharedValueUtil.cleanSharedValues();
            startActivity(LoginActivity.class);
            finish();
        }

    }
}
