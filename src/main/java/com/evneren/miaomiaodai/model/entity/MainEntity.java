/*
 * Home-screen data from balance: current loan amount, available and credit balances, repayment
 * amount and times, and an overdue flag, all read-only.
 */
package com.evneren.miaomiaodai.model.entity;

/**
 * 首页额度与借款; amount 0 means no outstanding loan.
 */
public class MainEntity {

    private double amount;
    private double availableBalance;
    private double creditBalance;
    /**
     * Unset, overdueMark reads false, so a missing value looks the same as not overdue.
     */
    private boolean overdueMark;
    private double repaymentAmount;
    /**
     * Times are strings, shown as received.
     */
    private String repaymentTime;
    private String loanTime;

    public double getAmount() {
        return amount;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public double getCreditBalance() {
        return creditBalance;
    }

    public boolean isOverdueMark() {
        return overdueMark;
    }

    public double getRepaymentAmount() {
        return repaymentAmount;
    }

    public String getRepaymentTime() {
        return repaymentTime;
    }

    public String getLoanTime() {
        return loanTime;
    }
}
