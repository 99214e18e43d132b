/*
 * Declares the contract for the PreMain screen. Its Presenter issues requests, most of them keyed
 * by a session id, and its View receives each reply wrapped in BaseBean through a paired callback.
 * It covers the same goods, audit step and bank card calls as GoodsListContract. It adds balance,
 * phone authentication, membership, loan application, hot goods and recharge requests.
 */
package com.evneren.miaomiaodai.viewmodel.premain.main;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.AuthPhoneEntity;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.BeforeLoanRecharge;
import com.evneren.miaomiaodai.model.entity.BuyGoodEntity;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.GoodsEntity;
import com.evneren.miaomiaodai.model.entity.LoginBean;
import com.evneren.miaomiaodai.model.entity.MainEntity;
import com.evneren.miaomiaodai.model.entity.SubmitRechargeBeforeLoanEntity;

import java.util.List;

public interface PreMainContract {
    interface View extends BaseView {
        void balance(BaseBean<MainEntity> beanBaseReturn);

        void getauditstep(BaseBean<LoginBean> beanBaseReturn);

        /**
         * Reply to Presenter.authenticationPhone; its name does not mirror the request, unlike
         * most pairs here.
         */
        void authenticationPhoneSuc(BaseBean<AuthPhoneEntity> beanBaseReturn);

        void listgoods(BaseBean<List<GoodsEntity>> beanBaseReturn);

        void queryUserBankCard(BaseBean<CardManagerEntity> beanBaseBean);

        //会员到期提醒
        void memberOver(BaseBean beanBaseBean);

        /**
         * Like memberOver and applyLoanSuc, this callback takes a raw BaseBean with no typed
         * payload.
         */
        void ismember(BaseBean beanBaseReturn);

        void buygoods(BaseBean<BuyGoodEntity> beanBaseBean);

        //申请贷款
        void applyLoanSuc(BaseBean beanBaseBean);

        void gethotgoods(BaseBean<List<GoodsEntity>> beanBaseReturn);

        void beforeLoanRecharge(BaseBean<BeforeLoanRecharge> beanBaseReturn);

        void submitRechargeBeforeLoan(BaseBean<SubmitRechargeBeforeLoanEntity> beanBaseReturn);

    }

    interface Presenter extends BasePresenter<PreMainContract.View> {
        void balance(String sessionid);
        void getauditstep(String sessionid);
        void authenticationPhone(String sessionid);
        void listgoods();
        void memberOver(String sessionid);
        void ismember(String sessionid);
        void buygoods(String sessionId, String goodsid);
        void queryUserBankCard(String sessionId);
        /**
         * Answered by View.applyLoanSuc; borrowtimeint is the only int parameter, while the amount
         * travels as a string.
         */
        void applyLoan(String sessionId, String borrowsumstr, int borrowtimeint, String
                bankcardid);

        void gethotgoods();

        void submitRechargeBeforeLoan(String sessionId);

        void beforeLoanRecharge(String sessionId);
    }
}
