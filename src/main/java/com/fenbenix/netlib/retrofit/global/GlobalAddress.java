/*
 * Reads the WebSocket and IoT hosts and ports from Java system properties once, when the class
 * loads, falling back to loopback defaults, and exposes them read-only.
 */
package com.fenbenix.netlib.retrofit.global;

/**
 * AW WebSocket 地址、端口，以及配网时发给新主机的 IoT 地址、端口。
 * 默认指向本机，可用系统属性改写（在类加载前设置）。
 */
public class GlobalAddress {
    /* 与端口以 ":" 拼接成 WebSocket 的 URL */
    private static String webSocketAddress = System.getProperty("kolinsmart.ws.address", "ws://127.0.0.1");
    /**
     * Integer.getInteger falls back to 8082 when the property is missing and also when it is not a
     * valid number.
     */
    private static int webSocketPort = Integer.getInteger("kolinsmart.ws.port", 8082);
    /* IP（按字节发送）或域名（按字符串发送） */
    private static String iotAddress = System.getProperty("kolinsmart.iot.address", "127.0.0.1");
    private static int iotPort = Integer.getInteger("kolinsmart.iot.port", 8083);

    public static String getWebSocketAddress() {
        return webSocketAddress;
    }

    public static int getWebSocketPort() {
        return webSocketPort;
    }

    public static String getIotAddress() {
        return iotAddress;
    }

    public static int getIotPort() {
        return iotPort;
    }
}
