/*
 * Pairs the loan-application screen with its presenter: the presenter takes applyLoan and the
 * outcome returns through the view's applyLoanSuc.
 */
package com.evneren.miaomiaodai.viewmodel.maimaiborrow;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;

public interface MaiMaiBorrowContract {
  interface View extends BaseView{
    void applyLoanSuc(BaseBean baseBean);
  }

  interface Presenter extends BasePresenter<View>{
    void applyLoan(String sessionId,String applyAmount,int applyDate,String totalRatio);
  }
}
