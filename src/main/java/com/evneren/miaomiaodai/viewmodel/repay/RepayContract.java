/*
 * Defines the contract between the repayment screen and its presenter. Each Presenter request has
 * a View callback of the same name plus Suc, which receives the server's BaseBean reply. Requests
 * are keyed by a session id or a parameter map. initiativeRepayment also carries a bill id and a
 * token.
 */
package com.evneren.miaomiaodai.viewmodel.repay;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.InitiativeRepaymentEntity;
import com.evneren.miaomiaodai.model.entity.PayConfirmSmsEntity;
import com.evneren.miaomiaodai.model.entity.PreventionEntity;
import com.evneren.miaomiaodai.model.entity.RepayEntity;
import com.evneren.miaomiaodai.model.entity.SubmitRepayEntity;

import java.util.Map;

public interface RepayContract{
    interface View extends BaseView {
        void queryBillsInfoSuc(BaseBean<RepayEntity> entity);//查询待还款账单
        void queryUserBankCardSuc(BaseBean<CardManagerEntity> entity);//查询客户支付银行卡信息
        void submitActiveRepaySuc(BaseBean<SubmitRepayEntity> entity);//提交主动还款申请
        void payConfirmSmsSuc(BaseBean<PayConfirmSmsEntity> entity);
        /**
         * Unlike its neighbours, the resend callback takes an untyped BaseBean, so no specific
         * payload entity is declared for it.
         */
        void paySmSResendSuc(BaseBean entity);
        void preventionForExtendSuc(BaseBean<PreventionEntity> entity);
        void initiativeRepaymentSuc(BaseBean<InitiativeRepaymentEntity> entity);
    }

    interface Presenter extends BasePresenter<View> {
        void queryBillsInfo(String sesstionId,int repaytype);//查询待还款账单
        void queryUserBankCard(String sesstionId);//查询客户支付银行卡信息
        /**
         * The presenter passes this map straight to the data manager, so its keys and values are
         * not checked at this layer.
         */
        void submitActiveRepay(Map<String, Object> params);//提交主动还款申请
        void payConfirmSms(Map<String, Object> params);
        void paySmSResend(Map<String, Object> params);
        void preventionForExtend(String sesstionId);
        void initiativeRepayment(String sesstionId,int billsId,String token);
    }
}
