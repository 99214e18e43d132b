/*
 * Reply of getAppVersion, with support contacts. Compare versions by number for each dot-separated
 * part, since string order puts 1.10.0 before 1.9.0.
 */
package com.evneren.miaomiaodai.model.entity;

/**
 * 版本与客服信息; latestVersion is "x.y.z".
 */
public class UpVersionBean {

    private String latestVersion;
    //客服电话
    private String phone;
    //客服微信
    private String wchat;

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getPhone() {
        return phone;
    }

    public String getWchat() {
        return wchat;
    }
}
