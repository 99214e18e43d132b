/*
 * Implements the goods-list requests by forwarding each call to the injected DataManager and
 * turning the returned stream into View callbacks. All four methods follow one shape. Progress is
 * shown when the subscription starts. A successful BaseBean goes to the View method of the same
 * name, and then progress is hidden. On any error, progress is hidden with a network-error message
 * instead. The View field and addSubscribe come from RxPresenter, so a View must be attached
 * before a request is made, since mView is used with no null check.
 */
package com.evneren.miaomiaodai.viewmodel.premain.main;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.BuyGoodEntity;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.GoodsEntity;
import com.evneren.miaomiaodai.model.entity.LoginBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class GoodsListPresenter extends RxPresenter<GoodsListContract.View> implements GoodsListContract
        .Presenter {

    /**
     * Sole data source; it is set once in the constructor and never reassigned here.
     */
    private DataManager mDataManager;

    /**
     * Constructor injection point; GoodsListPresenter_Factory calls it with a DataManager taken
     * from its provider.
     */
    @Inject
    public GoodsListPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }


    @Override
    public void getauditstep(String sessionid) {
        // doOnSubscribe receives a Subscription, so the stream is Flowable-style. subscribeOn
        // makes the subscribe call, and with it showProgress, run on the Android main thread,
        // where UI work is allowed.
        Disposable disposable = mDataManager.getauditstep(sessionid).doOnSubscribe(
                new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                }
        ).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<LoginBean>>() {
                    @Override
                    public void accept(@NonNull BaseBean<LoginBean> beanBaseReturn) throws
                            Exception {
                        // Any emitted BaseBean lands here whatever it contains, because the
                        // presenter never inspects it and leaves judging the content to the View.
                        // The result is delivered before progress is hidden.
                        mView.getauditstep(beanBaseReturn);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // On error the View gets no result callback, only hideProgress with the
                        // R.string.neterror_tryagain resource, so a screen must not wait for a
                        // reply after a failure.
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                });
        // Registers this request's Disposable with RxPresenter through addSubscribe; every method
        // here does the same.
        addSubscribe(disposable);
    }

    @Override
    public void listgoods() {
        // Same flow as getauditstep but with no arguments; the goods list reply reaches
        // View.listgoods.
        Disposable disposable = mDataManager.listgoods().doOnSubscribe(
                new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                }
        ).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<List<GoodsEntity>>>() {
                    @Override
                    public void accept(@NonNull BaseBean<List<GoodsEntity>> beanBaseReturn) throws
                            Exception {
                        mView.listgoods(beanBaseReturn);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void queryUserBankCard(String sessionId) {
        // Bank card lookup for the session; the CardManagerEntity reply goes to
        // View.queryUserBankCard before progress hides.
        Disposable disposable = mDataManager.queryUserBankCard(sessionId).doOnSubscribe(
                new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                }
        ).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<CardManagerEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<CardManagerEntity> beanBaseReturn) throws
                            Exception {
                        mView.queryUserBankCard(beanBaseReturn);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                });
        addSubscribe(disposable);

    }

    @Override
    public void buygoods(String sessionId, String goodsid) {
        // Purchase request pairing the session with one goods id; the BuyGoodEntity reply goes to
        // View.buygoods.
        Disposable disposable = mDataManager.buygoods(sessionId, goodsid).doOnSubscribe(
                new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                }
        ).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<BuyGoodEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<BuyGoodEntity> beanBaseReturn) throws
                            Exception {
                        mView.buygoods(beanBaseReturn);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                });
        addSubscribe(disposable);
    }
}
