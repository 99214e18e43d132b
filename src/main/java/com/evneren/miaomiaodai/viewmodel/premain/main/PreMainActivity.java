/*
 * Drives a home screen that reloads the user's audit step each time it resumes and each time a
 * pull-to-refresh is released, then lets the presenter's callbacks pick one panel layout: join,
 * not yet a member, active member, member who must reapply, loan due, or overdue. Each layout
 * method also requests the hot goods list, so the list is rebuilt with every panel change. Buying
 * a listed good and joining membership go through the same steps: a confirm dialog, an ID check, a
 * bank-card query, then a payment order. current_good_id tells the order apart: a goods purchase
 * or a pre-loan recharge. Payment results arrive through mHandler for payType 1, or through FyPay
 * callbacks for payType 2. Fields such as loginBean, isMember and current_good_id are written by
 * one callback and read by later ones, so the order in which server responses arrive matters.
 */
package com.evneren.miaomiaodai.viewmodel.premain.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.evneren.miaomiaodai.ConfigIp;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.app.BaseApplication;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityPremainMmdBinding;
import com.evneren.miaomiaodai.dialog.CommonDialogFragment;
import com.evneren.miaomiaodai.dialog.ConfirmDialogFragment;
import com.evneren.miaomiaodai.model.entity.AuthPhoneEntity;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.BeforeLoanRecharge;
import com.evneren.miaomiaodai.model.entity.BuyGoodEntity;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.GoodsEntity;
import com.evneren.miaomiaodai.model.entity.LoginBean;
import com.evneren.miaomiaodai.model.entity.MainEntity;
import com.evneren.miaomiaodai.model.entity.MainUpdateEvent;
import com.evneren.miaomiaodai.model.entity.SubmitRechargeBeforeLoanEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.DateUtils;
import com.evneren.miaomiaodai.utils.FyResUtil;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxBus;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.utils.StringUtils;
import com.evneren.miaomiaodai.utils.llpay.BaseHelper;
import com.evneren.miaomiaodai.utils.llpay.MobileSecurePayer;
import com.evneren.miaomiaodai.utils.llpay.PayOrder;
import com.evneren.miaomiaodai.viewmodel.bindbankcard.BindBankCardActivity;
import com.evneren.miaomiaodai.viewmodel.certificationmain.CertificationMainActivity;
import com.evneren.miaomiaodai.viewmodel.goods.GoodsListActivity;
import com.evneren.miaomiaodai.viewmodel.idcertification.IdCertificationActivity;
import com.evneren.miaomiaodai.viewmodel.loan.LoanActivity;
import com.evneren.miaomiaodai.viewmodel.loanresult.LoanResultActivity;
import com.evneren.miaomiaodai.viewmodel.mycenter.MyCenter;
import com.evneren.miaomiaodai.viewmodel.repay.RepayActivity;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;
import com.evneren.xyxlibrary.log.KLog;
import com.evneren.xyxlibrary.utils.JumpManager;
import com.fuiou.mobile.FyPay;
import com.fuiou.mobile.FyPayCallBack;
import com.fuiou.mobile.bean.MchantMsgBean;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.json.JSONObject;

