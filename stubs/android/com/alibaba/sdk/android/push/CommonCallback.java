/* Stand-in for Alibaba Cloud push (not served by any registry): no push service exists here,
   so calls answer onFailed. */
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
