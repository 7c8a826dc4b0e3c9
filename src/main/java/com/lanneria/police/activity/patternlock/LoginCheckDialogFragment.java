/*
 * Asks for the login password in a full-width dialog that cannot be cancelled, then checks it with
 * the server by posting it along with the phone number saved on the device. The confirm button
 * starts the request. The dialog receives the HTTP results itself through IHttpCallBack. On
 * success it notifies the listener registered with setOnCheckSuccessListener and then closes. The
 * cancel button only dismisses, and a failed check leaves the dialog open so the user can try
 * again.
 */
package com.lanneria.police.activity.patternlock;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.model.Bean;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.net.IHttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginCheckDialogFragment extends DialogFragment implements View.OnClickListener, IHttpCallBack {
    private EditText et_input_secret;
    private TextView tv_cancle, tv_confirm;
    /**
     * Called once the server accepts the password; it may stay null, in which case success only
     * dismisses the dialog.
     */
    private OnCheckSuccessListener mSuccessListener;

/**
 * Builds a fresh instance with no arguments; callers attach the success listener before calling
 * show.
 */
public static LoginCheckDialogFragment instance() {
        return new LoginCheckDialogFragment();
        }

@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }

@Nullable
@Override
public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The views bound here are used later in onClick, so clicks depend on this having run
        // first.
        View view = inflater.inflate(R.layout.dialog_fragment_login_check, container, false);
        et_input_secret = view.findViewById(R.id.et_input_secret);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_confirm = view.findViewById(R.id.tv_confirm);

        tv_cancle.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        return view;
        }

@Override
public void onActivityCreated(Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wml = window.getAttributes();
        // requestFeature must come before the dialog's content is set, which
        // super.onActivityCreated does, so this call sits ahead of the super call; swapping them
        // makes the platform throw.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        super.onActivityCreated(savedInstanceState);
        // 设置宽度为屏宽、居中显示。
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window background is transparent, so the full-width window shows only the layout's
        // own drawn area.
        wml.width = WindowManager.LayoutParams.MATCH_PARENT;
        wml.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wml.gravity = Gravity.CENTER;
        window.setAttributes(wml);
// 使得点击对话框外部不消失对话框
        dialog.setCanceledOnTouchOutside(false);
        // With the line above, neither a tap outside nor the back key closes the dialog; only
        // cancel or a successful check does.
        dialog.setCancelable(false);
        }

@Override
public void onDestroyView() {
        super.onDestroyView();
        }

@Override
public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_cancle:
        this.dismiss();
        break;
        case R.id.tv_confirm:
        Editable text = et_input_secret.getText();
        // An empty password is rejected with a toast before any request is sent.
        if (TextUtils.isEmpty(text.toString())) {
        ToastUtil.makeShortToastGravity("请输入登陆密码");
        return;
        }
        // 用本机登录的手机号和输入的密码向服务器验证，通过后 success() 才回调
        Map<String, String> params = new HashMap<>();
        // The phone number is not typed here; it is read from shared storage under Constants.TEL.
        params.put("tel", SharedValueUtil.getSharedString(Constants.TEL));
        params.put("password", text.toString());
        // The same path serves as the request URL and as the callback tag, so success and fail
        // receive "/login/login" as their tag.
        CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/login/login"), params, "/login/login");
        break;
        default:
        }
        }

@Override
public void success(Bean model, String tag) {
        // Model and tag are ignored because the login check is the only request this dialog makes.
        if (mSuccessListener != null) {
        mSuccessListener.success();
        }
        this.dismiss();
        }

@Override
public void fail(Bean model, String tag) {
        }

@Override
public void before(String tag) {
        }

@Override
public void after(String tag) {
        }

/**
 * 设置验证成功回调
 *
 * @param successListener 验证成功时调用
 */
public void setOnCheckSuccessListener(OnCheckSuccessListener successListener) {
        // Replaces any earlier listener; passing null makes success only dismiss.
        mSuccessListener = successListener;
        }

public interface OnCheckSuccessListener {
    void success();
    }
}
