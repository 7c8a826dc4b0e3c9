/*
 * Registration screen: the user fills in name, phone, image and SMS codes, ID type and number, and
 * two passwords, and the form is posted to /user/register. init binds the views and listeners,
 * loads the first image code and builds the ID-type dialog. onClick routes each tap to reloading
 * the image code, showing that dialog, starting the SMS countdown button, or register. register
 * validates the fields in a fixed order and posts them as a map. success closes the screen once
 * the reply data parses into a RegisterRes.
 */
package com.lanneria.police.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneria.police.Iinterface.ICountBtnCallback;
import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.common.CaptchaRespModel;
import com.lanneria.police.model.user.RegisterRes;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.ImageUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.StringUtil;
import com.lanneria.police.utils.ToastUtil;
import com.lanneria.police.view.CountDownBtn;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements View.OnClickListener,ICountBtnCallback {
    EditText edit_phone, edit_img_code, edit_tel_code, edit_password, edit_confirm_password, edit_name, edit_card_num;
    TextView tv_imgcard;
    ImageView iv_code;
    CountDownBtn btn_tel_code;
    Button btn_register;
    LinearLayout ll_card_type;
    /**
     * Key returned with the captcha image that is currently loaded; each reload replaces it, so
     * register always sends the key of the image last shown.
     */
    String imgCode = null;
    String[] strings = {"身份证", "军官证", "护照", "其他证件"};
    /**
     * Parallel to strings: the label at index i maps to the id at the same index, e.g. choosing
     * index 2 shows the third label and sets cardtype to "00040003".
     */
    String[] cardTypeId = {"00040001", "00040002", "00040003", "00040004"};

    private AlertDialog cardTypeAlertDialog; //定义下方弹出选项框
    AlertDialog.Builder alertBuilder;
    /**
     * Stays null until a dialog item is picked, which makes register stop at the ID-type check.
     */
    String cardtype;

    @Override
    protected int setContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        titleAdapter("注册", true, false);
        edit_phone = findViewById(R.id.edit_phone);
        edit_img_code = findViewById(R.id.edit_img_code);
        iv_code = findViewById(R.id.iv_code);
        edit_tel_code = findViewById(R.id.edit_tel_code);
        btn_tel_code = findViewById(R.id.btn_tel_code);
        ll_card_type = findViewById(R.id.ll_card_type);
        tv_imgcard = findViewById(R.id.tv_imgcard);
        edit_card_num = findViewById(R.id.edit_card_num);
        edit_password = findViewById(R.id.edit_password);
        edit_confirm_password = findViewById(R.id.edit_confirm_password);
        btn_register = findViewById(R.id.btn_register);
        edit_name = findViewById(R.id.edit_name);
        iv_code.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        ll_card_type.setOnClickListener(this);
        btn_tel_code.setOnClickListener(this);
        // Loaded before any tap so register has a key to send even if the image is never
        // refreshed.
        loadCodeImg();
        // The builder must exist before initDialog, which configures it and creates the dialog
        // from it.
        alertBuilder = new AlertDialog.Builder(this);
        initDialog();
    }

    private void initDialog() {

        alertBuilder.setTitle("证件类型");
        alertBuilder.setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                // cardTypeAlertDialog is assigned at create() below, before the dialog can be shown and
                // clicked.
                cardTypeAlertDialog.dismiss();
                tv_imgcard.setText(strings[index]);
                // Stores the id rather than the label, because the id is what register sends.
                cardtype = cardTypeId[index];
            }
        });
        cardTypeAlertDialog = alertBuilder.create();


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_code:
                loadCodeImg();
                break;
            case R.id.ll_card_type:
                // Listeners are attached before initDialog runs in init, so this guards a tap that
                // arrives before the dialog exists.
                if(cardTypeAlertDialog!=null){
                    cardTypeAlertDialog.show();
                }

                break;
            case R.id.btn_tel_code:
                // Hands the current phone text to the countdown button as it stands; the number is
                // not checked here.
                btn_tel_code.start(edit_phone.getText().toString());
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    private void loadCodeImg() {
        imgCode = ImageUtil.imgCodeBg(this, iv_code);
    }

    private void register() {
        // Checks run in form order and stop at the first failure with a toast, so each tap shows
        // at most one message.
        if (TextUtils.isEmpty(edit_name.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(edit_phone.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(edit_img_code.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入图片验证码");
            return;
        }
        if (TextUtils.isEmpty(edit_tel_code.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入短信验证码");
            return;
        }
        if (StringUtil.isEmpty(cardtype)) {
            ToastUtil.makeShortToastGravity("请选择证件类型");
            return;
        }
        if (TextUtils.isEmpty(edit_card_num.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入证件号码");
            return;
        }
        if (TextUtils.isEmpty(edit_password.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入密码");
            return;
        }
        // Only the length is enforced here: 6 and 20 pass, 5 or 21 fail, and the characters are
        // not inspected.
        if (edit_password.getText().toString().length() < 6 || edit_password.getText().toString().length() > 20) {
            ToastUtil.makeShortToastGravity("请输入6-20位数字和字母");
            return;
        }
        if (TextUtils.isEmpty(edit_confirm_password.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入确认密码");
            return;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("zsxm", edit_name.getText().toString());
        // The phone number is sent twice, as both username and tel.
        map.put("username", edit_phone.getText().toString());
        map.put("tel", edit_phone.getText().toString());
        map.put("captcha", edit_img_code.getText().toString());
        map.put("imgCaptchaKey", imgCode);
        map.put("phonecode", edit_tel_code.getText().toString());
        map.put("pwd", edit_password.getText().toString());
        map.put("confirmPwd", edit_confirm_password.getText().toString());
        map.put("cardtype", cardtype + "");
        map.put("idcard", edit_card_num.getText().toString());
        // The tag given to HttpCallBack is the same string as the request path.
        CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/user/register"),
                map, "/user/register");
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // A reply without data shows no toast here and leaves the screen open; the base-class
        // handling in super.success still runs first.
        if (model.getData() != null) {
            Log.e("tag","post22======="+model.getMessage());
            RegisterRes res = JsonUtils.jsonStringToEntity(model.getData().toString(), RegisterRes.class);
            // Closes the screen only when the data parses into a RegisterRes; a null parse result
            // keeps the form open.
            if (res != null) {
                ToastUtil.makeShortToastGravity("注册成功");
                finish();
            }
        }
    }

    @Override
    public void getYZM(CaptchaRespModel respModel) {
    }
}
