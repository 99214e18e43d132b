/*
 * Pairs the feedback view with a presenter that sends one suggestion map and passes the server's
 * raw reply back through applySuggestSuc.
 */
package com.evneren.miaomiaodai.viewmodel.feedback;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;

import java.util.Map;

/**
 * Feedback screen contract: one suggestion sent as a map.
 */
public interface FeedbackContract {
    interface View extends BaseView {
        void applySuggestSuc(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter<View> {
        void applySuggest(Map<String, String> map);
    }
}
