/*
 * Pairs the sign-up screen with its presenter. The presenter sends a code request or a
 * registration and reports each server response back through the matching View callback,
 * sendCodeSuc or registerSuc.
 */
package com.evneren.miaomiaodai.viewmodel.register;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;

public interface RegisterContract {
    public interface View extends BaseView {
        public void sendCodeSuc(BaseBean baseBean);

        public void registerSuc(BaseBean baseBean);
    }

    public interface Presenter extends BasePresenter<View> {
       public void sendCode(String mobile, String smsType);

       public void register(String mobile, String pwd, String smsCode, String registerSource);
    }
}
