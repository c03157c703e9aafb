package com.ralbeto.yc.util;

public class IdUtils {

    // 待办消息数，登录后由角标接口写入
    public static int COUNT = 0;
}
