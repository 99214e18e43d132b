/*
 * Bills from queryBillsInfo. Each BillsBean has an id, the amount due split into principal,
 * interest and overdue fine, the amount already repaid, an extension fee with its day count, and a
 * repayment time, all read-only.
 */
package com.evneren.miaomiaodai.model.entity;

import java.util.List;

/**
 * 账单
 */
public class RepayEntity {

    /**
     * Null unless filled; the getter returns it without an empty-list fallback.
     */
    private List<BillsBean> bills;

    public List<BillsBean> getBills() {
        return bills;
    }

    /**
     * Amounts are doubles, so a total such as 0.1 + 0.2 gives 0.30000000000000004; round when
     * displaying or comparing.
     */
    public static class BillsBean {
        private int id;
        //应还总额
        private double payableAmout;
        //逾期费
        private double overdueFine;
        //本金
        private double repaymentCorpus;
        //利息
        private double repaymentInterest;
        //已还金额
        private double repayedAmount;
        //展期费用
        private double extendPeriodAmount;
        //展期天数
        private int extendPeriod;
        //还款时间(毫秒)
        private long repaymentTime;

        public int getId() {
            return id;
        }

        /**
         * The field's spelling is the key it is filled from, so keep it unchanged when renaming
         * the getter.
         */
        public double getPayableAmout() {
            return payableAmout;
        }

        public double getOverdueFine() {
            return overdueFine;
        }

        public double getRepaymentCorpus() {
            return repaymentCorpus;
        }

        public double getRepaymentInterest() {
            return repaymentInterest;
        }

        public double getRepayedAmount() {
            return repayedAmount;
        }

        public double getExtendPeriodAmount() {
            return extendPeriodAmount;
        }

        public int getExtendPeriod() {
            return extendPeriod;
        }

        public long getRepaymentTime() {
            return repaymentTime;
        }
    }
}
