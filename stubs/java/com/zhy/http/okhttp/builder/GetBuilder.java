// Stand-in for the okhttputils library (com.zhy:okhttputils): only the members this app calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds a GET request. The params are added to the URL's query (after any query the URL already
 * carries), percent-encoded.
 */
public class GetBuilder {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** A null value is sent as the text "null". */
    public GetBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    /** Throws IllegalArgumentException when the URL is missing or not an http(s) URL. */
    public RequestCall build() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new RequestCall(new Request.Builder().url(urlBuilder.build()).get().build());
    }
}
