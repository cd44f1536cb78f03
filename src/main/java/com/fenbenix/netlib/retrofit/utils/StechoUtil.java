package com.fenbenix.netlib.retrofit.utils;

public class StechoUtil {

    /**
     * 是否给 OkHttp 加上 Stetho 的调试拦截器：不加
     */
    public static boolean isNeedStetho() {
        return false;
    }
}
