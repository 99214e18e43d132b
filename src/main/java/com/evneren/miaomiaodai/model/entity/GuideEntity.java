package com.evneren.miaomiaodai.model.entity;

/**
 * App活动页; address is the page to open.
 */
public class GuideEntity {

    /**
     * Null when the reply omits it. Check before opening.
     */
    private String address;

    public String getAddress() {
        return address;
    }
}
