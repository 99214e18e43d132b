/*
 * Declares how the bank-card screen and BankCardPresenter talk: a session-id query answered
 * through queryUserBankCardSuc.
 */
package com.evneren.miaomiaodai.viewmodel.bankcard;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;

/**
 * Pairs the bank-card screen with its presenter.
 */
public interface BankCardContract {

    interface View extends BaseView {
        /**
         * Gets the raw reply; success and card presence are checked in the view.
         */
        void queryUserBankCardSuc(BaseBean<CardManagerEntity> baseBean);
    }

    interface Presenter extends BasePresenter<View> {
        void queryUserBankCard(String sessionId);
    }
}
