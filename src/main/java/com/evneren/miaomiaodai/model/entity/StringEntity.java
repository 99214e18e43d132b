package com.evneren.miaomiaodai.model.entity;

/**
 * A single url to open.
 */
public class StringEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
