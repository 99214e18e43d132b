/*
 * Pairs the personal-center view and presenter: the view calls queryInviteActivity with a session
 * id, and the presenter answers through queryInviteActivitySuc with the invite-activity response.
 */
package com.evneren.miaomiaodai.viewmodel.mycenter;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.QueryInviteActivityEntity;

public interface MyCenterContract {

    interface View extends BaseView{
        void queryInviteActivitySuc(BaseBean<QueryInviteActivityEntity> baseBean);

    }

    interface Presenter extends BasePresenter<View>{
        void queryInviteActivity(String sessionId);
    }
}
