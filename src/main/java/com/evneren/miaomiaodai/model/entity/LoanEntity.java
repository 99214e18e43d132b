/*
 * One loan product from the list that products returns, with amount, term, fees, interest, amount
 * received and repayment time. It is read-only, with no setters.
 */
package com.evneren.miaomiaodai.model.entity;

/**
 * 借款产品
 */
public class LoanEntity {

    /**
     * Unset, productId reads 0. Amounts are doubles, and the term and repayment time are plain
     * strings shown as received.
     */
    private int productId;
    //借款金额
    private double amount;
    //借款期限
    private String loanDate;
    //服务费
    private double serviceFees;
    //利息
    private double grossInterest;
    //到账金额
    private double realAmount;
    //还款时间
    private String repaymentTime;

    public int getProductId() {
        return productId;
    }

    public double getAmount() {
        return amount;
    }

    public String getLoanDate() {
        return loanDate;
    }

    public double getServiceFees() {
        return serviceFees;
    }

    public double getGrossInterest() {
        return grossInterest;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public String getRepaymentTime() {
        return repaymentTime;
    }
}
