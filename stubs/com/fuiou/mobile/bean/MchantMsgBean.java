/* Stand-in for the Fuiou pay SDK's order bean (payment service): holds the order fields. */
package com.fuiou.mobile.bean;

public class MchantMsgBean {
    /**
     * These fields are only stored. FyPay.pay here ignores the bean, unlike the SDK, which pays
     * with these fields.
     */
    private String orderId, backUrl, amt, iDcardType, iDNo, userName, cardNo, userId, payType, mchntCd, key;

    public void setOrderId(String orderId) { this.orderId = orderId; }

    public void setBackUrl(String backUrl) { this.backUrl = backUrl; }

    public void setAmt(String amt) { this.amt = amt; }

    public void setIDcardType(String iDcardType) { this.iDcardType = iDcardType; }

    public void setIDNo(String iDNo) { this.iDNo = iDNo; }

    public void setUserName(String userName) { this.userName = userName; }

    public void setCardNo(String cardNo) { this.cardNo = cardNo; }

    public void setUserId(String userId) { this.userId = userId; }

    public void setPayType(String payType) { this.payType = payType; }

    public void setMchntCd(String mchntCd) { this.mchntCd = mchntCd; }

    public void setKey(String key) { this.key = key; }
}
