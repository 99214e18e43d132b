/*
 * Pairs a presenter that starts four identity-information requests with a view that receives their
 * results. Each presenter method has exactly one matching view callback whose name ends in "Suc",
 * and it is called only when that request succeeds.
 */
package com.evneren.miaomiaodai.viewmodel.idinformation;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.StringEntity;
import com.evneren.miaomiaodai.model.entity.ZhiMaResultEntity;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IdInformationContract {

  interface Presenter extends BasePresenter<View> {

    void initcompare(String sessionId, String name, String Code, String phone);

    void queryZhiMaResult(String sessionId, String name, String code, String phone);

    /**
     * The map carries the form fields as request bodies, and the single part travels alongside
     * them in the same multipart upload.
     */
    void userBaseInfo(Map<String, RequestBody> map, MultipartBody.Part requestBody);

    void livingidentifysave(Map<String, RequestBody> map, MultipartBody.Part requestBody);
  }

  interface View extends BaseView {

    void initcompareSuc(BaseBean<StringEntity> stringEntityBaseBean);

    void queryZhiMaResultSuc(BaseBean<ZhiMaResultEntity> resultEntity);

    /**
     * The two upload callbacks take a raw BaseBean, so they get no typed payload.
     */
    void userBaseInfoSuc(BaseBean hasMarryEntityBaseBean);

    void livingidentifysaveSuc(BaseBean resultEntityBaseBean);
  }
}
