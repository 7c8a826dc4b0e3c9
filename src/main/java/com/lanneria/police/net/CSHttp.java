/*
 * Sends the app's form requests to the backend at the base URL from UrlUtils.getHTUrl() plus an
 * endpoint path such as those in HttpConstant. Each parameter value is passed through
 * EncryUtil.encrypt before it is added, while keys go out as plain text. When LoginUtils reports a
 * logged-in user, the stored UID is added as a user id parameter. Responses are handed to the
 * given HttpCallBack, which decrypts and parses them, and image uploads are passed on to an
 * HttpImgListener.
 */
package com.lanneria.police.net;

import android.util.Log;

import com.lanneria.police.Iinterface.HttpImgListener;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.EncryUtil;
import com.lanneria.police.utils.LoginUtils;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.UrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CSHttp {

    private static CSHttp instance;
    public static final String ENCODE = "UTF-8";

    private CSHttp() {
    }

    /**
     * Creates the instance on the first call; each later call returns that same object.
     */
    public static CSHttp getInstance() {
        if (instance == null) {
            instance = new CSHttp();
        }
        return instance;
    }

    /**
     * A null params map is replaced by an empty one, and a caller's map is changed in place by the
     * userId put. An exception thrown while building, such as from a null value's toString, is
     * reported through callBack.onError with a null call and id 0; for a NullPointerException
     * HttpCallBack then shows its data-parse toast.
     */
    public void execPostNetReq(HttpCallBack callBack,Map<String, String> params,String methodName) {
        try {
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            postFormBuilder.url(UrlUtils.getHTUrl()+methodName);

            if(params == null){
                params = new HashMap<String, String>();
            }

            // The userId entry is put after the caller's entries, so it replaces any userId the
            // caller supplied.
            if(LoginUtils.isLogin()) {
                params.put("userId", SharedValueUtil.getSharedString(Constants.UID));
            }
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey().toString();
                    String value = entry.getValue().toString();
                    Log.e("tag","aaaaa----------"+key);
                    postFormBuilder.addParams(key, EncryUtil.encrypt(value));
                    Log.e("tag","aaaaa----------"+EncryUtil.encrypt(value));
                }
            }
            postFormBuilder.build().execute(callBack);

        } catch (Exception e) {
            e.printStackTrace();
            callBack.onError(null, e, 0);
        }
    }



    /**
     * Sends no parameters and no user id, and has no try/catch, so exceptions thrown here reach
     * the caller instead of callBack.
     */
    public void execGetNetReq(HttpCallBack callBack,String methodName) {
        Log.e("tag","arqdff============================="+UrlUtils.getHTUrl()+methodName);
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(UrlUtils.getHTUrl()+methodName).build().execute(callBack);
    }


    public void execGetNetReq2(HttpCallBack callBack,Map<String,String> params,String methodName) {
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(UrlUtils.getHTUrl()+methodName);

        if(params == null){
            params = new HashMap<String, String>();
        }
        // Unlike the POST path, both spellings userId and userid are added, each with the same
        // stored UID.
        if(LoginUtils.isLogin()) {
            params.put("userId", SharedValueUtil.getSharedString(Constants.UID));
            params.put("userid", SharedValueUtil.getSharedString(Constants.UID));
        }
        // An empty map skips the loop and the URL is requested with no query parameters.
        if(params != null && params.size()>0){
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey().toString();
                String value = entry.getValue().toString();
                Log.e("tag",key+"===========");
                getBuilder.addParams(key,EncryUtil.encrypt(value));
            }
        }

        RequestCall requestCall = getBuilder.build();

        Log.e("tag",methodName+"=====all======"+getBuilder.toString());
        requestCall.execute(callBack);
    }

    /**
     * Does nothing when the listener is null; an exception from the listener is printed and not
     * reported anywhere.
     */
    public void execPostNetImageReq(HttpImgListener httpImgListener, String url, File file,
                                    Map<String, String> params) {
        try {
            if (httpImgListener != null) {
                httpImgListener.upLoadImg(file, url, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
