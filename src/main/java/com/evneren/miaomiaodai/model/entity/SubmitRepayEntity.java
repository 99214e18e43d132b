/*
 * Reply data of submitActiveRepay: an order number, an int pay_type that selects the flow, and a
 * req_data object of strings read through getters only. No setters exist, so unset fields keep
 * Java defaults.
 */
package com.evneren.miaomiaodai.model.entity;

/**
 * 主动还款; pay_type 0 is the LianLian pre-auth with req_data, others confirm by SMS.
 */
public class SubmitRepayEntity {

    /**
     * Separate from req_data's no_order; this class does not relate the two.
     */
    private String order_no;
    /**
     * Unset, pay_type reads 0, the pre-auth case, so check req_data for null before reading it.
     */
    private int pay_type;
    private ReqDataBean req_data;

    public String getOrder_no() {
        return order_no;
    }

    public int getPay_type() {
        return pay_type;
    }

    public ReqDataBean getReq_data() {
        return req_data;
    }

    /**
     * Pre-auth request fields, including repayment number and plan, SMS parameter and ID type.
     * Every value is an opaque string that is not parsed or validated here.
     */
    public static class ReqDataBean {
        private String busi_partner;
        private String no_order;
        private String dt_order;
        private String notify_url;
        private String sign_type;
        private String user_id;
        private String id_no;
        private String acct_name;
        /**
         * A string, so the amount keeps the server's formatting and needs parsing before
         * arithmetic.
         */
        private String money_order;
        private String repayment_no;
        private String repayment_plan;
        private String id_type;
        private String sms_param;
        private String card_no;
        private String risk_item;
        private String oid_partner;
        /**
         * Passed through unchanged; nothing here computes it or checks it against the other
         * fields.
         */
        private String sign;

        public String getBusi_partner() {
            return busi_partner;
        }

        public String getNo_order() {
            return no_order;
        }

        public String getDt_order() {
            return dt_order;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public String getSign_type() {
            return sign_type;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getId_no() {
            return id_no;
        }

        public String getAcct_name() {
            return acct_name;
        }

        public String getMoney_order() {
            return money_order;
        }

        public String getRepayment_no() {
            return repayment_no;
        }

        public String getRepayment_plan() {
            return repayment_plan;
        }

        public String getId_type() {
            return id_type;
        }

        public String getSms_param() {
            return sms_param;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getRisk_item() {
            return risk_item;
        }

        public String getOid_partner() {
            return oid_partner;
        }

        public String getSign() {
            return sign;
        }
    }
}
