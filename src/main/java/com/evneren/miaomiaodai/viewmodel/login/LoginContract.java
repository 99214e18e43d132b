package com.evneren.miaomiaodai.viewmodel.login;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.LoginBean;

/**
 * Login screen contract; the view receives the raw reply and checks success itself.
 */
public interface LoginContract {
    interface View extends BaseView {
        /**
         * Called with every reply that arrives without a network error, including a refused login.
         */
        void loginSuc(BaseBean<LoginBean> baseBean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * pwd arrives already RSA-encrypted from the view.
         */
        void login(String mobile, String pwd);
    }
}
