/*
 * MVP contract for the certification checklist screen. CertificationMainActivity implements View
 * and receives each server response through its callbacks. The activity calls the Presenter's
 * string methods with the session id read from preferences, and calls registerEvent once during
 * setup.
 */
package com.evneren.miaomiaodai.viewmodel.certificationmain;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.AuthPhoneEntity;
import com.evneren.miaomiaodai.model.entity.AuthentStatusEntity;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.LoginBean;

public interface CertificationMainContract {

    interface View extends BaseView {
        void lineSuc(BaseBean data);

        void authentStatusSuc(BaseBean<AuthentStatusEntity> data);

        void authenticationPhoneSuc(BaseBean<AuthPhoneEntity> data);

        void getauditstep(BaseBean<LoginBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        void line(String ssid);

        void authentStatus(String ssid);

        void authenticationPhone(String ssid);

        void getauditstep(String ssid);

        void registerEvent();
    }
}
