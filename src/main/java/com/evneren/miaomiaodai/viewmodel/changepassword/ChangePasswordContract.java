/*
 * Declares the view callback and presenter call for changing a password, with the request
 * parameters passed as a string map.
 */
package com.evneren.miaomiaodai.viewmodel.changepassword;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;

import java.util.Map;

public class ChangePasswordContract {
    interface View extends BaseView{
        void updatePwdSuc(BaseBean baseBean);
    }

    interface Presenter extends BasePresenter<View>{
        void updatePwd(Map<String, String> map);
    }
}
