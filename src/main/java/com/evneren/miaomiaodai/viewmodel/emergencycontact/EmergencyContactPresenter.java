/*
 * Submits both emergency contacts in one DataManager call and wraps the call in the view's
 * progress indicator. Progress shows on subscription. On success the view handles the reply before
 * progress is hidden; on failure progress is hidden with a retry-later message.
 */
package com.evneren.miaomiaodai.viewmodel.emergencycontact;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class EmergencyContactPresenter extends RxPresenter<EmergencyContactContract.View> implements EmergencyContactContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public EmergencyContactPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void contacts(String sessionId, String contactName1, String contactPhone1, String contactRelation1,
                         int contactType1, String contactName2, String contactPhone2, int contactType2) {
        // All eight values are forwarded in the contract's order.
        addSubscribe(mDataManager.contacts(sessionId, contactName1, contactPhone1, contactRelation1,
                contactType1, contactName2, contactPhone2, contactType2)
                .doOnSubscribe(new Consumer<Subscription>() {
                    // This hook sits above subscribeOn(mainThread), so showProgress runs on the
                    // main thread.
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean baseBean) throws Exception {
                        // The reply is passed on before progress is hidden, even though
                        // contactsSuc may already have finished the activity.
                        mView.contactsSuc(baseBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The throwable is dropped; the user sees only the generic network
                        // message.
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                }));
    }
}
