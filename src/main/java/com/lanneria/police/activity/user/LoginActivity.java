/*
 * Sign-in screen: init wires the phone and password fields, the eye icon and the two links to
 * onClick, which routes each tap by view id. A login tap runs login, which checks both fields and
 * posts them to "/login/login". The answer arrives in success, which parses it, stores the
 * returned uid under Constants.UID and closes the screen. The other screens in this package send
 * that stored uid as their userId, so they rely on this sign-in having run first.
 */
package com.lanneria.police.activity.user;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.user.RegisterRes;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{
    EditText edit_phone;
    EditText edit_password;
    ImageView iv_visible;
    Button btn_login;
    Button btn_register;
    TextView tv_forget_password;
    /**
     * True means the password is masked right now, so the next tap on the eye icon reveals it;
     * each tap flips the flag.
     */
    private Boolean showPassword = true;


    @Override
    protected int setContentView() {
        // Layout resource id for this screen.
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        titleAdapter("登录",true,false);
        edit_phone = findViewById(R.id.edit_phone);
        edit_password = findViewById(R.id.edit_password);
        iv_visible = findViewById(R.id.iv_visible);
        btn_login = findViewById(R.id.btn_login);
        btn_register = findViewById(R.id.btn_register);
        tv_forget_password = findViewById(R.id.tv_forget_password);
        iv_visible.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);

    }



    @Override
    public void onClick(View v) {
         switch (v.getId()){
             case R.id.btn_login:
                 login();
                 break;
             case R.id.btn_register:
                 startActivity(RegisterActivity.class);
                 break;
             case R.id.iv_visible:
                 if (showPassword) {
                     // Shows the password as plain text; setSelection then puts the cursor after
                     // the last character, so typing carries on at the end.
                     edit_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                     edit_password.setSelection(edit_password.getText().toString().length());
                     showPassword = !showPassword;
                 } else {
                     // Masks the password again and keeps the cursor at the end, as in the branch
                     // above.
                     edit_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                     edit_password.setSelection(edit_password.getText().toString().length());
                     showPassword = !showPassword;
                 }
                break;
             case R.id.tv_forget_password:
                 startActivity(ForgetPasswordActivity.class);
                 break;
         }
    }


    /**登录*/
    private void login(){
        // Only the first empty field is reported: an empty phone is toasted before the password is
        // checked, and nothing is sent until both fields have text.
        if (TextUtils.isEmpty(edit_phone.getText().toString())){
            ToastUtil.makeShortToastGravity("请输入手机号");
        }else if (TextUtils.isEmpty(edit_password.getText().toString())){
            ToastUtil.makeShortToastGravity("请输入密码");
        }else {
            Map<String,String> params=new HashMap<>();
            params.put("tel",edit_phone.getText().toString());
            params.put("password",edit_password.getText().toString());
            // The path is given twice: once as the callback's tag, which success receives, and
            // once as the address to post to.
            CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/login/login"),params,"/login/login");
        }
    }



    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // The data part of the answer is turned into a string and parsed; if parsing gives null,
        // no toast appears, no uid is stored and the screen stays open.
        RegisterRes registerRes = JsonUtils.jsonStringToEntity(model.getData().toString(), RegisterRes.class);
        if (registerRes != null){
            ToastUtil.makeShortToastGravity("登录成功");
            // This uid is what the message, consultation, binding and car screens send as userId.
            SharedValueUtil.saveSharedString(Constants.UID,registerRes.getUid());
            this.finish();
        }
    }
}
