package com.evneren.miaomiaodai.model.entity;

/**
 * 活动; address is the page to open.
 */
public class QueryActivityEntity {

    private String title;
    /**
     * Null when the reply omits it. Check before opening the page.
     */
    private String address;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }
}
