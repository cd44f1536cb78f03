/*
 * Null-tolerant string helpers: isEmpty treats whitespace-only strings as empty, isEquals counts
 * two nulls as equal but null and any string as different, and convertNull2Empty maps null to "".
 */
package com.fenbenix.kolinsmart.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类说明  字符串处理
 */
public class StringUtils {
    public static boolean isEmpty(String str){
        return (str==null||"".equals(str.trim()));
    }

    public static boolean isNotEmpty(String str){
        return !isEmpty(str);
    }

    public static boolean isEquals(String str, String compare){
        if(str==null){
            return compare==null;
        }else{
            return str.equals(compare);
        }
    }

    public static boolean isNotEquals(String str, String compare){
        return !isEquals(str, compare);
    }

    public static boolean isContainChinese(String str){
        if(TextUtils.isEmpty(str)){
            return false;
        }
        // Matches one character between U+4E00 and U+9FA5, so a single such character anywhere in
        // the string makes the result true.
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    public static String convertNull2Empty(String str){
        return str==null ? "" : str;
    }
}
