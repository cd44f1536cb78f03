/*
 * Names the broadcast action, and the key of its extra, shared by the sender and the receivers of
 * the token-invalid notice.
 */
package com.fenbenix.netlib.retrofit.global;

/**
 * 网络模块的广播约定：登录凭证失效时发出 BRO_ACTION_TOKEN_INVALID，ERRORCODE 带失效原因。
 */
public class NetModuleInit {
    public static final String BRO_ACTION_TOKEN_INVALID = "com.fenbenix.kolinsmart.action.TOKEN_INVALID";
    public static final String ERRORCODE = "errorCode";
}
