/*
 * Lists the feedback a screen offers its presenter: loading and progress indicators, empty and
 * error states, toasts, snackbars and error callbacks, each taking text or a string resource id.
 */
package com.evneren.miaomiaodai.base;

import android.view.View;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void showProgress();

    void showProgress(int stringRes);

    void hideProgress();

    void hideProgress(int stringRes);

    void hideProgress(String error);

    void loadingEmpty(int stringRes);

    void loadingError(View.OnClickListener listener);

    void toast(String text);

    void toast(int stringRes);

    void snackbar(String tips);

    void snackbar(int tips);

    void onError();

    void onError(int error);
}
