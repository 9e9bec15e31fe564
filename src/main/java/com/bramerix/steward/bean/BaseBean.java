/*
 * Envelope for every server answer; ApiCallback decides by httpCode whether data or msg is passed
 * on.
 */
package com.bramerix.steward.bean;

/**
 * The server's answer: a code (200 for success), a message and the data.
 */
public class BaseBean<T> {
    private int httpCode;
    private String msg;
    private T data;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
