/*
 * Builds a result page from intent extras: msg1 picks the headline and description, and msg2 fills
 * the amount line or hides it when absent.
 */
package com.evneren.miaomiaodai.viewmodel.loanresult;

import android.view.View;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.DataBindingActivity;
import com.evneren.miaomiaodai.databinding.ActivityLoanresultBinding;

/**
 * Result page. "msg1": 1 loan granted ("msg2" amount, "msg3" repayment date), 2 and 3 repayment
 * done ("msg2" amount for 2), 4 payment done ("msg2" amount).
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_loanresult,
        toolbarTitle = R.string.loan_result_title)
public class LoanResultActivity extends DataBindingActivity<ActivityLoanresultBinding> {

    @Override
    protected void initViews() {
        // A missing msg1 reads as 0 and falls through to the default branch.
        int type = getIntent().getIntExtra("msg1", 0);
        String amount = getIntent().getStringExtra("msg2");
        switch (type) {
            case 1:
                mDataBinding.tvResultShow.setText("借款成功");
                mDataBinding.tvDescribeShow.setText("请于" + getIntent().getStringExtra("msg3") + "前按时还款");
                break;
            case 2:
            case 3:
                mDataBinding.tvResultShow.setText("还款成功");
                mDataBinding.tvDescribeShow.setText("感谢您按时还款");
                break;
            // Covers 4 and every other value, including the 0 of a missing extra.
            default:
                mDataBinding.tvResultShow.setText("支付成功");
                mDataBinding.tvDescribeShow.setText("支付已完成");
                break;
        }
        // Only the presence of msg2 decides visibility. For example, type 3 with msg2 "100" still
        // shows ￥100, and type 1 without msg2 hides the line.
        if (amount == null) {
            mDataBinding.tvAmountShow.setVisibility(View.GONE);
        } else {
            mDataBinding.tvAmountShow.setText("￥" + amount);
        }
    }
}
