/*
 * Keeps the Kolin server base address, read from a system property at class load and writable at
 * run time.
 */
package com.fenbenix.netlib.retrofit.global;

/**
 * Kolin 服务器地址（不以 / 结尾：调用方拼接 "/" + 路径）。默认指向本机，可用系统属性改写。
 */
public class KolinNetGlobal {
    public static String RX_BASE_URL = System.getProperty("kolinsmart.kolin.url", "http://127.0.0.1:8081");
}
