/*
 * Drives a loan request step by step. It loads a product, lets the user pick a loan intention and
 * accept the contract, and then, on the loan button, fetches the user's bank cards. With no card
 * it opens the bind-card screen; otherwise it shows a bottom confirm dialog. Confirming switches
 * the dialog to its second child and requests a prevention token. A successful token sends the
 * final surely request, and that request's success opens the result screen and finishes.
 * loanEntity, bankCardsBean and loanIntention are filled by earlier callbacks and read by later
 * ones, so the steps only work in that order.
 */
package com.evneren.miaomiaodai.viewmodel.loan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bigkoo.pickerview.OptionsPickerView;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityLoanBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.LoanEntity;
import com.evneren.miaomiaodai.model.entity.PreventionEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.utils.StringUtils;
import com.evneren.miaomiaodai.utils.UiUtils;
import com.evneren.miaomiaodai.viewmodel.bindbankcard.BindBankCardActivity;
import com.evneren.miaomiaodai.viewmodel.loanresult.LoanResultActivity;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;
import com.evneren.xyxlibrary.utils.JumpManager;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 借款页面
 */

@ActivityFragmentInject(contentViewId = R.layout.activity_loan,
    loadingTargetView = R.id.linear_loading,
    toolbarTitle = R.string.loan
)
public class LoanActivity extends BaseActivity<LoanPresenter, ActivityLoanBinding>
    implements LoanContract.View {

  /**
   * Request code for the bind-card screen. onActivityResult matches it but takes no action, so the
   * user must press the loan button again afterwards.
   */
  private static final int BINDCARDCODE = 1;
  /**
   * Assigned only when the dialog is first built. surelySuc, onError and preventionSuc switch it
   * back to child 0.
   */
  private ViewSwitcher viewswitcherLoan;
  private OptionsPickerView loanIntentionPickerView;
  /**
   * Created on first use and only shown again after that, so its card and amount text are set
   * once, from the values at first build.
   */
  private Dialog dialog;
  /**
   * The two parts of the agreement button text; their lengths fix the span bounds in showBoldType.
   */
  private String safeShow1 = "我已阅读并同意";
  private String safeShow2 = "《信卡袋借款合同》";
  /**
   * Mirrors the agreement checkbox and gates the loan button.
   */
  private Boolean loanAgree = true;
  private List<String> loanIntentionData;
  /**
   * Index into loanIntentionData, and sent as loanIntention in the surely map. -1 means none
   * chosen, but initPickerView sets it to 0 straight away.
   */
  private int loanIntention = -1;
  /**
   * First product from productsSuc; the amount, product id and repayment time are read from it in
   * later steps.
   */
  private LoanEntity loanEntity;
  /**
   * First card returned by queryUserBankCardSuc, shown in the confirm dialog.
   */
  private CardManagerEntity.BankCardsBean bankCardsBean;

  @Override
  protected void initViews() {
    getActivityComponent().inject(this);
    // Loads the product list at once; loanEntity stays null until productsSuc, and the loan
    // button asks for the list again while it is null.
    mPresenter.products(
        PreferenceUtils.getString("mmd_user_sessionid", ""));
    showBoldType();
    initPickerView();
    initClicks();
  }

  private void initPickerView() {
    // The first option is preselected in both the text and the index, so the intention check on
    // the loan button passes without opening the picker.
    loanIntentionData = Arrays.asList(getResources().getStringArray(R.array.loan_intention));
    mDataBinding.tvLoanIntention.setText(loanIntentionData.get(0));
    loanIntention = 0;
    loanIntentionPickerView = UiUtils
        .initOptionPicker(this, new OptionsPickerView.OnOptionsSelectListener() {
              @Override
              public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same list that setPicker receives below.
                loanIntention = options1;
                mDataBinding.tvLoanIntention.setText(loanIntentionData.get(options1));
              }
            }, R.string.loan_intention
        );
    loanIntentionPickerView.setPicker(loanIntentionData);
  }

  private void showBoldType() {
    // Two spans split one string. With the 7-character first part and the 9-character second part,
    // the spans cover characters 0 to 7 and 7 to 16.
    SpannableString styledText = new SpannableString(safeShow1 + safeShow2);
    styledText.setSpan(new TextAppearanceSpan(this, R.style.tv_security1), 0, safeShow1.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    styledText
        .setSpan(new TextAppearanceSpan(this, R.style.tv_security2), safeShow1.length(),
            safeShow1.length() + safeShow2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    mDataBinding.btnLoanAgreement.setText(styledText, TextView.BufferType.SPANNABLE);
  }

  private void initClicks() {
    RxViewUtil.clicks(mDataBinding.btnLoanRightnow)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(@NonNull Object o) throws Exception {
            // Checks run in order: product, agreement, then intention, and only then the bank-card
            // lookup that leads to the confirm dialog.
            if (loanEntity == null) {
              mPresenter.products(PreferenceUtils.getString("mmd_user_sessionid", ""));
              return;
            }
            if (!loanAgree) {
              toast("请仔细阅读并同意《信卡袋借款合同》");
              return;
            }
            // Both the shown text and the index must be set before the bank-card lookup.
            if (TextUtils.isEmpty(mDataBinding.tvLoanIntention.getText().toString())
                || loanIntention == -1) {
              toast("请选择借款意图");
              return;
            }
            // The answer arrives in queryUserBankCardSuc, which decides between binding a card and
            // confirming.
            mPresenter.queryUserBankCard(
                PreferenceUtils.getString("mmd_user_sessionid", ""));
          }
        });

    RxCompoundButton.checkedChanges(mDataBinding.ckConfirmAgreement)
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(@NonNull Boolean aBoolean) throws Exception {
            // RxBinding's checkedChanges emits the current state on subscribe, so the initial true
            // is replaced at once by the checkbox's own state.
            loanAgree = aBoolean;
          }
        });

    RxViewUtil.clicks(mDataBinding.btnLoanAgreement)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(@NonNull Object o) throws Exception {
            JumpManager.jumpToKey1(LoanActivity.this, WebViewActivity.class,
                Constants.LOAN_AGREE);
          }
        });
    RxViewUtil.clicks(mDataBinding.tvLoanIntention)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            loanIntentionPickerView.show(mDataBinding.tvLoanIntention);
          }
        });

  }

  private void loanConfirmDialog() {
    // On later calls the dialog is reused as built, and the text views are not refreshed.
    if (dialog != null) {
      dialog.show();
    } else {
      View view = View.inflate(this, R.layout.dialog_loan_confirm, null);
      viewswitcherLoan = (ViewSwitcher) view.findViewById(R.id.viewswitcher_loan);
      TextView tvLoanStyle = (TextView) view.findViewById(R.id.tv_loan_style);
      TextView tvLoanAmount = (TextView) view.findViewById(R.id.tv_loan_amount);
      tvLoanStyle.setText(bankCardsBean.getBankName() + " "
          + "(" + StringUtils.lastNumbShow(bankCardsBean.getAccount(), 4) + ")");
      // The amount is formatted with double2Two and prefixed with a yen sign.
      tvLoanAmount.setText("￥" + StringUtils.double2Two(loanEntity.getAmount()));
      RxViewUtil.clicks(view.findViewById(R.id.iv_loanconfirm_dismiss))
          .subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
              dialog.dismiss();
            }
          });
      RxViewUtil.clicks(view.findViewById(R.id.btn_confirm_loan))
          .subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
              // Child 1 stays visible while the prevention and surely requests run, and it is
              // switched back on failure or when surelySuc returns.
              viewswitcherLoan.setDisplayedChild(1);
              mPresenter.prevention(
                  PreferenceUtils.getString("mmd_user_sessionid", ""));
            }
          });
      dialog = new Dialog(this, R.style.DialogCommon);
      dialog.setContentView(view);
      // Touches outside the dialog do not close it; the dismiss icon does.
      dialog.setCanceledOnTouchOutside(false);
      Window window = dialog.getWindow();
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      // Full width and anchored to the bottom, with a bottom-in, bottom-out animation.
      window.setGravity(Gravity.BOTTOM);
      window.setWindowAnimations(R.style.BottomInBottomOutAnimation);
      dialog.show();
    }
  }

  @Override
  public void productsSuc(BaseBean<List<LoanEntity>> listBaseBean) {
    // Only a result that DataResult accepts is used. get(0) assumes the product list is not empty.
    if (DataResult.isSuccess(this, listBaseBean)) {
      loanEntity = listBaseBean.getData().get(0);
      fillBackLoan();
    }
  }

  private void fillBackLoan() {
    // Amount and interest use double2Two, the service fee uses double2Zheng, and the real amount
    // is shown unformatted with a yuan suffix.
    mDataBinding.tvLoanAmount.setText(StringUtils.double2Two(loanEntity
        .getAmount()));
    mDataBinding.tvLoanDeadline.setText(loanEntity.getLoanDate());
    mDataBinding.tvLoanRate
        .setText(StringUtils.double2Zheng(loanEntity.getServiceFees()) + "元");
    mDataBinding.tvLoanInterest.setText(StringUtils.double2Two(loanEntity
        .getGrossInterest()) + "元");
    mDataBinding.tvActualAccount.setText(loanEntity.getRealAmount() + "元");
    mDataBinding.tvRepayDate.setText(loanEntity.getRepaymentTime());
  }

  @Override
  public void queryUserBankCardSuc(BaseBean<CardManagerEntity> cardManagerEntityBaseBean) {
    if (DataResult.isSuccess(this, cardManagerEntityBaseBean)) {
      // A null or empty card list opens the bind-card screen with msg1 set to true instead of the
      // dialog.
      if (cardManagerEntityBaseBean.getData().getBankCards() == null
          || cardManagerEntityBaseBean.getData().getBankCards().isEmpty()) {
        Intent intent = new Intent(this, BindBankCardActivity.class);
        intent.putExtra("msg1", true);
        startActivityForResult(intent, BINDCARDCODE);
      } else {
        // Only the first card is used for the loan.
        bankCardsBean = cardManagerEntityBaseBean.getData().getBankCards().get(0);
        loanConfirmDialog();
      }
    }
  }

  @Override
  public void surelySuc(BaseBean booleanEntityBaseBean) {
    // On success the result screen gets msg1 = 1, msg2 = the formatted amount and msg3 = the
    // repayment time, and this activity finishes. The fixed message is passed to isSuccessDialog
    // with the result.
    if (DataResult.isSuccessDialog(this, booleanEntityBaseBean, "会员期内仅可借款一次")) {
      Intent intent = new Intent(this, LoanResultActivity.class);
      intent.putExtra("msg1", 1);
      intent.putExtra("msg2", StringUtils.double2Two(loanEntity.getAmount()));
      intent.putExtra("msg3", loanEntity.getRepaymentTime());
      startActivity(intent);
      finish();
    }
    // Runs whether or not the request succeeded, so the dialog returns to its first child even
    // just before finish.
    viewswitcherLoan.setDisplayedChild(0);
  }

  @Override
  public void onError() {
    // Network failures from the presenter also restore the dialog's first child.
    viewswitcherLoan.setDisplayedChild(0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any RESULT_OK return, including from card binding, currently falls through without
    // re-querying cards.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case BINDCARDCODE:
          break;

        default:
          break;
      }
    }
  }

  @Override
  public void preventionSuc(BaseBean<PreventionEntity> baseBean) {
    // The surely map holds the token from this response, the session id, loanEntity's product id
    // and the chosen intention index.
    if (DataResult.isSuccessDialog(this, baseBean)) {
      Map<String, Object> map = new HashMap<>();
      map.put("token", baseBean.getData().getToken());
      map.put("sessionId", PreferenceUtils.getString("mmd_user_sessionid", ""));
      map.put("productId", loanEntity.getProductId());
      map.put("loanIntention", loanIntention);
      mPresenter.surely(map);
    } else {
      viewswitcherLoan.setDisplayedChild(0);
    }
  }
}
