/*
 * Shows a fixed amount. The borrow button asks the presenter to apply with the stored session id,
 * that amount, 1 and "7.5". A successful reply replaces this screen with certification; any other
 * reply shows its own message.
 */
package com.evneren.miaomiaodai.viewmodel.maimaiborrow;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityMaimaiborrowBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.viewmodel.certificationmain.CertificationMainActivity;
import com.evneren.xyxlibrary.utils.JumpManager;

/**
 * Borrow screen after reauthentication: applies with the same terms as the home screen's step-0
 * button, then goes on to certification.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_maimaiborrow,
    statusBarColor = R.color.green_26c5a8)
public class MaiMaiBorrowActivity extends BaseActivity<MaiMaiBorrowPresenter, ActivityMaimaiborrowBinding>
    implements MaiMaiBorrowContract.View {

  /**
   * Used both for the label and in the request, so the two always match.
   */
  private static final String APPLY_AMOUNT = "500";

  @Override
  protected void initViews() {
    getActivityComponent().inject(this);
    mDataBinding.tvBorrowamount.setText(APPLY_AMOUNT);
    // The session id is read from preferences at click time, and an unset one is sent as an empty
    // string.
    RxViewUtil.clicks(mDataBinding.btnBorrowRightnow).subscribe(o -> mPresenter.applyLoan(
        PreferenceUtils.getString("mmd_user_sessionid", ""), APPLY_AMOUNT, 1, "7.5"));
  }

  @Override
  public void applyLoanSuc(BaseBean baseBean) {
    // When isSuccess rejects the reply, the reply's msg is also shown here through mToast, and the
    // screen stays open.
    if (DataResult.isSuccess(this, baseBean)) {
      JumpManager.jumpToClose(this, CertificationMainActivity.class);
    } else {
      mToast.showToast(baseBean.getMsg());
    }
  }
}
