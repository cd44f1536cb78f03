/*
 * Formats bytes as upper-case two-digit hex separated by single spaces, e.g. {0x0A, (byte) 0xFF}
 * gives "0A FF".
 */
package com.fenbenix.kolinsmart.utils;

/**
 * 字节数组转十六进制文本（大写，字节间以空格分隔），用于日志
 */
public class BinaryUtils {

    public static String bytesToHexString(byte[] bytes) {
        return bytesToHexString(bytes, bytes.length);
    }

    /**
     * Only the first length bytes are printed, and zero gives an empty string.
     */
    public static String bytesToHexString(byte[] bytes, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
