/*
 * Status payload of HttpHelper.authentStatus, holding one int code per verification step behind a
 * plain getter and setter. Nothing here validates or limits the codes, so any value set is
 * returned unchanged. A step that was never set reads as 0, which cannot be told apart from a 0
 * that was set.
 */
package com.evneren.miaomiaodai.model.entity;

/**
 * 认证状态
 */

public class AuthentStatusEntity {

    private int operator;
    private int contact;
    private int zhima;
    private int verified;
    private int zhimaCompare;
    private int baseInfo;

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public int getContact() {
        return contact;
    }

    public void setContact(int contact) {
        this.contact = contact;
    }

    public int getZhima() {
        return zhima;
    }

    public void setZhima(int zhima) {
        this.zhima = zhima;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public int getZhimaCompare() {
        return zhimaCompare;
    }

    public void setZhimaCompare(int zhimaCompare) {
        this.zhimaCompare = zhimaCompare;
    }

    public int getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(int baseInfo) {
        this.baseInfo = baseInfo;
    }
}
