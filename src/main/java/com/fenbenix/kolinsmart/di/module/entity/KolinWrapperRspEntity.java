package com.fenbenix.kolinsmart.di.module.entity;

/**
 * Reply envelope of the Kolin server (/v1/app/...): {"code":200,"msg":"...","data":{...}}.
 * Failures carry the codes listed in KolinNetErrorCode (2001 and up).
 */
public class KolinWrapperRspEntity<T> {

    /** The code the Kolin server gives a successful reply. */
    public static final int CODE_OK = 200;

    public int code;
    public String msg;
    public T data;

    public boolean isOk() {
        return code == CODE_OK;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "KolinWrapperRspEntity{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
