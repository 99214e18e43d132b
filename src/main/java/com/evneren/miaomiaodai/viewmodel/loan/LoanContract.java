/*
 * Pairs the four loan-flow requests with their success callbacks. The activity calls products,
 * queryUserBankCard, prevention and then surely, and each result returns through the callback of
 * the same name with "Suc" added.
 */
package com.evneren.miaomiaodai.viewmodel.loan;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.LoanEntity;
import com.evneren.miaomiaodai.model.entity.PreventionEntity;

import java.util.List;
import java.util.Map;

public interface LoanContract {

  interface Presenter extends BasePresenter<View> {

    void products(String sessionId);

    void queryUserBankCard(String sessionId);

    /**
     * The map holds the token, session id, product id and intention that preventionSuc assembles.
     */
    void surely(Map<String, Object> map);

    void prevention(String sessionId);
  }

  interface View extends BaseView {

    void productsSuc(BaseBean<List<LoanEntity>> listBaseBean);

    void queryUserBankCardSuc(BaseBean<CardManagerEntity> cardManagerEntityBaseBean);

    /**
     * Typed as a raw BaseBean, so only the success check is used.
     */
    void surelySuc(BaseBean s);

    void preventionSuc(BaseBean<PreventionEntity> baseBean);
  }
}
