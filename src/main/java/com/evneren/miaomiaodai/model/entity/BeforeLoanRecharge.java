/*
 * Payload of beforeLoanRecharge: a single public code string, null until set.
 */
package com.evneren.miaomiaodai.model.entity;

public class BeforeLoanRecharge {
    public String code;

}
