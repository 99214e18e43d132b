/*
 * Payload of HttpHelper.buygoods: an int payType beside a nested req_data block of public String
 * fields, each null until filled.
 */
package com.evneren.miaomiaodai.model.entity;

public class BuyGoodEntity {

    public int payType;
    public BuyGoodsReq req_data;

    /**
     * Every field is a String, amounts and dates included. Several pairs differ only in naming
     * style, such as user_id and userId or card_no and cardNo, and nothing keeps them in step.
     * payType is also a String here but an int on the outer object.
     */
    public static class BuyGoodsReq {

        public String busi_partner;
        public String dt_order;
        public String no_order;
        public String money_order;
        public String name_goods;
        public String info_order;
        public String notify_url;

        public String valid_order;
        public String user_id;
        public String iDNo;
        public String acct_name;
        public String card_no;
        public String risk_item;
        public String key;
        public String sign;
        public String sign_type;

        public String orderId;
        public String payType;
        public String amt;
        public String userId;
        public String mchntCd;
        public String oid_partner;
        public String id_no;
        public String backUrl;
        public String userName;
        public String iDcardType;
        public String cardNo;

    }
}
