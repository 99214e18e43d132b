/*
 * Payload of submitRechargeBeforeLoan: an int payType plus a nested req_data block of public
 * String fields, each null until filled.
 */
package com.evneren.miaomiaodai.model.entity;

public class SubmitRechargeBeforeLoanEntity {

    public int payType;
    public ReqDataBean req_data;

    /**
     * Unlike the request block in BuyGoodEntity, this one has url_return and no valid_order, so
     * the two types cannot be swapped field for field.
     */
    public static class ReqDataBean {
        public String amt;
        public String userId;
        public String userName;
        public String mchntCd;
        public String oid_partner;
        public String sign;
        public String sign_type;
        public String key;
        public String user_id;
        public String acct_name;
        public String id_no;
        public String iDNo;
        public String iDcardType;
        public String card_no;
        public String cardNo;
        public String busi_partner;
        public String no_order;
        public String dt_order;
        public String money_order;
        public String notify_url;
        public String url_return;
        public String backUrl;
        public String name_goods;
        public String info_order;
        public String orderId;
        public String payType;
        public String risk_item;

    }
}
