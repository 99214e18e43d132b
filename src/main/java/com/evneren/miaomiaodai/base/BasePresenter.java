/*
 * Lets a presenter bind to and release a BaseView subtype.
 */
package com.evneren.miaomiaodai.base;

public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
