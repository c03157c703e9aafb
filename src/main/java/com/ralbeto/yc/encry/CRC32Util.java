/*
 * Computes the CRC32 of a string's UTF-8 bytes as lowercase hex, with no leading zeros.
 */
package com.ralbeto.yc.encry;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class CRC32Util {

    // 字符串的 CRC32 校验值（十六进制）
    public static String mkCrc(String str) {
        CRC32 crc32 = new CRC32();
        crc32.update(str.getBytes(StandardCharsets.UTF_8));
        return Long.toHexString(crc32.getValue());
    }
}
