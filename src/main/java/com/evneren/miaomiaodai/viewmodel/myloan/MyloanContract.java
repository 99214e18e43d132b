/*
 * Defines the loan-record screen contract. The presenter's loanRepaymentRecord issues the request
 * for a session id, and the view receives the response through loanRepaymentRecordSuc.
 */
package com.evneren.miaomiaodai.viewmodel.myloan;

import com.evneren.miaomiaodai.base.BasePresenter;
import com.evneren.miaomiaodai.base.BaseView;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.RecordEntity;

import java.util.List;

public interface MyloanContract {

    interface View extends BaseView{
        void loanRepaymentRecordSuc(BaseBean<List<RecordEntity>> baseBean);
    }

    interface Presenter extends BasePresenter<View>{
        void loanRepaymentRecord(String sessionid);
    }
}
