// Stand-in for the okhttputils library (com.zhy:okhttputils): only the members this app calls.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point: hands out request builders. Every request goes through one shared OkHttpClient.
 */
public class OkHttpUtils {

    private static OkHttpClient client;

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** The client every RequestCall is sent with (okhttp's default timeouts). */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
