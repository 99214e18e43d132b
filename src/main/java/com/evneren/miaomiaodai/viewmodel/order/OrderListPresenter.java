/*
 * Fetches one page of the user's goods orders through DataManager for a session id and page index,
 * and passes every response to the view unchanged. Paging state lives in the view; this presenter
 * keeps none. Unlike the loan-record presenter, it shows no loading state. The request's
 * subscription is registered with addSubscribe. On an error, the view only shows a network-error
 * toast.
 */
package com.evneren.miaomiaodai.viewmodel.order;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.OrderEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class OrderListPresenter extends RxPresenter<OrderListContract.View> implements OrderListContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public OrderListPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void listusergoodsorder(String  sessionId, int pageIndex ) {
        addSubscribe(mDataManager.listusergoodsorder(sessionId,pageIndex)
        .doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
            }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseBean<OrderEntity>>() {
            @Override
            public void accept(@NonNull BaseBean<OrderEntity> listBaseBean) throws Exception {
                // Failed server results are passed on too; the view's DataResult check decides how
                // they affect the list.
                mView.listusergoodsorder(listBaseBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // On an error, the view's listusergoodsorder is not called, so only the toast
                // shows for this case.
                mView.toast(R.string.neterror_tryagain);
            }
        }))
        ;
    }

}
