/*
 * Checks an account string as either a phone number of 6 to 15 digits or an email address. null
 * fails both checks.
 */
package com.fenbenix.kolinsmart.utils.kolinutils;

import java.util.regex.Pattern;

/**
 * 账号格式校验（手机号或邮箱）
 */
public class Validator {
    /* 手机号：国家码另行选择，这里只有 6 到 15 位数字 */
    private static final Pattern MOBILE = Pattern.compile("^\\d{6,15}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
