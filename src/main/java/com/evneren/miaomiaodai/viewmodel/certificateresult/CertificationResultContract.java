/*
 * Defines the two sides of this screen: the presenter's three requests (review status, recharge,
 * bank card list) and the view's three callbacks that receive each server response.
 */
package com.evneren.miaomiaodai.viewmodel.certificateresult;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.ArtificialAuthentStatusEntity;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.RechargeEntity;

import java.util.Map;

public interface CertificationResultContract {

    /**
     * Each method receives the raw BaseBean response; checking whether it succeeded is left to the
     * implementation.
     */
    interface View extends BaseView {

        /**
         * 人工审核查询
         * @param artificialAuthentStatusEntityBaseBean
         */
        void artificialAuthentStatusSuc(BaseBean<ArtificialAuthentStatusEntity> artificialAuthentStatusEntityBaseBean);

        /**
         * 充值回调
         * @param rechargeEntityBaseBean
         */
        void submitRechargeSuc(BaseBean<RechargeEntity> rechargeEntityBaseBean);

        /**
         * 查询银行卡
         * @param cardManagerEntityBaseBean
         */
        void queryUserBankCard(BaseBean<CardManagerEntity> cardManagerEntityBaseBean);

    }

    /**
     * Each request ends by calling the View method of the matching kind; the activity passes the
     * stored session id as the argument of every call.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 人工审核查询
         * @param sessionId
         */
        void artificialAuthentStatus(String sessionId);

        /**
         * 充值
         * @param map
         */
        void submitRecharge(Map<String, String> map);

        /**
         * 查询银行卡
         * @param id
         */
        void queryUserBankCard(String id);

    }

}