/**
 * mPresenter and mDataBinding, used throughout, come from BaseActivity with the generic types
 * given here, and the presenter reports back through the PreMainContract.View methods implemented
 * below.
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_premain_mmd,
        loadingTargetView = R.id.linear_loading,
        statusBarColor = R.color.white//状态栏颜色
)
public class PreMainActivity extends BaseActivity<PreMainPresenter, ActivityPremainMmdBinding> implements PreMainContract.View {
    /**
     * Request codes for startActivityForResult: onActivityResult uses them to resume the purchase
     * after the bind-card screen (1) or the ID-certification screen (2).
     */
    private final static int BINDCARDCODE = 1;
    private final static int REALNAMECODE = 2;

    private int preventCode = -1;

    /**
     * First card from the latest queryUserBankCard response, or null when the list is null or
     * empty; null sends the user to the bind-card screen instead of submitting an order.
     */
    private CardManagerEntity.BankCardsBean bankCardsBean;

    private List<String> fenqiData;

    private OptionsPickerView fenqiPickerView;


    /**
     * 复写BaseActivity的该方法，实现组件注入和实现初始化操作
     */
    @Override
    protected void initViews() {
        getActivityComponent().inject(this);


        initClicks();
        // Wraps the scroll view so it can be dragged past its ends; the two listeners below turn a
        // drag at the top edge into a refresh gesture with a spinning icon.
        mVertOverScrollEffect = OverScrollDecoratorHelper.setUpOverScroll(mDataBinding.svMain);
        mVertOverScrollEffect.setOverScrollUpdateListener(new IOverScrollUpdateListener() {
            @Override
            public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
                KLog.i("onOverScrollUpdate", "state=" + state + "offset=" + offset);
                // Only a drag at the top edge turns the refresh icon, with the rotation in degrees
                // taken from the negated offset, e.g. an offset of 90 sets -90 degrees, so the
                // icon turns as the finger moves.
                if (state == IOverScrollState.STATE_DRAG_START_SIDE) {
                    mDataBinding.ivRefresh.setRotation(-offset);
                }
            }
        });
        mVertOverScrollEffect.setOverScrollStateListener(new IOverScrollStateListener() {
            @Override
            public void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState) {
                KLog.i("onOverScrollStateChange", "oldState=" + oldState + "newState=" + newState);
                // Starting a top drag swaps the help icon for the refresh icon; animationStop
                // swaps them back.
                if (newState == IOverScrollState.STATE_DRAG_START_SIDE) {//下拉
                    mDataBinding.ivHelp.setVisibility(View.GONE);
                    mDataBinding.ivRefresh.setVisibility(View.VISIBLE);
                } else if (newState == IOverScrollState.STATE_BOUNCE_BACK && oldState == IOverScrollState.STATE_DRAG_START_SIDE) {//松手回弹
                    // Releasing a top drag starts the endless spin and reloads the audit step; the
                    // spin stops in animationStop once the bounce back reaches idle, or when the
                    // screen pauses.
                    if (rotateAnimation != null) {
                        mDataBinding.ivRefresh.startAnimation(rotateAnimation);
                    }

                    mPresenter.getauditstep(PreferenceUtils.getString("mmd_user_sessionid", ""));
                } else if (oldState == IOverScrollState.STATE_BOUNCE_BACK && newState == IOverScrollState.STATE_IDLE) {//回弹结束
                    animationStop();
                }
            }
        });
        // rotateAnimation stays null until this runs, which is why the release branch and
        // animationStop check it before use.
        initAnimationShow();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from ID certification with RESULT_OK: the card check continues the same purchase
        // flow that the confirm dialog starts when an ID is already on record.
        if (resultCode == RESULT_OK && requestCode == REALNAMECODE) {//实名认证

            mPresenter.queryUserBankCard(PreferenceUtils.getString("mmd_user_sessionid", ""));
        } else if (resultCode == RESULT_OK && requestCode == BINDCARDCODE) {//绑卡
            // current_good_id of -1 means the flow began at the membership button, since
            // beforeLoanRecharge resets it, so a recharge order is submitted; any other value is
            // the id of the good tapped in the list.
            if (current_good_id == -1) {
                mPresenter.submitRechargeBeforeLoan(PreferenceUtils.getString("mmd_user_sessionid", ""));
            } else {
                mPresenter.buygoods(PreferenceUtils.getString("mmd_user_sessionid", ""), current_good_id + "");
            }
        }
    }

    private IOverScrollDecor mVertOverScrollEffect;

    RotateAnimation rotateAnimation;

    /**
     * One full turn per 1000 ms at constant speed, repeated until cancelled, pivoting on the
     * view's centre (0.5 of its own width and height).
     */
    private void initAnimationShow() {
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
    }

    private void initClicks() {
        RxViewUtil.clicks(mDataBinding.ivHelp).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                JumpManager.jumpToKey1(PreMainActivity.this, WebViewActivity.class, Constants.HELP_URL);
            }
        });
        RxViewUtil.clicks(mDataBinding.ivMycenter).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The transition is overridden right after the jump, so the personal center screen
                // slides up while this one fades out.
                JumpManager.jumpTo(PreMainActivity.this, MyCenter.class);
                overridePendingTransition(R.anim.down_to_up_open, android.R.anim.fade_out);
            }
        });

        RxViewUtil.clicks(mDataBinding.linearAll).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Tapping the goods area opens the full goods list screen.
                JumpManager.jumpTo(PreMainActivity.this, GoodsListActivity.class);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops any spin still running when the screen leaves the foreground and puts the help
        // icon back.
        animationStop();
    }

    /**
     * Resets the refresh indicator: cancels and clears the spin, hides the refresh icon and shows
     * the help icon; the null check lets it run even before initAnimationShow.
     */
    public void animationStop() {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }

        mDataBinding.ivRefresh.clearAnimation();
        mDataBinding.ivRefresh.setVisibility(View.GONE);
        mDataBinding.ivHelp.setVisibility(View.VISIBLE);
    }


    /**
     * Time of the last back press that showed the hint; starting at 0 makes the first press always
     * show the hint.
     */
    private long mExitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit the app: a press at t=10000 shows the hint and
            // stores 10000, a second at t=11500 (1500 ms later) exits, while one at t=12500 would
            // show the hint again. Returning true without calling super keeps the default back
            // handling from running.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toast(R.string.back_again);
                mExitTime = System.currentTimeMillis();
            } else {

                // The analytics SDK is told the process is ending before the app exit call.
                MobclickAgent.onKillProcess(this);
                BaseApplication.getInstance().exitApp();
            }
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }

        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the audit step each time the screen comes to the front, so coming back from
        // payment, certification or repayment screens refreshes the panel.
        mPresenter.getauditstep(PreferenceUtils.getString("mmd_user_sessionid", ""));

    }

    /**
     * Set from the user record only when the audit step is 5; otherwise it keeps its previous
     * value. balance reads it to choose between member and non-member layouts.
     */
    boolean isMember = false;

    /**
     * Latest audit response data; balance and both confirm dialogs read it, so it is only as fresh
     * as the last getauditstep call.
     */
    LoginBean loginBean;

    @Override
    public void getauditstep(BaseBean<LoginBean> baseBean) {
        // The response drives two separate choices: the panel (audit step 5 loads the balance, any
        // other step shows the join layout) and the add button's action (step 0 applies for a
        // loan, any other step opens certification).
        if (DataResult.isSuccess(this, baseBean)) {
            loginBean = baseBean.getData();
            if (baseBean.getData() != null && baseBean.getData().getUser() != null) {
                if (baseBean.getData().getUser().getAuditStep() == 5) {
                    isMember = (baseBean.getData().getUser().getIsMember() == 1);

                    // The panel is chosen later in balance, which relies on isMember and loginBean
                    // being set here first.
                    mPresenter.balance(PreferenceUtils.getString("mmd_user_sessionid", ""));
                } else {//未审核通过
                    setUIJoinMember();
                }

                if (baseBean.getData().getUser().getAuditStep() == 0) {
                    mDataBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Applies with fixed arguments; applyLoanSuc opens certification when
                            // the server accepts the request.
                            mPresenter.applyLoan(PreferenceUtils.getString("mmd_user_sessionid", ""), "500", 1, "7.5");
                        }
                    });
                } else {
                    mDataBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpManager.jumpTo(PreMainActivity.this, CertificationMainActivity.class);
                        }
                    });
                }
            }
        } else {
            // A failed audit response also falls back to the join layout.
            setUIJoinMember();
        }
    }

    @Override
    public void balance(BaseBean<MainEntity> baseBean) {
        // Read once so every progress figure below is measured at the same moment.
        long now = System.currentTimeMillis();
        if (DataResult.isSuccess(this, baseBean)) {
            if (baseBean.getData() != null) {
                // Stores the amount to repay as an int, which drops any fraction (123.9 becomes
                // 123), or 0 when nothing is borrowed, along with repay type 0.
                PreferenceUtils.put("mmd_user_repay_amount", baseBean.getData().getAmount() == 0 ? 0 : (int) baseBean.getData().getRepaymentAmount());
                PreferenceUtils.put("mmd_user_repay_type", 0);
                // Amount 0 means no open loan: a member with member data sees the membership term,
                // anyone else the credit limit; a non-zero amount shows the loan as overdue or
                // due.
                if (baseBean.getData().getAmount() == 0) {//未借款
                    if (isMember && loginBean.getMember() != null) {//已经是会员
                        long startTime = loginBean.getMember().getBeginTime();
                        long endTime = loginBean.getMember().getEndTime();
                        if (loginBean.getMember().getIsUsable() == 1) {//在会员期限内
                            // Progress is the elapsed share of the membership term in percent:
                            // with start 0, end 1000 and now 250 it is 250 / 1000 * 100 = 25.
                            // Multiplying by 1.0 makes the division floating point, so the
                            // fraction survives until the cast to int.
                            setUIIsMember(baseBean.getData().getAvailableBalance(), DateUtils.showYMDTime(endTime), (int) (((now - startTime) * 1.0 / (endTime - startTime)) * 100));
                        } else {//再次申请
                            // A member whose membership is no longer usable gets the reapply
                            // layout with the same end date and progress figures.
                            setUIOnceAgain(baseBean.getData().getAvailableBalance(), DateUtils.showYMDTime(endTime), (int) (((now - startTime) * 1.0 / (endTime - startTime)) * 100));
                        }
                    } else {//不是会员
                        setUIIsNotMember(baseBean.getData().getCreditBalance());
                    }


                } else {
                    // The overdue layout receives 10 as its per-day late fee.
                    if (baseBean.getData().isOverdueMark()) {
                        setUIOverdue(baseBean.getData().getRepaymentAmount(), baseBean.getData().getRepaymentTime(), 10);
                    } else {
                        // Loan and due times arrive as strings and are converted by
                        // DateUtils.getTime before the same percentage formula, e.g. 3 days into a
                        // 10-day loan gives 30.
                        long startTime = DateUtils.getTime(baseBean.getData().getLoanTime());
                        long endTime = DateUtils.getTime(baseBean.getData().getRepaymentTime());
                        setUIRepay(baseBean.getData().getRepaymentAmount(), baseBean.getData().getRepaymentTime(), (int) (((now - startTime) * 1.0 / (endTime - startTime)) * 100));

                    }
                }
            }
        }
    }


    /**
     * Id of the good chosen for purchase, or -1 for a membership recharge; onActivityResult and
     * queryUserBankCard both read it to call buygoods or submitRechargeBeforeLoan.
     */
    int current_good_id = -1;

    @Override
    public void ismember(BaseBean baseBean) {

    }

    @Override
    public void listgoods(BaseBean<List<GoodsEntity>> baseBean) {


    }

    @Override
    public void gethotgoods(BaseBean<List<GoodsEntity>> baseBean) {
        if (DataResult.isSuccess(this, baseBean)) {
            // A null or empty list leaves whatever adapter the list already has in place.
            if (baseBean.getData() != null && baseBean.getData().size() > 0) {
                // A new adapter is built on each response, and every layout method calls
                // gethotgoods, so each refresh rebuilds the list.
                mDataBinding.lv.setAdapter(new CommonAdapter<GoodsEntity>(this, R.layout.item_goods, baseBean.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, final GoodsEntity item, int position) {
                        holder.setText(R.id.tv_goodsName, item.getGoodsName());
                        holder.setText(R.id.tv_goodsDescription, item.getGoodsDescription());
                        // The normal price goes in one view with its label, and the member price
                        // in another as a bare number.
                        holder.setText(R.id.tv_goodsPrice, "非会员价¥" + item.getGoodsNormalPrice());
                        holder.setText(R.id.tv_goodsPrice2, item.getGoodsMemberPrice() + "");

                        Glide.with(PreMainActivity.this).load(ConfigIp.imageIP + item.getGoodsPicDirectory()).into((ImageView) holder.getView(R.id.iv));

                        // throttleFirst drops further taps within Constants.debounceTime, so a
                        // quick double tap opens one dialog.
                        RxView.clicks(holder.getConvertView()).throttleFirst(Constants.debounceTime, Constants.debounceUnit).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                // Stored before the dialog so that, after the ID or card screens
                                // return, onActivityResult still knows which good to buy.
                                current_good_id = item.getId();
                                ConfirmDialogFragment mdf = new ConfirmDialogFragment();
                                mdf.setOnclick(new ConfirmDialogFragment.Onclick() {
                                    @Override
                                    public void perform() {
                                        // An ID card number in the login data counts as
                                        // certification done, so the flow goes straight to the
                                        // card check; otherwise ID certification opens for result
                                        // REALNAMECODE.
                                        if (loginBean != null && loginBean.getUser() != null && !TextUtils.isEmpty(loginBean.getUser().getIdcard())) {
                                            mPresenter.queryUserBankCard(PreferenceUtils.getString("mmd_user_sessionid", ""));
                                        } else {
                                            startActivityForResult(new Intent(PreMainActivity.this, IdCertificationActivity.class), REALNAMECODE);
                                        }
                                    }
                                });
                                mdf.setTitle("确认购买\n" + item.getGoodsName());
                                mdf.setDesc("虚拟商品一经售出概不退换");
                                mdf.setUrl(ConfigIp.imageIP + item.getGoodsPicDirectory());
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                                // The tag df is shared with the recharge confirm dialog in
                                // beforeLoanRecharge.
                                mdf.show(ft, "df");
                            }
                        });

                    }


                });
            }
        }
    }

    @Override
    public void queryUserBankCard(BaseBean<CardManagerEntity> baseBean) {
        // Only the first card is used. With no card the bind screen opens for BINDCARDCODE, and
        // onActivityResult picks the order type on return; with a card the order is submitted at
        // once.
        if (DataResult.isSuccess(this, baseBean)) {
            if (baseBean.getData().getBankCards() != null && baseBean.getData().getBankCards().size() != 0) {
                bankCardsBean = baseBean.getData().getBankCards().get(0);
            } else {
                bankCardsBean = null;
            }

            if (bankCardsBean == null) {//跳转至添加银行卡页面
                Intent intent = new Intent(this, BindBankCardActivity.class);
                intent.putExtra("msg1", true);
                startActivityForResult(intent, BINDCARDCODE);

            } else {
                if (current_good_id == -1) {
                    mPresenter.submitRechargeBeforeLoan(PreferenceUtils.getString("mmd_user_sessionid", ""));
                } else {
                    mPresenter.buygoods(PreferenceUtils.getString("mmd_user_sessionid", ""), current_good_id + "");
                }
            }
        }
    }

    @Override
    public void buygoods(BaseBean<BuyGoodEntity> baseBean) {
        // payType 1 sends a signed order through MobileSecurePayer, whose reply reaches mHandler
        // as message what 1; payType 2 goes through FyPay, whose reply arrives in the callbacks
        // below. Any other payType, or a null req_data, starts no payment.
        if (baseBean.getData().payType == 1 && baseBean.getData().req_data != null) {
            PayOrder order = constructGesturePayOrder(baseBean.getData().req_data);
            // The PayOrder is turned into JSON text, which is what the payer takes.
            String content4Pay = BaseHelper.toJSONString(order);
            MobileSecurePayer msp = new MobileSecurePayer();
            msp.pay(content4Pay, mHandler, 1, this, false);
        } else if (baseBean.getData().payType == 2 && baseBean.getData().req_data != null) {
            // The progress indicator shown here is hidden again in either FyPay callback.
            showProgress();
            FyPay.setDev(true);
            FyPay.init(this);
            // Each field is copied unchanged from the server's req_data into the merchant bean
            // that FyPay.pay receives.
            MchantMsgBean bean = new MchantMsgBean();
            bean.setOrderId(baseBean.getData().req_data.orderId);
            bean.setBackUrl(baseBean.getData().req_data.backUrl);
            bean.setAmt(baseBean.getData().req_data.amt);
            bean.setIDcardType(baseBean.getData().req_data.iDcardType);
            bean.setIDNo(baseBean.getData().req_data.iDNo);
            bean.setUserName(baseBean.getData().req_data.userName);
            bean.setCardNo(baseBean.getData().req_data.cardNo);
            bean.setUserId(baseBean.getData().req_data.userId);

            bean.setPayType(baseBean.getData().req_data.payType);

            bean.setMchntCd(baseBean.getData().req_data.mchntCd);
            bean.setKey(baseBean.getData().req_data.key);

            FyPay.pay(this, bean, new FyPayCallBack() {
                @Override
                public void onPayComplete(String rspCode, String rspDesc, Bundle extraData) {
                    Log.i("http", "rspCode = " + rspCode + " ; rspDesc = " + rspDesc);
                    hideProgress();
                    // The completion callback only reports the description; opening the result
                    // screen is left to onPayBackMessage.
                    mToast.showToast(rspDesc);
                }

                @Override
                public void onPayBackMessage(String paramString) {
                    hideProgress();
                    Log.i("http", "onPayBackMessage >>>" + paramString);
                    // Success is detected by the message text from FyResUtil.getMsg containing 成功.
                    // On success a MainUpdateEvent is posted and the result screen opens with msg1
                    // = 4 and msg2 = double2Two(0); any other text is shown as a toast.
                    if (FyResUtil.getMsg(paramString).contains("成功")) {
                        RxBus.getDefault().post(new MainUpdateEvent());

                        Intent intent = new Intent(PreMainActivity.this, LoanResultActivity.class);
                        intent.putExtra("msg1", 4);
                        intent.putExtra("msg2", StringUtils.double2Two(0));

                        startActivity(intent);
                    } else {
                        mToast.showToast(FyResUtil.getMsg(paramString));
                    }
                }
            });
        }
    }

    @Override
    public void submitRechargeBeforeLoan(BaseBean<SubmitRechargeBeforeLoanEntity> baseBean) {
        // Same two payment routes as buygoods, but for the recharge order; the payType 1 order is
        // built by the SubmitRechargeBeforeLoanEntity overload, which takes the whole entity.
        if (baseBean.getData().payType == 1 && baseBean.getData().req_data != null) {
            PayOrder order = constructGesturePayOrder(baseBean.getData());
            String content4Pay = BaseHelper.toJSONString(order);
            MobileSecurePayer msp = new MobileSecurePayer();
            msp.pay(content4Pay, mHandler, 1, this, false);
        } else if (baseBean.getData().payType == 2 && baseBean.getData().req_data != null) {
            showProgress();
            FyPay.setDev(true);
            FyPay.init(this);
            MchantMsgBean bean = new MchantMsgBean();
            bean.setOrderId(baseBean.getData().req_data.orderId);
            bean.setBackUrl(baseBean.getData().req_data.backUrl);
            bean.setAmt(baseBean.getData().req_data.amt);
            bean.setIDcardType(baseBean.getData().req_data.iDcardType);
            bean.setIDNo(baseBean.getData().req_data.iDNo);
            bean.setUserName(baseBean.getData().req_data.userName);
            bean.setCardNo(baseBean.getData().req_data.cardNo);
            bean.setUserId(baseBean.getData().req_data.userId);

            bean.setPayType(baseBean.getData().req_data.payType);

            bean.setMchntCd(baseBean.getData().req_data.mchntCd);
            bean.setKey(baseBean.getData().req_data.key);

            FyPay.pay(this, bean, new FyPayCallBack() {
                @Override
                public void onPayComplete(String rspCode, String rspDesc, Bundle extraData) {
                    Log.i("http", "rspCode = " + rspCode + " ; rspDesc = " + rspDesc);
                    hideProgress();
                    mToast.showToast(rspDesc);
                }

                @Override
                public void onPayBackMessage(String paramString) {
                    Log.i("http", "onPayBackMessage >>>" + paramString);
                    hideProgress();
                    // Same success test as in buygoods: the extracted message must contain 成功
                    // before the update event is posted and the result screen opens.
                    if (FyResUtil.getMsg(paramString).contains("成功")) {
                        RxBus.getDefault().post(new MainUpdateEvent());

                        Intent intent = new Intent(PreMainActivity.this, LoanResultActivity.class);
                        intent.putExtra("msg1", 4);
                        intent.putExtra("msg2", StringUtils.double2Two(0));

                        startActivity(intent);
                    } else {
                        mToast.showToast(FyResUtil.getMsg(paramString));
                    }
                }
            });
        }
    }

    /**
     * Copies the goods-purchase request fields one to one into a PayOrder. The caller passes
     * req_data only after checking it is not null, since this overload does no null check of its
     * own.
     */
    private PayOrder constructGesturePayOrder(BuyGoodEntity.BuyGoodsReq bean) {
        PayOrder order = new PayOrder();
        order.setOid_partner(bean.oid_partner);
        order.setRisk_item(bean.risk_item);
        order.setSign(bean.sign);
        order.setDt_order(bean.dt_order);
        order.setName_goods(bean.name_goods);
        order.setNotify_url(bean.notify_url);
        order.setBusi_partner(bean.busi_partner);
        order.setNo_order(bean.no_order);
        order.setId_no(bean.id_no);
        order.setCard_no(bean.card_no);
        order.setUser_id(bean.user_id);
        order.setMoney_order(bean.money_order);
        order.setAcct_name(bean.acct_name);
        order.setSign_type(bean.sign_type);
        order.setInfo_order(bean.info_order);
        order.setValid_order(bean.valid_order);
        return order;

    }

    @Override
    public void applyLoanSuc(BaseBean baseBean) {
        // On success the user continues to certification; otherwise the server's message is shown.
        if (DataResult.isSuccess(this, baseBean)) {
            JumpManager.jumpTo(PreMainActivity.this, CertificationMainActivity.class);
        } else {
            mToast.showToast(baseBean.getMsg());
        }
    }

    @Override
    public void memberOver(BaseBean baseBean) {
        // Both outcomes show the server's message, and the audit step is reloaded either way so
        // the panel reflects the new membership state.
        if (DataResult.isSuccess(this, baseBean)) {
            mToast.showToast(baseBean.getMsg());
        } else {
            mToast.showToast(baseBean.getMsg());
        }

        mPresenter.getauditstep(PreferenceUtils.getString("mmd_user_sessionid", ""));
    }


    /**
     * 生成交易请求参数
     */
    private PayOrder constructGesturePayOrder(SubmitRechargeBeforeLoanEntity model) {

        PayOrder order = new PayOrder();
        // A null model or req_data yields an empty PayOrder rather than an exception.
        if (model != null && model.req_data != null) {
            SubmitRechargeBeforeLoanEntity.ReqDataBean bean = model.req_data;
            order.setOid_partner(bean.oid_partner);
            order.setRisk_item(bean.risk_item);
            order.setSign(bean.sign);
            order.setDt_order(bean.dt_order);
            order.setName_goods(bean.name_goods);
            order.setNotify_url(bean.notify_url);
            order.setBusi_partner(bean.busi_partner);
            order.setNo_order(bean.no_order);
            order.setId_no(bean.id_no);
            order.setCard_no(bean.card_no);
            order.setUser_id(bean.user_id);
            order.setMoney_order(bean.money_order);
            order.setAcct_name(bean.acct_name);

            order.setInfo_order(bean.info_order);
            order.setSign_type(bean.sign_type);
        }

        return order;


    }

    /**
     * Built when the field is initialised, on the thread that constructs the activity, so it
     * exists before any payType 1 payment hands it to the payer and its messages run on that
     * thread's looper.
     */
    private Handler mHandler = createHandler();

    @Override
    public void beforeLoanRecharge(BaseBean<BeforeLoanRecharge> baseBean) {
        if (DataResult.isSuccess(this, baseBean)) {
            if (baseBean.getData() != null) {
                // Code 1 opens the purchase confirmation for membership, first resetting
                // current_good_id to -1 so later steps submit a recharge instead of a goods id
                // left from the list. Code 30 shows a dialog about expired carrier authentication
                // that calls authenticationPhone. Any other code shows nothing.
                if ("1".equals(baseBean.getData().code)) {
                    current_good_id = -1;
                    ConfirmDialogFragment mdf = new ConfirmDialogFragment();
                    mdf.setOnclick(new ConfirmDialogFragment.Onclick() {
                        @Override
                        public void perform() {
                            if (loginBean != null && loginBean.getUser() != null && !TextUtils.isEmpty(loginBean.getUser().getIdcard())) {
                                mPresenter.queryUserBankCard(PreferenceUtils.getString("mmd_user_sessionid", ""));
                            } else {
                                startActivityForResult(new Intent(PreMainActivity.this, IdCertificationActivity.class), REALNAMECODE);
                            }
                        }
                    });
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    mdf.show(ft, "df");
                } else if ("30".equals(baseBean.getData().code)) {
                    CommonDialogFragment mdf = new CommonDialogFragment();
                    mdf.setOnclick(new CommonDialogFragment.Onclick() {
                        @Override
                        public void perform() {
                            // authenticationPhoneSuc receives the result and opens the returned
                            // page.
                            mPresenter.authenticationPhone(PreferenceUtils.getString("mmd_user_sessionid", ""));
                        }
                    });
                    mdf.initText("您的运营商认证已过期\n请重新认证", "重新认证", "取消");
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    mdf.show(ft, "cdf");
                }

            }
        } else {
            mToast.showToast(baseBean.getMsg());
        }
    }

    @Override
    public void authenticationPhoneSuc(BaseBean<AuthPhoneEntity> baseBean) {
        // Code 1 opens the returned redirect URL in the web view screen, -1 shows the message, and
        // any other code is ignored.
        if (baseBean.getCode() == 1) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("msg1", baseBean.getData().redirectUrl);
            startActivity(intent);
        } else if (baseBean.getCode() == -1) {
            mToast.showToast(baseBean.getMsg());
        }
    }

    /**
     * Shows the join block and hides the top panel, then requests hot goods like every other
     * layout method.
     */
    public void setUIJoinMember() {//未认证成功
        mDataBinding.linearAdd.setVisibility(View.VISIBLE);
        mDataBinding.linearTop.setVisibility(View.GONE);

        mPresenter.gethotgoods();
    }

    /**
     * Layout for a certified user with no loan who is not a member: shows the credit limit, and
     * the button starts the membership check in beforeLoanRecharge.
     */
    public void setUIIsNotMember(double limit) {//认证成功并且没有借贷过
        mDataBinding.linearAdd.setVisibility(View.GONE);
        mDataBinding.linearTop.setVisibility(View.VISIBLE);

        mDataBinding.linearTvMsg1.setVisibility(View.VISIBLE);
        mDataBinding.tvMsg2.setVisibility(View.VISIBLE);
        mDataBinding.tvRepayDateHint.setVisibility(View.VISIBLE);
        mDataBinding.btn.setVisibility(View.VISIBLE);
        mDataBinding.btn.setTextColor(Color.parseColor("#26c5a8"));
        mDataBinding.tvRepayDate.setVisibility(View.GONE);
        mDataBinding.progress.setVisibility(View.GONE);
        mDataBinding.tvHint.setVisibility(View.GONE);
        mDataBinding.tvLateFee.setVisibility(View.GONE);

        mDataBinding.linearTopBg.setBackgroundResource(R.drawable.bg_pre_main);

        // Taps are throttled by Constants.debounceTime; each tap asks the server whether the user
        // may become a member, and beforeLoanRecharge handles the answer.
        RxView.clicks(mDataBinding.btn).throttleFirst(Constants.debounceTime, Constants.debounceUnit).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                mPresenter.beforeLoanRecharge(PreferenceUtils.getString("mmd_user_sessionid", ""));
            }
        });

        mDataBinding.tvMsg1.setText("我的额度");
        // The limit is printed with Java's default double format, e.g. 500 shows as 500.0.
        mDataBinding.tvMsg2.setText(limit + "");
        mDataBinding.tvRepayDateHint.setText("成为会员即可提取额度，还可享受购物优惠！");
        mDataBinding.btn.setText("成为会员");

        mPresenter.gethotgoods();
    }

    /**
     * Layout for an active member: shows the available amount, the term end date and the
     * elapsed-term progress; the button opens the loan screen.
     */
    public void setUIIsMember(double limit, String dateStr, int progress) {//已经是会员且在会员期限内
        mDataBinding.linearAdd.setVisibility(View.GONE);
        mDataBinding.linearTop.setVisibility(View.VISIBLE);

        mDataBinding.linearTvMsg1.setVisibility(View.VISIBLE);
        mDataBinding.tvMsg2.setVisibility(View.VISIBLE);
        mDataBinding.tvRepayDateHint.setVisibility(View.VISIBLE);
        mDataBinding.btn.setVisibility(View.VISIBLE);

        mDataBinding.btn.setTextColor(Color.parseColor("#26c5a8"));

        mDataBinding.tvRepayDate.setVisibility(View.VISIBLE);
        mDataBinding.progress.setVisibility(View.VISIBLE);
        mDataBinding.tvHint.setVisibility(View.GONE);
        mDataBinding.tvLateFee.setVisibility(View.GONE);

        mDataBinding.linearTopBg.setBackgroundResource(R.drawable.bg_pre_main);

        mDataBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpManager.jumpTo(PreMainActivity.this, LoanActivity.class);
            }
        });

        mDataBinding.tvMsg1.setText("可用额度");
        mDataBinding.tvMsg2.setText(limit + "");
        mDataBinding.tvRepayDateHint.setText("会员期限");
        mDataBinding.btn.setText("提取额度");
        // The end date comes preformatted from DateUtils.showYMDTime in balance.
        mDataBinding.tvRepayDate.setText(dateStr + "到期");

        mDataBinding.progress.setProgress(progress);

        mPresenter.gethotgoods();
    }

    /**
     * Layout for a member whose membership is not usable: the button asks to end the membership
     * early through memberOver, whose callback reloads the audit step.
     */
    public void setUIOnceAgain(double limit, String dateStr, int progress) {//已经是会员但会员不可用，需再次申请
        mDataBinding.linearAdd.setVisibility(View.GONE);
        mDataBinding.linearTop.setVisibility(View.VISIBLE);

        mDataBinding.linearTvMsg1.setVisibility(View.VISIBLE);
        mDataBinding.tvMsg2.setVisibility(View.VISIBLE);
        mDataBinding.tvRepayDateHint.setVisibility(View.VISIBLE);
        mDataBinding.btn.setVisibility(View.VISIBLE);

        mDataBinding.btn.setTextColor(Color.parseColor("#26c5a8"));

        mDataBinding.tvRepayDate.setVisibility(View.VISIBLE);
        mDataBinding.progress.setVisibility(View.VISIBLE);
        mDataBinding.tvHint.setVisibility(View.GONE);
        mDataBinding.tvLateFee.setVisibility(View.GONE);
        mDataBinding.linearTopBg.setBackgroundResource(R.drawable.bg_pre_main);

        mDataBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogFragment mdf = new CommonDialogFragment();
                mdf.setOnclick(new CommonDialogFragment.Onclick() {
                    @Override
                    public void perform() {
                        mPresenter.memberOver(PreferenceUtils.getString("mmd_user_sessionid", ""));
                    }
                });
                mdf.initText("提前结束会员期，再次\n申请会员方可提现", "结束会员", "取消");
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                mdf.show(ft, "cdf");


            }
        });

        mDataBinding.tvMsg1.setText("可用额度");
        mDataBinding.tvMsg2.setText(limit + "");
        mDataBinding.tvRepayDateHint.setText("会员期限");
        mDataBinding.btn.setText("再次提现");
        mDataBinding.tvRepayDate.setText(dateStr + "到期");

        mDataBinding.progress.setProgress(progress);

        mPresenter.gethotgoods();
    }

    /**
     * Layout for an open loan that is not overdue: shows the amount due, the due date and the
     * elapsed share of the loan period; the button opens repayment with arguments 0 and 1.
     */
    public void setUIRepay(double limit, String dateStr, int progress) {//待还款
        mDataBinding.linearAdd.setVisibility(View.GONE);
        mDataBinding.linearTop.setVisibility(View.VISIBLE);

        mDataBinding.linearTvMsg1.setVisibility(View.VISIBLE);
        mDataBinding.tvMsg2.setVisibility(View.VISIBLE);
        mDataBinding.tvRepayDateHint.setVisibility(View.VISIBLE);
        mDataBinding.btn.setVisibility(View.VISIBLE);
        mDataBinding.btn.setTextColor(Color.parseColor("#26c5a8"));

        mDataBinding.tvRepayDate.setVisibility(View.VISIBLE);
        mDataBinding.progress.setVisibility(View.VISIBLE);
        mDataBinding.tvHint.setVisibility(View.GONE);
        mDataBinding.tvLateFee.setVisibility(View.GONE);

        mDataBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpManager.jumpToKey12(PreMainActivity.this, RepayActivity.class, 0, 1);
            }
        });

        mDataBinding.linearTopBg.setBackgroundResource(R.drawable.bg_pre_main);

        mDataBinding.tvMsg1.setText("本期应还");
        mDataBinding.tvMsg2.setText(limit + "");
        mDataBinding.tvRepayDateHint.setText("应还日期");
        mDataBinding.btn.setText("立即还款");
        mDataBinding.tvRepayDate.setText(dateStr);

        mDataBinding.progress.setProgress(progress);

        mPresenter.gethotgoods();
    }

    /**
     * Overdue layout: red button text, the overdue background, progress forced to 0, and the hint
     * and late-fee lines made visible.
     */
    public void setUIOverdue(double limit, String dateStr, double overdueFee) {//已逾期
        mDataBinding.linearAdd.setVisibility(View.GONE);
        mDataBinding.linearTop.setVisibility(View.VISIBLE);

        mDataBinding.linearTvMsg1.setVisibility(View.VISIBLE);
        mDataBinding.tvMsg2.setVisibility(View.VISIBLE);
        mDataBinding.tvRepayDateHint.setVisibility(View.VISIBLE);
        mDataBinding.btn.setVisibility(View.VISIBLE);
        mDataBinding.btn.setTextColor(Color.parseColor("#ff6363"));

        mDataBinding.tvRepayDate.setVisibility(View.VISIBLE);
        mDataBinding.progress.setVisibility(View.VISIBLE);
        mDataBinding.tvHint.setVisibility(View.VISIBLE);
        mDataBinding.tvLateFee.setVisibility(View.VISIBLE);

        mDataBinding.linearTopBg.setBackgroundResource(R.drawable.bg_pre_main_overdue);

        mDataBinding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpManager.jumpToKey12(PreMainActivity.this, RepayActivity.class, 0, 1);
            }
        });

        mDataBinding.tvMsg1.setText("本期应还");
        mDataBinding.tvMsg2.setText(limit + "");
        mDataBinding.tvRepayDateHint.setText("应还日期");
        mDataBinding.btn.setText("立即还款");
        mDataBinding.tvRepayDate.setText(dateStr);

        mDataBinding.progress.setProgress(0);
        mDataBinding.tvHint.setText("当前已逾期，为不影响个人信用，请尽快处理");
        // With the 10 passed by balance, the text reads 滞纳金：10.0元/天, since a double prints with
        // .0.
        mDataBinding.tvLateFee.setText("滞纳金：" + overdueFee + "元/天");

        mPresenter.gethotgoods();
    }


    /**
     * Handles the MobileSecurePayer reply: msg.obj is parsed as JSON text before the switch, and
     * ret_code and ret_msg are read from it with optString.
     */
    private Handler createHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String strRet = (String) msg.obj;
                JSONObject objContent = BaseHelper.string2JSON(strRet);
                String retCode = objContent.optString("ret_code");
                String retMsg = objContent.optString("ret_msg");
                switch (msg.what) {
                    case 1: {

                        // 0000 opens the result screen with msg1 = 4 and the payment field
                        // formatted by double2Two; 2008 shows a processing toast; any other code
                        // shows ret_msg.
                        if ("0000".equals(retCode)) {//支付成功
                            Intent intent = new Intent(PreMainActivity.this, LoanResultActivity.class);
                            intent.putExtra("msg1", 4);
                            intent.putExtra("msg2", StringUtils.double2Two(payment));

                            startActivity(intent);
                        } else if ("2008".equals(retCode)) {//处理中
                            mToast.showToast("处理中");
                        } else {
                            mToast.showToast(retMsg);
                        }

                    }
                    break;
                }
                // The message is passed on to the base Handler after this handling.
                super.handleMessage(msg);
            }
        };
    }

    double payment = 0;
}
