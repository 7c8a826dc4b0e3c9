// Stand-in for the okhttputils library (com.zhy:okhttputils): only the members this app calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives the outcome of a RequestCall, always on the main thread. parseNetworkResponse gets the
 * 2xx response (its body already read into memory) and its result goes to onResponse. Failures
 * (network errors, non-2xx codes, exceptions thrown by parseNetworkResponse) go to onError as they
 * are, not wrapped.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
