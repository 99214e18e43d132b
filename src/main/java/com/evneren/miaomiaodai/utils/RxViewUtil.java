/*
 * Wraps RxView's click stream for a view with a time throttle.
 */
package com.evneren.miaomiaodai.utils;

import android.view.View;

import com.evneren.miaomiaodai.app.Constants;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/**
 * View clicks with repeated taps within Constants.debounceTime dropped.
 */
public class RxViewUtil {

    public static Observable<Object> clicks(View view) {
        // throttleFirst emits the first click and drops the rest until the Constants window ends,
        // after which the next click passes.
        return RxView.clicks(view).throttleFirst(Constants.debounceTime, Constants.debounceUnit);
    }
}
