/* Stand-in for Alibaba Cloud push (not served by any registry): no push service exists here, so every call
   answers onFailed on the main thread. */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {

    private static volatile Context appContext;

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void bindAccount(final String account, final CommonCallback callback) {
            if (callback == null) {
                return;
            }
            final boolean initialised = appContext != null;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!initialised) {
                        callback.onFailed("PUSH_NOT_INITIALIZED",
                                "PushServiceFactory.init(Context) was not called");
                    } else {
                        callback.onFailed("PUSH_UNAVAILABLE",
                                "no push service is available; account " + account + " was not bound");
                    }
                }
            });
        }
    };

    /** Called by the Application; remembers that the push stand-in was set up. */
    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
