package com.evneren.miaomiaodai.model.entity;

import java.io.Serializable;

/**
 * 邀请活动; passed on in a Bundle, hence Serializable.
 */
public class QueryInviteActivityEntity implements Serializable {

    /**
     * Any added field must also be Serializable, or putting this in a Bundle fails.
     */
    private String address;

    public String getAddress() {
        return address;
    }
}
