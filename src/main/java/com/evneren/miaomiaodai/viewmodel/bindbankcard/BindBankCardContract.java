/*
 * Defines the two halves of the bind-card screen. The Presenter takes request parameters as maps,
 * and the View gets each reply, wrapped in a BaseBean, through a matching success callback, one
 * callback for each Presenter method.
 */
package com.evneren.miaomiaodai.viewmodel.bindbankcard;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.AuthEntity;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.BindCardEntity;
import com.evneren.miaomiaodai.model.entity.RechargeEntity;
import com.evneren.miaomiaodai.model.entity.UpdateAgreeNoEntity;
import com.evneren.miaomiaodai.model.entity.YiBaoBindCardEntity;

import java.util.Map;

public interface BindBankCardContract {
    interface View extends BaseView{
        void bindingBankSuc(BaseBean<BindCardEntity> bindCardEntityBaseBean);
        void submitRechargeSuc(BaseBean<RechargeEntity> rechargeEntityBaseBean);
        void submitAuthSuc(BaseBean<AuthEntity> authEntityBaseBean);
        void updateCardAgreeNoSuc(BaseBean<UpdateAgreeNoEntity> agreeNoEntityBaseBean);
        /**
         * The two SMS callbacks take a raw BaseBean with no entity type, so the view gets no typed
         * payload for these replies.
         */
        void bindCardSmSconfirmSuc(BaseBean baseBean);
        void bindCardSmSResendSuc(BaseBean baseBean);
        void yiBaoBindCardSuc(BaseBean<YiBaoBindCardEntity> baseBean);
    }

    interface Presenter extends BasePresenter<BindBankCardContract.View>{

        void updateCardAgreeNo(Map<String,String> map);
        void bindingBank(Map<String,String> map);
        void submitAuth(Map<String,String> map);
        void submitRecharge(Map<String,String> map);
        /**
         * The two SMS requests and yiBaoBindCard take Object-valued maps, while the four requests
         * above take String-valued ones.
         */
        void bindCardSmSconfirm(Map<String,Object> map);
        void bindCardSmSResend(Map<String,Object> map);
        void yiBaoBindCard(Map<String,Object> map);
    }
}
