/*
 * Payload of HttpHelper.initiativeRepayment: an int payType with a nested req_data block of public
 * String fields. The block has the same field names as BuyGoodEntity.BuyGoodsReq but is a separate
 * type.
 */
package com.evneren.miaomiaodai.model.entity;

public class InitiativeRepaymentEntity {

    public int payType;
    public ReqDataBean req_data;

    /**
     * Because this is a distinct class, a field added to BuyGoodsReq does not appear here; both
     * must be edited to stay matching.
     */
    public static class ReqDataBean {

        public String amt;
        public String userId;
        public String userName;
        public String mchntCd;
        public String key;
        public String oid_partner;
        public String user_id;
        public String id_no;
        public String iDNo;
        public String acct_name;
        public String busi_partner;
        public String no_order;
        public String dt_order;
        public String money_order;
        public String name_goods;
        public String valid_order;
        public String notify_url;
        public String risk_item;
        public String info_order;
        public String backUrl;
        public String iDcardType;
        public String orderId;
        public String cardNo;
        public String card_no;
        public String payType;
        public String sign;
        public String sign_type;
    }
}
