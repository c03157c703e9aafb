/* Stand-in for com.zhy okhttputils (not served by any registry): only the members this app calls, on okhttp3. */
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/** Delivers the response body as a String. */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body() != null ? response.body().string() : "";
    }
}
