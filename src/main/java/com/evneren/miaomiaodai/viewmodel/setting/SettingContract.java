/*
 * Pairs a logout request, keyed by a session id, with the view callback loginOutSuc, which
 * receives the server's BaseBean reply.
 */
package com.evneren.miaomiaodai.viewmodel.setting;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;

public interface SettingContract {
    interface View extends BaseView {
        void loginOutSuc(BaseBean entity);
    }

    interface Presenter extends BasePresenter<View> {
        void loginOut(String sesstionId);
    }
}
