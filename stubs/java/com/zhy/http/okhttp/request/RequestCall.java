// Stand-in for the okhttputils library (com.zhy:okhttputils): only the members this app calls.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One built request. execute() sends it asynchronously and returns at once. The body is read on
 * okhttp's thread; every Callback method then runs on the main thread, in the order onBefore,
 * parseNetworkResponse + onResponse (or onError), onAfter. The id passed is always 0.
 */
public class RequestCall {

    /**
     * The id is fixed at 0 in this stub, unlike okhttputils, which passes the id set on the
     * request builder.
     */
    private static final int ID = 0;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, ID);
            }
        });
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(main, callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final Response buffered;
                try {
                    if (!response.isSuccessful()) {
                        postError(main, callback, call,
                                new IOException("request failed, response code: " + response.code()));
                        return;
                    }
                    ResponseBody body = response.body();
                    byte[] bytes = body == null ? new byte[0] : body.bytes();
                    buffered = response.newBuilder()
                            .body(ResponseBody.create(body == null ? null : body.contentType(), bytes))
                            .build();
                } catch (IOException e) {
                    postError(main, callback, call, e);
                    return;
                } finally {
                    response.close();
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        T result;
                        try {
                            // Here parseNetworkResponse runs on the main thread over a buffered
                            // body, unlike okhttputils, which runs it on okhttp's thread over the
                            // live response.
                            result = callback.parseNetworkResponse(buffered, ID);
                        } catch (Exception e) {
                            callback.onError(call, e, ID);
                            callback.onAfter(ID);
                            return;
                        } finally {
                            buffered.close();
                        }
                        callback.onResponse(result, ID);
                        callback.onAfter(ID);
                    }
                });
            }
        });
    }

    private static <T> void postError(Handler main, final Callback<T> callback, final Call call,
                                      final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, ID);
                callback.onAfter(ID);
            }
        });
    }
}
