/*
 * One coupon in the ArrayList that querycoupon returns. It is read-only, so unset fields keep Java
 * defaults, and an unset status reads 0, the usable value.
 */
package com.evneren.miaomiaodai.model.entity;

/**
 * 优惠券; status 0 usable, 1 used, 2 expired, 3 shown but not selectable.
 */
public class CouponEntity {

    private int userCouponId;
    /**
     * A double, so sums such as 0.1 + 0.2 give 0.30000000000000004; round before display.
     */
    private double couponValue;
    private int status;
    private String remark;
    private String couponName;
    //到期时间(毫秒)
    private long endTime;

    public int getUserCouponId() {
        return userCouponId;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getCouponName() {
        return couponName;
    }

    public long getEndTime() {
        return endTime;
    }
}
