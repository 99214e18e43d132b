/*
 * Payload of authenticationPhone: three public String fields, null until filled.
 */
package com.evneren.miaomiaodai.model.entity;

public class AuthPhoneEntity {

    public String userId;
    public String outUniqueId;
    public String redirectUrl;

}
