/*
 * Plain holder for a pay order: twenty private String fields, each with a setter and none with a
 * getter, so its values are read out by reflection-based serialization such as Gson in BaseHelper.
 * Unset fields stay null, and Gson omits null fields by default, so the JSON holds only the keys
 * that were set.
 */
package com.evneren.miaomiaodai.utils.llpay;

/**
 * LianLian pay order; the field names are the keys of the JSON that BaseHelper.toJSONString makes.
 */
public class PayOrder {
    private String oid_partner;
    /**
     * Because the field is a String, a value holding JSON text is written as a quoted, escaped
     * string, not as a nested object; the same holds for repayment_plan and sms_param.
     */
    private String risk_item;
    /**
     * Stored as given; the class computes no signature itself.
     */
    private String sign;
    private String sign_type;
    private String dt_order;
    private String name_goods;
    private String notify_url;
    private String busi_partner;
    private String no_order;
    private String id_type;
    private String id_no;
    private String card_no;
    private String user_id;
    /**
     * The amount is text, so its format, such as "470.00", is whatever the caller passes.
     */
    private String money_order;
    private String acct_name;
    private String info_order;
    private String valid_order;
    private String repayment_no;
    private String repayment_plan;
    private String sms_param;

    /**
     * Setters return void, so an order is filled by separate statements and can still be changed
     * before it is serialized.
     */
    public void setOid_partner(String oid_partner) {
        this.oid_partner = oid_partner;
    }

    public void setRisk_item(String risk_item) {
        this.risk_item = risk_item;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setDt_order(String dt_order) {
        this.dt_order = dt_order;
    }

    public void setName_goods(String name_goods) {
        this.name_goods = name_goods;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setBusi_partner(String busi_partner) {
        this.busi_partner = busi_partner;
    }

    public void setNo_order(String no_order) {
        this.no_order = no_order;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setMoney_order(String money_order) {
        this.money_order = money_order;
    }

    public void setAcct_name(String acct_name) {
        this.acct_name = acct_name;
    }

    public void setInfo_order(String info_order) {
        this.info_order = info_order;
    }

    public void setValid_order(String valid_order) {
        this.valid_order = valid_order;
    }

    public void setRepayment_no(String repayment_no) {
        this.repayment_no = repayment_no;
    }

    public void setRepayment_plan(String repayment_plan) {
        this.repayment_plan = repayment_plan;
    }

    public void setSms_param(String sms_param) {
        this.sms_param = sms_param;
    }
}
