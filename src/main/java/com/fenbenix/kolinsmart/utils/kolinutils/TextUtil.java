/*
 * Checks that a MAC address is exactly twelve hex digits, then rebuilds it with a separator
 * between each pair of digits.
 */
package com.fenbenix.kolinsmart.utils.kolinutils;

import java.util.regex.Pattern;

/**
 * Text类型的一些格式转换
 */
public class TextUtil {
    /**
     * 格式化mac地址加：
     */
    public static String formatMac(String mac, String separator) {
        Pattern pattern = Pattern.compile("[0-9a-fA-F]{12}");
        if (!pattern.matcher(mac).matches())
            throw new IllegalArgumentException("mac format is error");
        StringBuilder sb = new StringBuilder();
        // Appends the separator after odd indices 1, 3, 5, 7 and 9, so "AABBCCDDEEFF" with ":"
        // becomes "AA:BB:CC:DD:EE:FF", with no separator after the final index 11.
        for (int i = 0; i < 12; i++) {
            sb.append(mac.charAt(i));
            if ((i & 0x01) == 0x01 && i <= 9)
                sb.append(separator);
        }
        return sb.toString();
    }
}
