/*
 * Converts a string to pinyin with ETPyin.Pyin in mode 2, falling back to ETPyinEx.Pyin when an
 * UnsupportedEncodingException is thrown.
 */
package com.fenbenix.kolinsmart.utils;

import et.song.jni.ETPyin;
import et.song.jni.ETPyinEx;

import java.io.UnsupportedEncodingException;

public class PingYinUtil {
    public static String getPingYin(String orig){
        try {
            return ETPyin.Pyin(orig,2);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return ETPyinEx.Pyin(orig);
        }
    }
}
