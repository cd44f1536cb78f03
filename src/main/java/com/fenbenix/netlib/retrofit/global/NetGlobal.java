/*
 * Keeps the AW server base address, whose default ends in a slash, and the update package address.
 * Both are read from system properties at class load and are public for rewriting.
 */
package com.fenbenix.netlib.retrofit.global;

/**
 * AW 服务器地址。默认指向本机（loopback），可用 Java 系统属性改写（在类加载前设置）。
 * RX_BASE_URL 可在运行时改写（调试用的服务器选择），改写后需 AWApi.resetBaseUrl()。
 */
public class NetGlobal {
    public static String RX_BASE_URL = System.getProperty("kolinsmart.aw.url", "http://127.0.0.1:8080/");

    /* 新版本安装包的下载地址，版本检查时由服务器的回答改写 */
    public static String DOWN_URL = System.getProperty("kolinsmart.down.url", "http://127.0.0.1:8080/app.apk");
}
