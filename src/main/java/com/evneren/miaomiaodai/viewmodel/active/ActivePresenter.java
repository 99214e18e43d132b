/*
 * Fetches the activity list for a session id through DataManager and passes the result to the
 * attached view. The subscription is registered with addSubscribe from RxPresenter. Each callback
 * reads mView at the moment it runs.
 */
package com.evneren.miaomiaodai.viewmodel.active;

import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.QueryActivityEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * Silent variant: the swipe-refresh spinner is the progress, and failures go to onError.
 */
public class ActivePresenter extends RxPresenter<ActiveContract.View> implements ActiveContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public ActivePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void queryActivity(String sessionId) {
        // subscribeOn(mainThread) sets where the subscription starts. This chain adds no
        // observeOn, so callbacks arrive on whatever thread DataManager's stream emits on.
        addSubscribe(mDataManager.queryActivity(sessionId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<List<QueryActivityEntity>>>() {
                    @Override
                    public void accept(@NonNull BaseBean<List<QueryActivityEntity>> baseBean) throws Exception {
                        // The reply goes through unchecked; success and empty-list handling live
                        // in ActiveActivity.
                        mView.queryActivitySuc(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The throwable is dropped, so the view only learns that the request
                        // failed.
                        mView.onError();
                    }
                }));
    }
}
