/*
 * Sends one optional file plus form fields as a multipart POST and reports the result to an
 * IHttpImageCallBack, passing back the caller's tag so one callback can tell several uploads
 * apart. A caller builds the listener with a callback and a tag, then calls upLoadImg. The request
 * is queued on OkHttp with this same object as its callback, so onFailure or onResponse runs later
 * on an OkHttp worker thread, not on the calling thread.
 */
package com.lanneria.police.Iinterface;

import android.util.Log;

import com.lanneria.police.utils.EncryUtil;
import com.lanneria.police.utils.FileUtil;
import com.lanneria.police.utils.UrlUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpImgListener implements Callback {
    /**
     * 依赖封装的网络访问OKhttp3对象
     */
    private static OkHttpClient client;
    /**
     * 回调接口
     */
    private IHttpImageCallBack callBack;
    /**
     * 标记
     */
    private String tag;

    public HttpImgListener(IHttpImageCallBack callBack, String tag) {
        this.callBack = callBack;
        this.tag = tag;
        // Connect, read and write timeouts are each 1000 minutes.
        client = new OkHttpClient.Builder().connectTimeout(1000, TimeUnit.MINUTES).readTimeout(1000, TimeUnit.MINUTES).writeTimeout(1000, TimeUnit.MINUTES).build();
    }

    /**
     * A null file sends only the form fields; a null or empty reqData sends only the file.
     */
    public void upLoadImg(File file, String reqUrl, Map<String, String> reqData) {
        String mimeType = null;
        if (file != null) {
            mimeType = FileUtil.getMimeType(file.getAbsolutePath());
        }
        // 添加文件参数
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // 添加键值对
        if (reqData != null && reqData.size() > 0) {
            for (Map.Entry<String, String> entry : reqData.entrySet()) {
                String key = entry.getKey().toString();
                String value = entry.getValue().toString();
                Log.e("tag",key+"===========");
                // Each value goes through EncryUtil.encrypt before it is added; keys are sent as
                // they are.
                bodyBuilder.addFormDataPart(key, EncryUtil.encrypt(value));
            }
        }
        // 添加文件
        if (file != null) {
            // The file part is always named "a_PicPath", carrying the file's own name and the MIME
            // type looked up from its path.
            bodyBuilder.addFormDataPart("a_PicPath", file.getName(),
                    RequestBody.create(MediaType.parse(mimeType), file));
        }
        MultipartBody multipartBody = bodyBuilder.build();
        // 创建一个请求
        Request request = new Request.Builder().url(UrlUtils.getHTUrl() + reqUrl).post(multipartBody)
                .build();
        // 执行请求
        client.newCall(request).enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (callBack != null) {
            callBack.upLoadFileFail(tag);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (callBack != null && null != response) {

            if (null != response && null != response.body()) {
                // Any response with a body counts as success, whatever its HTTP status; string()
                // reads and closes the body, so it can be read only once.
                callBack.upLoadFileSuccess(tag, response.body().string());
            }
        }
    }
}
