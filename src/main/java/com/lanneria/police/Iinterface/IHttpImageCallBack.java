/*
 * Upload results; each call carries the tag given by the caller.
 */
package com.lanneria.police.Iinterface;

/**
 * 网络访问回调接口
 */
public interface IHttpImageCallBack {
    void upLoadFileFail(String tag);

    void upLoadFileSuccess(String tag, String data);

}
