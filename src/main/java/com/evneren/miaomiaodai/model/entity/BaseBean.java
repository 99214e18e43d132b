package com.evneren.miaomiaodai.model.entity;

/**
 * Envelope of every reply: code 1 is success, 9999 an expired session; data holds the payload.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    /**
     * Stays null when the reply has no payload, as for the untyped BaseBean results.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
