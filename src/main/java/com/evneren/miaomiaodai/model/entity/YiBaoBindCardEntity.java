/*
 * Payload of yiBaoBindCard: a single requestno string, null until set.
 */
package com.evneren.miaomiaodai.model.entity;

public class YiBaoBindCardEntity {

    private String requestno;

    public String getRequestno() {
        return requestno;
    }

    public void setRequestno(String requestno) {
        this.requestno = requestno;
    }
}
