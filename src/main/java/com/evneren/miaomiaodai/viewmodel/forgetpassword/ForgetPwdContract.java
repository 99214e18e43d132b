/*
 * Pairs the forgotten-password view and presenter. sendCode and forgotPwd go out, and sendCodeSuc
 * and forgotPwdSuc bring each raw server reply back to the view, which judges success.
 */
package com.evneren.miaomiaodai.viewmodel.forgetpassword;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;

import java.util.Map;

/**
 * Forgotten-password screen contract: an SMS code, then the new password.
 */
public interface ForgetPwdContract {
    interface View extends BaseView {
        void sendCodeSuc(BaseBean baseBean);

        void forgotPwdSuc(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * smsType selects the kind of code; the activity passes its forgotten-password type.
         */
        void sendCode(String mobile, String smsType);

        void forgotPwd(Map<String, String> map);
    }
}
