/*
 * Shows the user's loan repayment records. initViews injects the presenter and then requests
 * records with the session id stored in preferences. The presenter reports back through
 * loanRepaymentRecordSuc. On a successful response, that method shows an empty-state image or
 * fills the list with MyLoanAdapter.
 */
package com.evneren.miaomiaodai.viewmodel.myloan;

import android.support.v7.widget.LinearLayoutManager;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityMyloanBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.RecordEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;

import java.util.List;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_myloan,
        loadingTargetView = R.id.linear_loading,
        toolbarTitle = R.string.myloan
)
public class MyloanActivity extends BaseActivity<MyloanPresenter, ActivityMyloanBinding> implements MyloanContract.View{
    @Override
    protected void initViews() {
        // Injection must run first, because mPresenter is only assigned by the injector and is
        // used on the next line.
        getActivityComponent().inject(this);

        mPresenter.loanRepaymentRecord(PreferenceUtils.getString("mmd_user_sessionid", ""));
    }

    @Override
    public void loanRepaymentRecordSuc(BaseBean<List<RecordEntity>> baseBean) {
        // DataResult.isSuccess decides whether the response counts; when it does not, nothing on
        // this screen changes here.
        if(DataResult.isSuccess(MyloanActivity.this, baseBean)){
            // A zero-size list shows the empty-record drawable instead of the list.
            if(baseBean.getData().size() == 0){//没有数据
                loadingEmpty(R.drawable.empty_loan_record);
            }else{
                // Each successful call sets a new layout manager and a new adapter, replacing
                // whatever the list showed before.
                mDataBinding.rlMyloan.setLayoutManager(new LinearLayoutManager(MyloanActivity.this));
                mDataBinding.rlMyloan.setAdapter(new MyLoanAdapter(MyloanActivity.this, baseBean.getData()));
            }
        }
    }

}
