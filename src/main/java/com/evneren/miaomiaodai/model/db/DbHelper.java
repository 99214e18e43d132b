/*
 * Declares the local store contract: saveQuestion stores a SplashEntity and emits a Boolean.
 */
package com.evneren.miaomiaodai.model.db;

import com.evneren.miaomiaodai.model.entity.SplashEntity;

import io.reactivex.Observable;

public interface DbHelper {
    /**
     * 记录用户答题的记录
     */
    Observable<Boolean> saveQuestion(SplashEntity testTable);
}
