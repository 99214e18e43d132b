/*
 * Declares the home screen's six presenter requests and six view callbacks, matched by name, each
 * callback receiving a BaseBean typed by its payload. getauditstep carries the same name on both
 * sides.
 */
package com.evneren.miaomiaodai.viewmodel.main;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.GuideEntity;
import com.evneren.miaomiaodai.model.entity.LoginBean;
import com.evneren.miaomiaodai.model.entity.MainEntity;
import com.evneren.miaomiaodai.model.entity.PreventionEntity;
import com.evneren.miaomiaodai.model.entity.ReauthenticationEntity;

import java.util.Map;

public interface MainContract {
  interface Presenter extends BasePresenter<View> {
        /**
         * unfirst is passed by the caller; MainActivity passes false after an extension is
         * saved.
         */
        void balance(boolean unfirst, String sessionid);

      /**
       * MainActivity passes an empty raw HashMap here.
       */
      void getAppActivity(Map<String, String> params);

      void reauthentication( String sessionId);

      /**
       * extendPeriod is an int, while the session id and token are strings.
       */
      void saveExtendPeriod(String sessionId, int extendPeriod, String token);

      void preventionForExtend(String sessionId);

      /**
       * MainActivity calls this on creation, on restart and after a login timeout.
       */
      void getauditstep(String sessionId);
  }
  interface View extends BaseView{
      void balanceSuc(BaseBean<MainEntity> baseBean);

      void getAppActivitySuc(BaseBean<GuideEntity> baseBean);

      void reauthenticationSuc(BaseBean<ReauthenticationEntity> baseBean);

      /**
       * Unlike the other callbacks, this BaseBean carries no payload type.
       */
      void saveExtendPeriodSuc(BaseBean baseBean);

      void preventionForExtendSuc(BaseBean<PreventionEntity> baseBean);

      /**
       * Named like the request rather than with a Suc suffix, and MainActivity uses it to set the
       * retry button's action.
       */
      void getauditstep(BaseBean<LoginBean> baseBean);
  }
}
