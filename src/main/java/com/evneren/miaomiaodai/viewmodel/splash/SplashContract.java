/*
 * Pairs the splash view and presenter: getAppVersion takes a platform type, and its result comes
 * back through the view's getAppVersionSuc.
 */
package com.evneren.miaomiaodai.viewmodel.splash;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.UpVersionBean;

public interface SplashContract {
    interface View extends BaseView {
        void getAppVersionSuc(BaseBean<UpVersionBean> baseBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getAppVersion(String platformType);
    }
}
