package com.lanneria.police.net;

import com.lanneria.police.model.Bean;

/**
 * 网络请求回调
 */
public interface IHttpCallBack {
    /**
     * 网络请求成功
     * @param resJsonObj
     * @param tag
     */
    void success(Bean resJsonObj, String tag);
    /**
     * 网络请求失败
     * @param resJsonObj
     * @param tag
     */
    void fail(Bean resJsonObj, String tag);
    /**
     *  网络请求开始
     * @param tag
     */
    void before(String tag);
    /**
     * 网络请求结束
     * @param tag
     */
    void after(String tag);
}
