/*
 * Pairs the ZhiMa view and presenter so that each presenter request has a matching view callback.
 * auth goes to auth, queryAuth to queryAuthSuc and zmScoreSave to zmScoreSaveSuc. ZhiMaPresenter
 * calls these callbacks with the raw server result.
 */
package com.evneren.miaomiaodai.viewmodel.zhima;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.StringEntity;
import com.evneren.miaomiaodai.model.entity.ZhiMaAuthEntity;

public interface ZhiMaContract {
    interface View extends BaseView {
        void auth(BaseBean<StringEntity> zhiMaEntityBaseBean);

        void queryAuthSuc(BaseBean<ZhiMaAuthEntity> baseBean);

        void zmScoreSaveSuc(BaseBean baseBean);

    }

    interface Presenter extends BasePresenter<View> {
        void auth(String sessionid, String type, String realname, String idcard, String phone);

        void queryAuth(String sessionid, String realname, String idcard, String phone);

        void  zmScoreSave(String sessionid, String realname, String idcard, String phone,String zmScore);

    }
}
