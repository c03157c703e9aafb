/*
 * Static helpers for BigDecimal money formatting and for checking whether a package is installed.
 */
package com.ralbeto.bilu.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 笔录公用方法
 */
public class ComFun {

    /**
     * 保留两位小数，如 12.5 → "12.50"
     */
    public static String getTwoPoint(double value) {
        // BigDecimal.valueOf goes through the double's shortest string, so 2.675 rounds HALF_UP to
        // "2.68"; toPlainString avoids exponent notation.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 罚款金额 = 总金额 × 比例(%)，保留两位小数
     */
    public static String sumMoney(int percent, double total) {
        // Multiplying before dividing keeps rounding to one step: 15 and 333.33 give 4999.95/100 =
        // 49.9995, which rounds to "50.00".
        return BigDecimal.valueOf(total).multiply(BigDecimal.valueOf(percent))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 判断是否安装了某个程序
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
