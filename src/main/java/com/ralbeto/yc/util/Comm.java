package com.ralbeto.yc.util;

import cn.bertsir.zbar.QrConfig;

public class Comm {

    // 本地文件目录（签名、照片、下载的 pdf / apk），以分隔符结尾，由 BaseApplication 设置
    public static String filePath = "";
    // 检查人（经营者），第三步保存后带到证据采集
    public static String JIANCHAREN = "";
    // 扫码设置
    public static QrConfig qrConfig = new QrConfig();
}
