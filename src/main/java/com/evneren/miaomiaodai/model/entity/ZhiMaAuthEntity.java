/*
 * Reply of queryAuth: a success flag, which is false when unset, and an openId.
 */
package com.evneren.miaomiaodai.model.entity;

/**
 * 芝麻授权结果
 */
public class ZhiMaAuthEntity {

    private boolean success;
    private String openId;

    public boolean isSuccess() {
        return success;
    }

    public String getOpenId() {
        return openId;
    }
}
