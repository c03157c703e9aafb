/*
 * Formats the current date from the device clock in the default time zone. Each call makes its own
 * SimpleDateFormat, which is not thread-safe to share.
 */
package com.ralbeto.yc.encry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    // 当前年月，如 202612
    public static String month() {
        return new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date());
    }

    // 当前日期，如 2026-12-01
    public static String dayTimeOnline() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
