/*
 * Shared static holder for the IoT socket host and port and for the byte identities and token used
 * on it. Values stay until they are overwritten and are visible to every caller in the process.
 */
package com.fenbenix.netlib.retrofit.global;

/**
 * Kolin IoT socket 的地址和登录信息。KolinService 从 connection/signUp 的回答中写入；
 * 写入前没有地址（第一次连接失败后 KolinService 去 signUp），id 和 token 为 null。
 */
public class KolinGlobalAddress {
    private static String websocketIp;
    /**
     * This is an int, so it reads 0 until it is set.
     */
    private static int websocketPort;
    /* 本机 id（source） */
    private static byte[] websocketMyid;
    /* 目标 id（target） */
    private static byte[] websocketTo;
    /**
     * The arrays are stored and returned by reference, so changing an array a caller holds also
     * changes the stored value.
     */
    private static byte[] websocketToken;

    public static String getWebsocketIp() {
        return websocketIp;
    }

    public static void setWebsocketIp(String websocketIp) {
        KolinGlobalAddress.websocketIp = websocketIp;
    }

    public static int getWebsocketPort() {
        return websocketPort;
    }

    public static void setWebsocketPort(int websocketPort) {
        KolinGlobalAddress.websocketPort = websocketPort;
    }

    public static byte[] getWebsocketMyid() {
        return websocketMyid;
    }

    public static void setWebsocketMyid(byte[] websocketMyid) {
        KolinGlobalAddress.websocketMyid = websocketMyid;
    }

    public static byte[] getWebsocketTo() {
        return websocketTo;
    }

    public static void setWebsocketTo(byte[] websocketTo) {
        KolinGlobalAddress.websocketTo = websocketTo;
    }

    public static byte[] getWebsocketToken() {
        return websocketToken;
    }

    public static void setWebsocketToken(byte[] websocketToken) {
        KolinGlobalAddress.websocketToken = websocketToken;
    }
}
