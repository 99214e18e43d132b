/*
 * Reply data of submitRecharge: a top-level int payType and one req_data object with two groups of
 * string fields. The public camelCase fields are read directly, and the private snake_case fields
 * are read through getters. Nothing in this class sets any of them.
 */
package com.evneren.miaomiaodai.model.entity;

/**
 * Payment request: payType 1 reads req_data through the getters, payType 2 through the public
 * fields; the inner String payType is a separate key.
 */
public class RechargeEntity {

    /**
     * Public and non-final, so any code can reassign it; unset, it reads 0, which is neither 1 nor
     * 2.
     */
    public int payType;
    private ReqDataBean req_data;

    public ReqDataBean getReq_data() {
        return req_data;
    }

    public static class ReqDataBean {

        /**
         * The public fields have no getters and default to null; read them directly.
         */
        public String orderId;
        public String backUrl;
        public String amt;
        public String iDcardType;
        public String iDNo;
        public String userName;
        public String cardNo;
        public String userId;
        public String payType;
        public String mchntCd;
        public String key;

        /**
         * These private fields are reachable only through the getters below.
         */
        private String acct_name;
        private String busi_partner;
        private String dt_order;
        private String id_no;
        private String info_order;
        /**
         * money_order is a string, so the amount keeps the server's formatting and needs parsing
         * before arithmetic.
         */
        private String money_order;
        private String name_goods;
        private String no_order;
        private String notify_url;
        private String oid_partner;
        private String risk_item;
        /**
         * sign and sign_type are carried as received; nothing here builds or checks the signature.
         */
        private String sign;
        private String sign_type;
        private String user_id;
        private String card_no;

        public String getAcct_name() {
            return acct_name;
        }

        public String getBusi_partner() {
            return busi_partner;
        }

        public String getDt_order() {
            return dt_order;
        }

        public String getId_no() {
            return id_no;
        }

        public String getInfo_order() {
            return info_order;
        }

        public String getMoney_order() {
            return money_order;
        }

        public String getName_goods() {
            return name_goods;
        }

        public String getNo_order() {
            return no_order;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public String getOid_partner() {
            return oid_partner;
        }

        public String getRisk_item() {
            return risk_item;
        }

        public String getSign() {
            return sign;
        }

        public String getSign_type() {
            return sign_type;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getCard_no() {
            return card_no;
        }
    }
}
