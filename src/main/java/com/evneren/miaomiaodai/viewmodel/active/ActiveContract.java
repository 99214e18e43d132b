/*
 * Declares how the list screen and ActivePresenter talk: the presenter takes a session id and
 * answers through queryActivitySuc or BaseView's onError.
 */
package com.evneren.miaomiaodai.viewmodel.active;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.QueryActivityEntity;

import java.util.List;

/**
 * Pairs the activity list with its presenter.
 */
public interface ActiveContract {

    interface View extends BaseView {
        /**
         * Gets the raw reply, and the view itself checks success and emptiness.
         */
        void queryActivitySuc(BaseBean<List<QueryActivityEntity>> baseBean);
    }

    interface Presenter extends BasePresenter<View> {
        void queryActivity(String sessionId);
    }
}
