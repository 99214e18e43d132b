/*
 * Pairs the two sides of phone verification: the view calls phoneCaptcha, and the presenter
 * answers through phoneCaptchaSuc with the server's BaseBean.
 */
package com.evneren.miaomiaodai.viewmodel.phonecertification;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;

/**
 * 功能：手机运营商认证流程契约类
 */
public interface PhoneCertificationContract{

    interface Presenter extends BasePresenter<View> {
        //手机号验证码提交
        void phoneCaptcha(String sessionId, String phone, String moblieServicePassword, String captcha);
    }

    interface View extends BaseView {
       //手机号验证码返回
       void phoneCaptchaSuc(BaseBean baseBean);

    }
}
