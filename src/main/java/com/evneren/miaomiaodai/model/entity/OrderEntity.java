/*
 * Payload of listusergoodsorder: a list of ListBean rows, each row holding one order with price,
 * states, goods name, picture and card fields.
 */
package com.evneren.miaomiaodai.model.entity;

import java.util.List;

public class OrderEntity {

    public List<ListBean> list;

    /**
     * createTime and cardpassExpireTime are boxed Long, so they can be null, and unboxing an unset
     * one throws NullPointerException.
     */
    public static class ListBean {
        //卡密购买的订单

        //支付的价格
        public double orderPay;
        //支付状态
        public int payState;
        //商品图片地址
        public String goodsPicDirectory;
        //卡密
        public String cardpassPwd;
        //订单创建时间
        public Long createTime;
        //订单id
        public String orderId;
        //订单状态
        public int status;
        //商品名称
        public String goodsName;
        //系统状态
        public int systemState;
        //卡号
        public String cardpassNo;
        //有效期
        public Long cardpassExpireTime;
    }
}
