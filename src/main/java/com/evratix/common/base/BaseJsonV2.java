package com.evratix.common.base;

/**
 * The server's JSON envelope: a result code, a message and the data. A code of 400 or more is a failure.
 */
public class BaseJsonV2<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code < 400;
    }
}
