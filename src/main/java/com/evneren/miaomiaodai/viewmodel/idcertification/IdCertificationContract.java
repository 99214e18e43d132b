/*
 * Defines the two halves of ID verification: each Presenter method starts one server request, and
 * the View method of the same name plus "Suc" receives its response.
 */
package com.evneren.miaomiaodai.viewmodel.idcertification;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.BooleanEntity;
import com.evneren.miaomiaodai.model.entity.OcrCheckEntity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IdCertificationContract {

    interface View extends BaseView {

        void batchUploadSuc(BaseBean baseBean);

        void userOcrCheckSuc(BaseBean<OcrCheckEntity> ocrCheckEntityBaseBean);

        void checkRealNameSuc(BaseBean<BooleanEntity> baseBean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Here the session id is a RequestBody, not a String, because it is sent as one multipart
         * part together with the two images.
         */
        void batchUpload(RequestBody sessionid, MultipartBody.Part front, MultipartBody.Part back);

        void userOcrCheck(String sessionid);

        void checkRealName(String sessionid, String realname, String idCard);
    }
}
