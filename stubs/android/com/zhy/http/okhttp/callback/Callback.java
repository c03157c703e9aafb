/* Stand-in for com.zhy okhttputils (not served by any registry): only the members this app calls, on okhttp3. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Base of the request callbacks: parse runs off the main thread, onError/onResponse on it. */
public abstract class Callback<T> {

    /** Turns a successful (2xx) response into the result; runs on okhttp's thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
