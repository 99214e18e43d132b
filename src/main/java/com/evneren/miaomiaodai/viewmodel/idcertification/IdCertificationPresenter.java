/*
 * Sends the three ID verification requests through DataManager, all in the same way. Progress is
 * shown when the request is subscribed, the view gets the response, and then progress is hidden.
 * On any error, progress is hidden with the network-retry message and the view gets no result
 * callback. Each subscription is handed to RxPresenter's addSubscribe.
 */
package com.evneren.miaomiaodai.viewmodel.idcertification;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.BooleanEntity;
import com.evneren.miaomiaodai.model.entity.OcrCheckEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscription;

public class IdCertificationPresenter extends RxPresenter<IdCertificationContract.View> implements IdCertificationContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public IdCertificationPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void batchUpload(RequestBody sessionid, MultipartBody.Part front, MultipartBody.Part back) {
        addSubscribe(mDataManager.batchUpload(sessionid, front, back)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        // Runs when the request is subscribed, so the progress indicator appears
                        // before the upload starts.
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean loginBeanBaseBean) throws Exception {
                        // The view handles the response before progress is hidden, and
                        // batchUploadSuc may already start the OCR request from inside this call.
                        mView.batchUploadSuc(loginBeanBaseBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network and parsing errors end the same way: only a retry message is
                        // shown, and the view's success callback is never called.
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                })
        );
    }


    @Override
    public void userOcrCheck(String sessionid) {
        // Same pattern as batchUpload; its success feeds userOcrCheckSuc, which fills the name and
        // ID fields.
        addSubscribe(mDataManager.userOcrCheck(sessionid)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<OcrCheckEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<OcrCheckEntity> ocrCheckEntityBaseBean) throws Exception {
                        mView.userOcrCheckSuc(ocrCheckEntityBaseBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                })
        );

    }

    @Override
    public void checkRealName(String sessionid, String realname, String idCard) {
        // Same pattern again; its response decides in checkRealNameSuc whether the activity saves
        // the values and finishes.
        addSubscribe(mDataManager.checkRealName(sessionid, realname, idCard)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<BooleanEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<BooleanEntity> booleanEntityBaseBean) throws Exception {
                        mView.checkRealNameSuc(booleanEntityBaseBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                })
        );

    }
}
