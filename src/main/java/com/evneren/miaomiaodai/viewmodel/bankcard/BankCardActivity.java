/*
 * Loads the user's bank cards on open and shows either the unbound panel or the bound-card panel.
 * BankCardPresenter hands the reply to queryUserBankCardSuc, which also keeps the first card's
 * account for the change button. Both buttons start BindBankCardActivity for a result, and a
 * RESULT_OK return runs the same query again.
 */
package com.evneren.miaomiaodai.viewmodel.bankcard;

import android.content.Intent;
import android.view.View;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityBankcardBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.utils.StringUtils;
import com.evneren.miaomiaodai.viewmodel.bindbankcard.BindBankCardActivity;

import java.util.List;

/**
 * The user's bank card: binds one when there is none, and opens BindBankCardActivity's
 * change-card mode ("msg2" = the current number) when there is.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_bankcard,
        loadingTargetView = R.id.linear_loading,
        toolbarTitle = R.string.bankcard_title)
public class BankCardActivity extends BaseActivity<BankCardPresenter, ActivityBankcardBinding> implements BankCardContract.View {

    /**
     * Request code checked in onActivityResult; any other code, or a cancelled result, leaves the
     * screen unchanged.
     */
    private static final int BINDCARDCODE = 1;
    /**
     * Account of the first card from the last accepted reply. While it is null, the change button
     * opens the bind screen without msg2, the same as the unbound panel does.
     */
    private String account;

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
        mPresenter.queryUserBankCard(PreferenceUtils.getString("mmd_user_sessionid", ""));
        // Both panels share bindCard: the unbound panel always passes null, and the change button
        // passes the stored account.
        RxViewUtil.clicks(mDataBinding.linearUnbindcard).subscribe(o -> bindCard(null));
        RxViewUtil.clicks(mDataBinding.btnChangeBankcard).subscribe(o -> bindCard(account));
    }

    private void bindCard(String oldAccount) {
        Intent intent = new Intent(this, BindBankCardActivity.class);
        // msg1 is always true from this screen, so only the presence of msg2 separates binding
        // from changing.
        intent.putExtra("msg1", true);
        if (oldAccount != null) {
            intent.putExtra("msg2", oldAccount);
        }
        startActivityForResult(intent, BINDCARDCODE);
    }

    @Override
    public void queryUserBankCardSuc(BaseBean<CardManagerEntity> baseBean) {
        if (DataResult.isSuccess(this, baseBean)) {
            List<CardManagerEntity.BankCardsBean> cards = baseBean.getData().getBankCards();
            // A null list and an empty list both show the unbound panel.
            boolean hasCard = cards != null && !cards.isEmpty();
            mDataBinding.linearUnbindcard.setVisibility(hasCard ? View.GONE : View.VISIBLE);
            mDataBinding.clBindcardSuc.setVisibility(hasCard ? View.VISIBLE : View.GONE);
            if (hasCard) {
                // Only the first card is shown, even when several come back.
                account = cards.get(0).getAccount();
                mDataBinding.tvBankname.setText(cards.get(0).getBankName());
                // Three fixed masked groups, followed by what StringUtils.lastNumbShow returns for
                // the account and 4.
                mDataBinding.tvBanknumb.setText("**** **** **** " + StringUtils.lastNumbShow(account, 4));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BINDCARDCODE && resultCode == RESULT_OK) {
            // Runs the query again instead of reading the result Intent, so the panels show what
            // the server now holds.
            mPresenter.queryUserBankCard(PreferenceUtils.getString("mmd_user_sessionid", ""));
        }
    }
}
