// Stand-in for the okhttputils library (com.zhy:okhttputils): only the members this app calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Builds a POST with an application/x-www-form-urlencoded body. With no params the body is an
 * empty form.
 */
public class PostFormBuilder {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    /**
     * Throws IllegalArgumentException for a bad URL, and NullPointerException (from okhttp's
     * FormBody) for a null param value.
     */
    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        if (url == null) {
            throw new IllegalArgumentException("bad url: null");
        }
        return new RequestCall(new Request.Builder().url(url).post(form.build()).build());
    }
}
