/*
 * Payload of bindingBank: one int bindChannel code, 0 until set, behind accessors.
 */
package com.evneren.miaomiaodai.model.entity;

public class BindCardEntity {

    private int bindChannel;

    public int getBindChannel() {
        return bindChannel;
    }

    public void setBindChannel(int bindChannel) {
        this.bindChannel = bindChannel;
    }
}
