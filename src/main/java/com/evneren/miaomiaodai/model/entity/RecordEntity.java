/*
 * One date group from loanRepaymentRecord's list: groupDate labels it and recordVos holds its
 * borrow and repayment rows, all read-only.
 */
package com.evneren.miaomiaodai.model.entity;

import java.util.List;

/**
 * 借还记录, grouped by date.
 */
public class RecordEntity {

    private String groupDate;
    /**
     * Null unless filled, and the getter adds no empty-list fallback, so check it before
     * iterating.
     */
    private List<RecordVosBean> recordVos;

    public String getGroupDate() {
        return groupDate;
    }

    public List<RecordVosBean> getRecordVos() {
        return recordVos;
    }

    /**
     * statusFlag 0 due, 1 repaid, other values show the borrow date only; status is display text.
     */
    public static class RecordVosBean {
        /**
         * amount and period are strings, so they are shown as given and need parsing for
         * arithmetic.
         */
        private String amount;
        private String period;
        /**
         * Unset, statusFlag reads 0, the due case.
         */
        private int statusFlag;
        private String borrowDate;
        private String repaymentDate;
        private String status;

        public String getAmount() {
            return amount;
        }

        public String getPeriod() {
            return period;
        }

        public int getStatusFlag() {
            return statusFlag;
        }

        public String getBorrowDate() {
            return borrowDate;
        }

        public String getRepaymentDate() {
            return repaymentDate;
        }

        public String getStatus() {
            return status;
        }
    }
}
