package com.lanneria.police.net;

import com.lanneria.police.model.Bean;

/**
 * 网络请求回调
 */
public interface IHttpCallBack {
    /**
     * 网络请求成功
     * @param model
     * @param tag
     */
    void success(Bean model, String tag);
    /**
     * 网络请求失败
     * @param model
     * @param tag
     */
    void fail(Bean model, String tag);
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
