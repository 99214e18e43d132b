/*
 * Reply of queryZhiMaResult; an unset result reads false.
 */
package com.evneren.miaomiaodai.model.entity;

/**
 * 芝麻认证结果
 */
public class ZhiMaResultEntity {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
