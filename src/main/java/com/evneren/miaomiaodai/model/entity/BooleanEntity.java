/*
 * Payload of checkRealName: a single check_result flag, false until set, read through
 * isCheck_result.
 */
package com.evneren.miaomiaodai.model.entity;

/**
 * 用户实名认证(姓名+身份证号)
 */
public class BooleanEntity {
    private boolean check_result;

    public boolean isCheck_result() {
        return check_result;
    }

    public void setCheck_result(boolean check_result) {
        this.check_result = check_result;
    }
}
