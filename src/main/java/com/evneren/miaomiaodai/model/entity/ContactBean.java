/*
 * Holds one contact as name and mobile strings, which the accessors expose under the names
 * contactName and contactPhone instead.
 */
package com.evneren.miaomiaodai.model.entity;

public class ContactBean {

    private String name;
    private String mobile;

    public String getContactName() {
        return name;
    }

    public void setContactName(String contactName) {
        this.name = contactName;
    }

    public String getContactPhone() {
        return mobile;
    }

    public void setContactPhone(String contactPhone) {
        this.mobile = contactPhone;
    }
}
