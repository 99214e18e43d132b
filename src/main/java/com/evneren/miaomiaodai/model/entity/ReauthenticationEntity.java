/*
 * Empty payload type of reauthentication, so that reply holds no typed data.
 */
package com.evneren.miaomiaodai.model.entity;

public class ReauthenticationEntity {

}
