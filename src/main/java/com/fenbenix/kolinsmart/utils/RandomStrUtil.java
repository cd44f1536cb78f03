/*
 * Builds a string of strLen characters, each drawn uniformly from 62 digits and ASCII letters; a
 * strLen of zero or less gives an empty string.
 */
package com.fenbenix.kolinsmart.utils;

import java.util.Random;

public class RandomStrUtil {
    public static String getRandomString(int strLen) {
        StringBuffer base = new StringBuffer("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ");
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        int range = base.length();
        for (int i = 0; i < strLen; i++) {
            sb.append(base.charAt(random.nextInt(range)));
        }
        return sb.toString();
    }
}
