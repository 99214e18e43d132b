/*
 * Holds the card-signing parameters that submitAuth's reply carries, all nested in one req_data
 * object of strings. There are no setters or constructor, so every field stays null unless filled
 * reflectively, and with no name annotations a reflective parser matches these exact snake_case
 * field names.
 */
package com.evneren.miaomiaodai.model.entity;

/**
 * 银行卡签约参数
 */
public class AuthEntity {

    /**
     * The getter returns this as-is, with no null check.
     */
    private ReqDataBean req_data;

    public ReqDataBean getReq_data() {
        return req_data;
    }

    public static class ReqDataBean {

        private String acct_name;
        private String card_no;
        private String id_no;
        private String oid_partner;
        private String risk_item;
        private String sign;
        private String sign_type;
        private String user_id;

        public String getAcct_name() {
            return acct_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getId_no() {
            return id_no;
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
    }
}
