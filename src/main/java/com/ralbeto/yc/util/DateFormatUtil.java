package com.ralbeto.yc.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    // 按格式把日期转成文字，如 "yyyy-MM-dd HH:mm:ss"
    public static String dateToStr(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
