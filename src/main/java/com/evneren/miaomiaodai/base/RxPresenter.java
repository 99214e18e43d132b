/*
 * Keeps the attached view and the subscriptions a subclass registers through addSubscribe.
 * detachView drops the view and cancels those subscriptions.
 */
package com.evneren.miaomiaodai.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter: holds the attached view and the requests it started, disposed on detach.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
    protected T mView;
    private CompositeDisposable mCompositeDisposable;

    protected void addSubscribe(Disposable disposable) {
        // Created lazily on the first subscription.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeDisposable != null) {
            // clear disposes the held subscriptions but keeps the container usable, so a later
            // attach can add new ones; mView is null afterwards, so late callbacks must check it.
            mCompositeDisposable.clear();
        }
    }
}
