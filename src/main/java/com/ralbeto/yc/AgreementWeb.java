/*
 * Shows the agreement page bundled with the app in a WebView, under a toolbar titled as the user
 * agreement.
 */
package com.ralbeto.yc;

import android.os.Bundle;
import android.webkit.WebView;

import com.ralbeto.yc.util.BaseActivity;

/**
 * 用户协议，页面随应用放在 assets 中。
 */
public class AgreementWeb extends BaseActivity {

    WebView webView;

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_agreement_web;
    }

    @Override
    protected void initView() {
        toolBarLeftState = "V";
        toolBarName = "用户协议";
        webView = findViewById(R.id.webView);
    }

    @Override
    protected void initData() {
        // The page is loaded from the APK's assets, so no network is needed.
        webView.loadUrl("file:///android_asset/agreement.html");
    }
}
