/*
 * A button that asks for an SMS code for a phone number and then locks itself for 60 seconds with
 * a countdown. start starts the countdown and then posts the request. The HTTP callback either
 * hands the parsed reply to the hosting activity or, on failure, cancels the timer and re-enables
 * the button. mTimer is the only mutable state: it is null whenever no countdown runs, and every
 * path that ends a countdown clears it, including detaching the view.
 */
package com.lanneria.police.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.google.gson.JsonElement;
import com.lanneria.police.Iinterface.ICountBtnCallback;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.common.CaptchaRespModel;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.net.HttpConstant;
import com.lanneria.police.net.IHttpCallBack;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取短信验证码按钮：发送 /sms/sendPhoneCode 后禁用 60 秒并显示倒计时。
 * 发送失败时立即恢复；发送成功且宿主 Activity 实现了 ICountBtnCallback 时，把返回的数据交给 getYZM。
 */
public class CountDownBtn extends Button {
    private static final String DEFAULT_TEXT = "获取验证码";
    private static final long TOTAL_TIME = 60 * 1000;
    private static final long INTERVAL = 1000;

    private CountDownTimer mTimer;

    public CountDownBtn(Context context) {
        super(context);
    }

    public CountDownBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 校验手机号，发送验证码请求并开始倒计时。
     */
    public void start(String phone) {
        // An empty phone stops here with a toast, before the button locks or any request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.makeShortToastGravity("请输入手机号");
            return;
        }
        // 先进入倒计时再发请求：请求若立刻失败，fail 能把按钮恢复过来
        startCountDown();
        Map<String, String> map = new HashMap<String, String>();
        map.put("tel", phone);
        CSHttp.getInstance().execPostNetReq(new HttpCallBack(mHttpCallBack, HttpConstant.SEND_PHONE_CODE),
                map, HttpConstant.SEND_PHONE_CODE);
    }

    private void startCountDown() {
        // Cancelling any running timer first keeps two timers from writing over each other if
        // start is called again.
        cancelTimer();
        setEnabled(false);
        setText(TOTAL_TIME / 1000 + "s");
        mTimer = new CountDownTimer(TOTAL_TIME, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 向上取整，第一下显示 60s 而不是 59s
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Clearing mTimer before restore marks the countdown as over, so a later
                // cancelTimer has nothing to cancel.
                mTimer = null;
                restore();
            }
        };
        mTimer.start();
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void restore() {
        setText(DEFAULT_TEXT);
        setEnabled(true);
    }

    /**
     * HttpCallBack 可能在网络线程调用 fail，界面操作统一切回主线程。
     */
    private void runOnMain(Runnable runnable) {
        // On the main thread the work runs at once; from any other thread it is posted and runs a
        // little later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private final IHttpCallBack mHttpCallBack = new IHttpCallBack() {
        @Override
        public void success(final Bean model, String tag) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // If the host does not implement ICountBtnCallback, the reply is ignored, and
                    // the countdown continues either way.
                    if (!(getContext() instanceof ICountBtnCallback)) {
                        return;
                    }
                    CaptchaRespModel respModel = null;
                    JsonElement data = model == null ? null : model.getData();
                    if (data != null) {
                        respModel = JsonUtils.jsonStringToEntity(data.toString(), CaptchaRespModel.class);
                    }
                    // Missing or unparseable data still reaches the host as a CaptchaRespModel
                    // built with null, so getYZM always receives an object.
                    if (respModel == null) {
                        respModel = new CaptchaRespModel(null);
                    }
                    ((ICountBtnCallback) getContext()).getYZM(respModel);
                }
            });
        }

        @Override
        public void fail(Bean model, String tag) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    // A failed send ends the countdown early and re-enables the button at once so
                    // the user can retry.
                    cancelTimer();
                    restore();
                }
            });
        }

        @Override
        public void before(String tag) {
        }

        @Override
        public void after(String tag) {
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it does not keep updating the view after it leaves the window.
        cancelTimer();
        super.onDetachedFromWindow();
    }
}
