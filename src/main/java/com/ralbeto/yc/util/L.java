package com.ralbeto.yc.util;

import java.util.Map;

public class L {

    // 请求地址和参数拼成 url?key=value&...
    public static String sout(String url, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        String separator = "?";
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.append(separator).append(entry.getKey()).append("=").append(entry.getValue());
                separator = "&";
            }
        }
        return builder.toString();
    }

    public static void syparams(String url, Map<String, String> params) {
        MLog.d(sout(url, params));
    }
}
