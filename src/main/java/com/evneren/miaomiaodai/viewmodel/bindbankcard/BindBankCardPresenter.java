/*
 * Runs the bind-card screen's requests. Each Presenter method passes its map to the DataManager
 * call of the same name, subscribes on the Android main thread, and sends the reply to the View's
 * matching success callback. All methods except bindCardSmSconfirm show progress when the
 * subscription starts and hide it after the success callback; on any error they hide it with the
 * retry network-error message. Each subscription is handed to addSubscribe from RxPresenter. Every
 * callback dereferences mView from that base class, so a view must be set before a request starts.
 */
package com.evneren.miaomiaodai.viewmodel.bindbankcard;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.base.RxPresenter;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.model.entity.AuthEntity;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.BindCardEntity;
import com.evneren.miaomiaodai.model.entity.RechargeEntity;
import com.evneren.miaomiaodai.model.entity.UpdateAgreeNoEntity;
import com.evneren.miaomiaodai.model.entity.YiBaoBindCardEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Map;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class BindBankCardPresenter extends RxPresenter<BindBankCardContract.View> implements BindBankCardContract.Presenter {

    /**
     * Set once in the constructor. Every request goes through it, and the presenter holds no other
     * state of its own.
     */
    private DataManager mDataManager;
    @Inject
    public BindBankCardPresenter(DataManager dataManager){
        mDataManager = dataManager;
    }

    @Override
    public void bindingBank(Map<String, String> map) {
        // The Consumer<Subscription> passed to doOnSubscribe shows that the DataManager call
        // returns a reactive-streams publisher. showProgress fires when the subscription starts,
        // before any reply can arrive.
        addSubscribe(mDataManager.bindingBank(map)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<BindCardEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<BindCardEntity> bindCardEntityBaseBean) throws Exception {
                        // The success callback runs before hideProgress, so the view handles the
                        // reply while the progress indicator is still showing.
                        mView.bindingBankSuc(bindCardEntityBaseBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Any throwable, whatever its cause, ends in the same neterror_tryagain
                        // message. The throwable itself is not passed to the view.
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                }));
    }

    @Override
    public void submitRecharge(Map<String, String> map) {
        addSubscribe(mDataManager.submitRecharge(map)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<RechargeEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<RechargeEntity> rechargeEntityBaseBean) throws Exception {
                        mView.submitRechargeSuc(rechargeEntityBaseBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                }));
    }

    @Override
    public void submitAuth(Map<String,String> map) {
        addSubscribe(mDataManager.submitAuth(map)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<AuthEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<AuthEntity> authEntityBaseBean) throws Exception {
                        mView.submitAuthSuc(authEntityBaseBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                }));
    }

    @Override
    public void updateCardAgreeNo(Map<String,String> map) {
        addSubscribe(mDataManager.updateCardAgreeNo(map)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<UpdateAgreeNoEntity>>() {
                    @Override
                    public void accept(@NonNull BaseBean<UpdateAgreeNoEntity> updateAgreeNoEntityBaseBean) throws Exception {
                        mView.updateCardAgreeNoSuc(updateAgreeNoEntityBaseBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                }));
    }

    @Override
    public void bindCardSmSconfirm(Map<String, Object> map) {
        addSubscribe(mDataManager.bindCardSmSconfirm(map)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean baseBean) throws Exception {
                        // The view gets the raw BaseBean. This method does not check its contents.
                        mView.bindCardSmSconfirmSuc(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.onError();
                    }
                }));
    }

    @Override
    public void bindCardSmSResend(Map<String, Object> map) {
        addSubscribe(mDataManager.bindCardSmSResend(map)
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(@NonNull Subscription subscription) throws Exception {
                        mView.showProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(@NonNull BaseBean baseBean) throws Exception {
                        mView.bindCardSmSResendSuc(baseBean);
                        mView.hideProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mView.hideProgress(R.string.neterror_tryagain);
                    }
                }));
    }

    @Override
    public void yiBaoBindCard(Map<String, Object> map) {
        addSubscribe(mDataManager.yiBaoBindCard(map)
        .doOnSubscribe(new Consumer<Subscription>() {
            @Override
            public void accept(@NonNull Subscription subscription) throws Exception {
                mView.showProgress();
            }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<BaseBean<YiBaoBindCardEntity>>() {
            @Override
            public void accept(@NonNull BaseBean<YiBaoBindCardEntity> baseBean) throws Exception {
                mView.yiBaoBindCardSuc(baseBean);
                mView.hideProgress();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.hideProgress(R.string.neterror_tryagain);
            }
        }));
    }
}
