/*
 * Single-token reply of prevention and preventionForExtend; token is null unless filled.
 */
package com.evneren.miaomiaodai.model.entity;

/**
 * 防重复提交令牌
 */
public class PreventionEntity {

    private String token;

    public String getToken() {
        return token;
    }
}
