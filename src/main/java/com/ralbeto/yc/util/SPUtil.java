package com.ralbeto.yc.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {

    private static final String NAME = "yc";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static String getUserId(Context context) {
        return getString(context, "userId");
    }

    public static String getUserName(Context context) {
        return getString(context, "userName");
    }

    public static String getCompany(Context context) {
        return getString(context, "company");
    }

    public static String getCompanyId(Context context) {
        return getString(context, "companyId");
    }

    public static String getCompanyName(Context context) {
        return getString(context, "companyName");
    }

    public static String getArea(Context context) {
        return getString(context, "area");
    }
}
