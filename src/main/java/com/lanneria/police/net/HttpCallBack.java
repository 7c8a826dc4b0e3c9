/*
 * Adapts the okhttp-utils Callback to the app's IHttpCallBack. The response body is decrypted with
 * EncryUtil and parsed into a Bean, and onResponse routes it by its code field: "2000" calls
 * success, and any other code calls fail and then toasts the server's message. Transport errors
 * toast a message chosen by exception type and call fail with a null model. The tag passed to the
 * constructor is handed back to the listener so it can tell its requests apart.
 */
package com.lanneria.police.net;

import android.util.Log;

import com.lanneria.police.model.Bean;
import com.lanneria.police.utils.EncryUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.ToastUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCallBack extends Callback<Bean> {

    public final static String SUCCESS_CODE = "2000";

    private String tag = "";
    private IHttpCallBack iHttpCallBack = null;
    public HttpCallBack(IHttpCallBack iHttpCallBack, String tag) {
        this.iHttpCallBack = iHttpCallBack;
        this.tag = tag;
    }

    @Override
    public Bean parseNetworkResponse(Response response, int id) throws Exception {
        Bean model;
        try {
            String jsonString = response.body().string();
            Log.e("tag",tag+"加密的数据================="+jsonString);
            jsonString = EncryUtil.decrypt(jsonString);
            Log.e("tag",tag+"解密的数据=================");
            model = JsonUtils.jsonStringToEntity(jsonString, Bean.class);
        } catch (Exception e) {
            e.printStackTrace();
            if (iHttpCallBack != null) {
                iHttpCallBack.fail(null, tag);
            }
            model = null;
        }
        return model;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("tag",tag+"====tag======="+e.toString());
        e.printStackTrace();
        // The tag field is overwritten here with "Exception" or "NullPointerException", so the
        // listener receives that value instead of the request's own tag. For example, an
        // UnknownHostException shows no toast but still reports the tag "Exception".
        if (e instanceof SocketTimeoutException
                || e instanceof TimeoutException) {
            ToastUtil.makeLongToastGravity("网络连接超时,请检查网络");
            tag = "Exception";
        }else if(e instanceof UnknownHostException){//当服务器的域名打不开, 或localhost拼错, 会走此处.
            tag = "Exception";
        } else if (e instanceof ConnectException){
            ToastUtil.makeShortToastGravity("网络连接有问题");
            tag = "Exception";
        }else if (e instanceof NullPointerException){
            ToastUtil.makeShortToastGravity("数据解析出错，请检查服务器返回数据");
            tag = "NullPointerException";
        }else {
            ToastUtil.makeShortToastGravity("网络连接有问题");
            tag = "Exception";
        }
        if (iHttpCallBack != null) {
            iHttpCallBack.fail(null, tag);
        }

    }

    @Override
    public void onResponse(Bean response, int id) {
        if (iHttpCallBack != null) {
            if(response == null){
                ToastUtil.makeLongToastGravity("数据解析异常");
            }
            else{
                // With the constant on the left, a null code counts as failure instead of
                // throwing.
                if(SUCCESS_CODE.equals(response.getCode())){
                    iHttpCallBack.success(response, tag);
                }
                else{
                    // 先让调用方结束这次请求，再显示服务器的提示，免得被调用方的提示盖住
                    iHttpCallBack.fail(response, tag);
                    ToastUtil.makeLongToastGravity(response.getMessage());
                }
            }
        }
    }


    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
    }

}
