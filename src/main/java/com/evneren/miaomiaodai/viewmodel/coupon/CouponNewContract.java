/*
 * Defines the coupon screen's contract. The presenter's querycoupon takes a session id, and the
 * view receives the server response through querycouponSuc.
 */
package com.evneren.miaomiaodai.viewmodel.coupon;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CouponEntity;

import java.util.ArrayList;

public class CouponNewContract {

    public interface View extends BaseView {
        void querycouponSuc(BaseBean<ArrayList<CouponEntity>> baseBean);
    }

    interface Presenter extends BasePresenter<View> {
        void querycoupon(String userSession);
    }
}
