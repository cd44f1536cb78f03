package com.fenbenix.kolinsmart.di.module.entity;

import java.io.Serializable;

/**
 * Reply envelope of the AW server: {"status":1,"code":"...","msg":"...","data":{...}}.
 * Status 1 means success. Serializable because whole replies are cached and passed between
 * screens; data must then be serializable too.
 */
public class WrapperRspEntity<T> implements Serializable {

    public int status;
    public String code;
    public String msg;
    public T data;

    public boolean isOk() {
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public String getCode() {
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
        return "WrapperRspEntity{" +
                "status=" + status +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
