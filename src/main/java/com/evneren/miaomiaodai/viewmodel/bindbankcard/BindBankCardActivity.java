/*
 * Binds a bank card for a user whose real name is stored in preferences and, unless the intent
 * asks for binding only, then starts a recharge payment. Three text streams keep a combined
 * validity flag, and the bind button re-checks every rule itself before sending card, phone and
 * stored identity data to the presenter. Presenter callbacks drive the rest: a channel-0 bind
 * result either finishes or requests a recharge, whose payType picks llPay (answered through
 * mHandler) or the FyPay SDK. yiBaoBindCardSuc opens a bottom dialog where an SMS code is typed on
 * a virtual keypad, resent after a countdown, and confirmed. Each successful path sets RESULT_OK
 * before finishing, except the FyPay path, which opens LoanResultActivity instead.
 */
package com.evneren.miaomiaodai.viewmodel.bindbankcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityBindbankcardBinding;
import com.evneren.miaomiaodai.model.entity.AuthEntity;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.BindCardEntity;
import com.evneren.miaomiaodai.model.entity.MainUpdateEvent;
import com.evneren.miaomiaodai.model.entity.RechargeEntity;
import com.evneren.miaomiaodai.model.entity.UpdateAgreeNoEntity;
import com.evneren.miaomiaodai.model.entity.YiBaoBindCardEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.FyResUtil;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxBus;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.utils.StringUtils;
import com.evneren.miaomiaodai.utils.keyboard.VirtualKeyboardView;
import com.evneren.miaomiaodai.utils.llpay.BaseHelper;
import com.evneren.miaomiaodai.utils.llpay.MobileSecurePayer;
import com.evneren.miaomiaodai.utils.llpay.PayOrder;
import com.evneren.miaomiaodai.viewmodel.certificateresult.CertificationResultActivity;
import com.evneren.miaomiaodai.viewmodel.loanresult.LoanResultActivity;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;
import com.evneren.xyxlibrary.utils.JumpManager;
import com.fuiou.mobile.FyPay;
import com.fuiou.mobile.FyPayCallBack;
import com.fuiou.mobile.bean.MchantMsgBean;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The annotation declares the content layout and toolbar title, so neither is set in code here.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_bindbankcard,
        toolbarTitle = R.string.bind_bankcard
)
public class BindBankCardActivity extends BaseActivity<BindBankCardPresenter, ActivityBindbankcardBinding>
        implements BindBankCardContract.View {

    /**
     * Card number as last typed. It is seeded from the "msg2" extra and overwritten by the
     * combineLatest function on each text change. It is sent as the account and also becomes
     * card_no in recharge orders.
     */
    private String userBank = "";
    /**
     * 输入内容是否有效
     */
    private boolean editEnable = false;
    /**
     * 是否同意支付协议
     */
    private boolean agreeDeal = true;
    /**
     * true:只绑卡，不发起充值
     */
    private boolean onlyBindCard = false;

    //虚拟键盘--------------
    private Dialog dialogCode;
    /**
     * Keypad grid taken from virtualKeyboardView; its item positions index into valueList.
     */
    private GridView gridView;
    /**
     * Key labels read by position; each map's "name" entry is the text appended to the code field.
     */
    private ArrayList<Map<String, String>> valueList;
    private VirtualKeyboardView virtualKeyboardView;
    private ViewSwitcher viewswitcherRepay;
    private EditText etRepayCode;
    private TextView btnRepayGetcode;
    /**
     * Countdown subscription, captured in doOnSubscribe so cancelDisposable can stop it; it stays
     * null until the first countdown.
     */
    private Disposable mDisposable;
    private TextView tvDialogMsg;

    /**
     * The two parts of the agreement label. Their lengths set the span bounds in showBoldTpye, and
     * safeShow2 is reused in the not-agreed toast.
     */
    private String safeShow1 = "我已阅读并同意";
    private String safeShow2 = "《第三方支付协议》";
    /**
     * Reserved phone number, kept in step with etReservedPhonenumb by the combineLatest function.
     */
    private String userPhone = "";

    /**
     * The "msg1" extra selects bind-only mode. A non-empty "msg2" prefills the card field, moves
     * the cursor to its end and relabels the button for changing cards. Listeners are attached
     * after the prefill, so their first emission already sees the prefilled number.
     */
    @Override
    protected void initViews() {
        // Injection runs before any listener that calls mPresenter is attached.
        getActivityComponent().inject(this);
        onlyBindCard = getIntent().getBooleanExtra("msg1", false);
        userBank = getIntent().getStringExtra("msg2");
        if (!TextUtils.isEmpty(userBank)) {
            mDataBinding.etUserbank.setText(userBank);
            Editable editableBank = mDataBinding.etUserbank.getText();
            mDataBinding.etUserbank.setSelection(editableBank.length());
            mDataBinding.btnBindcard.setText("确认更换银行卡");
        }
        // The name is shown from preferences rather than typed; its change stream is still one of
        // the three validity inputs.
        mDataBinding.tvUsername.setText(PreferenceUtils.getString("mmd_user_realname", ""));
        listenEditTextEvents();
        showBoldTpye();
        initClicks();
    }

    /**
     * Builds the two-style label: with safeShow1 at 7 characters and safeShow2 at 9, tv_security1
     * covers [0,7) and tv_security2 covers [7,16).
     */
    private void showBoldTpye() {
        SpannableString styledText = new SpannableString(safeShow1 + safeShow2);
        styledText.setSpan(new TextAppearanceSpan(this, R.style.tv_security1), 0, safeShow1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new TextAppearanceSpan(this, R.style.tv_security2), safeShow1.length(), safeShow1.length() + safeShow2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataBinding.btnPayAgreement.setText(styledText, TextView.BufferType.SPANNABLE);
    }

    /**
     * Wires the bind button and the agreement link; both subscriptions live for the activity.
     */
    private void initClicks() {
        RxViewUtil.clicks(mDataBinding.btnBindcard).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Checks run in order, and only the first failing one shows its toast. The card
                // rule (non-empty, at least 10 characters) and the phone rule repeat the ones in
                // listenEditTextEvents, so a click is validated even if the streams have not run.
                if (!agreeDeal) {
                    mToast.showToast("请阅读并同意" + safeShow2);
                } else if (TextUtils.isEmpty(PreferenceUtils.getString("mmd_user_realname", ""))) {
                    mToast.showToast("请先实名认证");
                } else if (TextUtils.isEmpty(userBank) || userBank.length() < 10) {
                    mToast.showToast("请正确输入银行卡号");
                } else if (TextUtils.isEmpty(userPhone) || !StringUtils.isMobileNO(userPhone)) {
                    mToast.showToast("请正确输入手机号");
                } else {
                    // The session id, real name and id card come from preferences; only the card
                    // and phone come from the screen.
                    Map<String, String> params = new HashMap<>();
                    params.put("sessionId", PreferenceUtils.getString("mmd_user_sessionid", ""));
                    params.put("account", userBank);
                    params.put("bankReservedPhone", userPhone);
                    params.put("userName", PreferenceUtils.getString("mmd_user_realname", ""));
                    params.put("idCard", PreferenceUtils.getString("mmd_user_idcard", ""));
                    mPresenter.bindingBank(params);
                }
            }
        });
        // Opens WebViewActivity with the Constants.PAY_AGREE key to show the payment agreement.
        RxViewUtil.clicks(mDataBinding.btnPayAgreement).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                JumpManager.jumpToKey1(BindBankCardActivity.this, WebViewActivity.class,
                        Constants.PAY_AGREE);
            }
        });
    }

    /**
     * combineLatest emits only after all three streams have emitted; RxTextView.textChanges emits
     * the current text on subscription, so a result arrives at once and again on every edit.
     */
    private void listenEditTextEvents() {
        Flowable<CharSequence> userNameObservable = RxTextView.textChanges(mDataBinding.tvUsername).toFlowable(BackpressureStrategy.LATEST);
        Flowable<CharSequence> userBankObservable = RxTextView.textChanges(mDataBinding.etUserbank).toFlowable(BackpressureStrategy.LATEST);
        Flowable<CharSequence> userPhoneObservable = RxTextView.textChanges(mDataBinding.etReservedPhonenumb).toFlowable(BackpressureStrategy.LATEST);
        Flowable.combineLatest(userNameObservable, userBankObservable, userPhoneObservable, new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence name, @NonNull CharSequence bank, @NonNull CharSequence phone) throws Exception {
                // The function also stores the latest values in fields, which the bind click
                // handler and constructGesturePayOrder read later.
                userBank = bank + "";
                userPhone = phone + "";
                // Example: a card "6222021234" (length 10) with a phone that
                // StringUtils.isMobileNO accepts and a non-empty name gives true; a 9-digit card
                // gives false.
                editEnable = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(userBank) && userBank.length() >= 10 &&
                        !TextUtils.isEmpty(userPhone) && StringUtils.isMobileNO(userPhone);
                return editEnable;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                // The enabled state needs both valid input and agreement; the checkbox subscriber
                // below does the same test from its side, so whichever changes last decides.
                if (aBoolean && agreeDeal) {
                    isEnable = true;
                } else {
                    isEnable = false;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        });
        // checkedChanges emits the current checked state on subscription, so agreeDeal's initial
        // true is replaced by the real checkbox state straight away.
        RxCompoundButton.checkedChanges(mDataBinding.ckConfirmAgreement).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                agreeDeal = aBoolean;
                if (editEnable && aBoolean) {
                    isEnable = true;
                } else {
                    isEnable = false;
                }
            }
        });
    }

    /**
     * Combined flag of valid input and accepted agreement, written by both subscribers in
     * listenEditTextEvents.
     */
    boolean isEnable = false;

    /**
     * Acts only on a successful result with bindChannel 0; other channels take no action here. In
     * bind-only mode it finishes with RESULT_OK; otherwise it requests a recharge, answered by
     * submitRechargeSuc.
     */
    @Override
    public void bindingBankSuc(BaseBean<BindCardEntity> baseBean) {
        if (DataResult.isSuccess(this, baseBean)) {
            if (baseBean.getData().getBindChannel() == 0) {
                if (onlyBindCard) {
                    toast("绑卡成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("sessionId", PreferenceUtils.getString("mmd_user_sessionid", ""));
                    mPresenter.submitRecharge(params);
                }
            }
        }
    }


    /**
     * 绑卡验证码
     */
    private void bindCardCodeDialog(final String requestno) {
        // Stops any earlier countdown first. Its observer reads the btnRepayGetcode field on each
        // tick, so it would otherwise keep writing to the new dialog's button alongside the new
        // timer.
        cancelDisposable();
        View view = View.inflate(this, R.layout.dialog_repay_confirm, null);
        viewswitcherRepay = (ViewSwitcher) view.findViewById(R.id.viewswitcher_repay);
        etRepayCode = (EditText) view.findViewById(R.id.et_repay_code);
        btnRepayGetcode = (TextView) view.findViewById(R.id.btn_repay_getcode);
        tvDialogMsg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        virtualKeyboardView = (VirtualKeyboardView) view.findViewById(R.id.virtualKeyboardView);
        // Must run after virtualKeyboardView is assigned, because it reads the grid from it;
        // valueList is fetched from the same view right after.
        initKeyBoardView();
        valueList = virtualKeyboardView.getValueList();
        RxViewUtil.clicks(view.findViewById(R.id.iv_repay_close)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                dialogCode.dismiss();
            }
        });
        // Resends the code for the same requestno; only a successful reply, in
        // bindCardSmSResendSuc, restarts the countdown.
        RxViewUtil.clicks(view.findViewById(R.id.btn_repay_getcode)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                Map<String, Object> map = new HashMap<>();
                map.put("sessionId", PreferenceUtils.getString("mmd_user_sessionid", ""));
                map.put("requestno", requestno);
                mPresenter.bindCardSmSResend(map);
            }
        });
        RxViewUtil.clicks(view.findViewById(R.id.btn_repay_confirm)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // A code shorter than 4 characters shows the hint and sends nothing. Otherwise
                // child 1 of the switcher shows while the request is pending, and
                // bindCardSmSconfirmSuc or onError switch back to child 0.
                String code = etRepayCode.getText().toString().trim();
                if (code.length() < 4) {
                    tvDialogMsg.setVisibility(View.VISIBLE);
                } else {
                    viewswitcherRepay.setDisplayedChild(1);
                    Map<String, Object> map = new HashMap<>();
                    map.put("sessionId", PreferenceUtils.getString("mmd_user_sessionid", ""));
                    map.put("smsCode", code);
                    map.put("requestno", requestno);
                    mPresenter.bindCardSmSconfirm(map);
                }
            }
        });
        // Full-width dialog anchored at the bottom; touches outside do not close it, so it closes
        // only through the close button or a successful confirmation.
        dialogCode = new Dialog(this, R.style.DialogCommon);
        dialogCode.setContentView(view);
        dialogCode.setCanceledOnTouchOutside(false);
        Window window = dialogCode.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomInBottomOutAnimation);
        dialogCode.show();
        // The countdown starts as soon as the dialog shows, keeping the resend button disabled
        // until it ends.
        sendCode();
    }

    private void sendCode() {
        // interval(0, 1s) ticks at once and then every second; take(61) keeps ticks 0..60, mapped
        // to 60..0. The button therefore reads 60S down to 0S, and onComplete runs about 60
        // seconds in.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(61).map(new Function<Long, Long>() {
            @Override
            public Long apply(@NonNull Long aLong) throws Exception {
                return 60 - aLong;
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
                mDisposable = disposable;
                btnRepayGetcode.setEnabled(false);
            }
        }).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Long aLong) {
                // Shows the seconds left followed by the resend label, e.g. "45S重新发送".
                btnRepayGetcode.setText(aLong + "S重新发送");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Re-enabled only here, after all 61 values, so a disposed countdown leaves the
                // button as it was.
                btnRepayGetcode.setEnabled(true);
                btnRepayGetcode.setText("发送验证码");
            }
        });
    }

    /**
     * Routes keypad taps to onItemClickListener, which edits etRepayCode directly.
     */
    private void initKeyBoardView() {
        gridView = virtualKeyboardView.getGridView();
        gridView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Positions 0–8 and 10 append their label. Position 9 appends its label only while the text
     * has no ".", so a second "." is ignored. Position 11 deletes the last character, and
     * positions above 11 do nothing. Each edit moves the cursor to the end, because setText would
     * leave it elsewhere.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position < 11 && position != 9) { //点击0~9按钮
                String amount = etRepayCode.getText().toString().trim();
                amount = amount + valueList.get(position).get("name");

                etRepayCode.setText(amount);

                Editable ea = etRepayCode.getText();
                etRepayCode.setSelection(ea.length());
            } else {
                if (position == 9) { //点击 .
                    String amount = etRepayCode.getText().toString().trim();
                    if (!amount.contains(".")) {//  没 .
                        amount = amount + valueList.get(position).get("name");
                        etRepayCode.setText(amount);
                        Editable ea = etRepayCode.getText();
                        etRepayCode.setSelection(ea.length());
                    }
                }
                if (position == 11) { //点击退格键
                    String amount = etRepayCode.getText().toString().trim();
                    if (amount.length() > 0) {
                        // Example: "1234" becomes "123"; the length check skips empty text, where
                        // substring(0, -1) would throw.
                        amount = amount.substring(0, amount.length() - 1);
                        etRepayCode.setText(amount);

                        Editable ea = etRepayCode.getText();
                        etRepayCode.setSelection(ea.length());
                    }

                }
            }
        }
    };

    /**
     * Safe to call repeatedly; it is a no-op before the first countdown.
     */
    private void cancelDisposable() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Serializes the order to JSON and hands it to MobileSecurePayer with mHandler and what code
     * 1, so the outcome arrives in mHandler's case 1. bRet is only logged.
     */
    private void llPay(RechargeEntity.ReqDataBean mReqDataBean) {
        PayOrder order = constructGesturePayOrder(mReqDataBean);
        String content4Pay = BaseHelper.toJSONString(order);
        Log.i("==========  ", mReqDataBean.getNo_order());
        MobileSecurePayer msp = new MobileSecurePayer();
        boolean bRet = msp.pay(content4Pay, mHandler, 1, this, false);
        Log.i(CertificationResultActivity.class.getSimpleName(), String.valueOf(bRet));
    }

    /**
     * 构造手势支付订单参数列表
     */
    private PayOrder constructGesturePayOrder(RechargeEntity.ReqDataBean mReqDataBean) {
        // Every field except card_no is copied unchanged from the response bean, including sign
        // and sign_type; card_no comes from the local userBank.
        PayOrder order = new PayOrder();
        order.setAcct_name(mReqDataBean.getAcct_name());
        order.setBusi_partner(mReqDataBean.getBusi_partner());
        order.setDt_order(mReqDataBean.getDt_order());
        order.setId_no(mReqDataBean.getId_no());
        order.setInfo_order(mReqDataBean.getInfo_order());
        order.setMoney_order(mReqDataBean.getMoney_order());
        order.setName_goods(mReqDataBean.getName_goods());
        order.setNo_order(mReqDataBean.getNo_order());
        order.setNotify_url(mReqDataBean.getNotify_url());
        order.setOid_partner(mReqDataBean.getOid_partner());
        order.setRisk_item(mReqDataBean.getRisk_item());
        order.setSign(mReqDataBean.getSign());
        order.setSign_type(mReqDataBean.getSign_type());
        order.setUser_id(mReqDataBean.getUser_id());
        order.setCard_no(userBank);
        return order;
    }

    /**
     * Shared result channel for both llPay and submitAuthSuc, which post with what code 1.
     */
    private Handler mHandler = createHandler();

    private Handler createHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The result is expected as a JSON string in msg.obj; only what code 1 is handled,
                // and other codes just reach super.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1: {
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        // On "0000", bind-only mode sends the returned no_agree with the card to
                        // updateCardAgreeNo, finishing later in updateCardAgreeNoSuc; otherwise it
                        // shows payment success and finishes with RESULT_OK. "1006" shows the
                        // cancelled toast, and unlisted codes show ret_msg.
                        if ("0000".equals(retCode)) {
                            if (onlyBindCard) {
                                Map<String, String> map = new HashMap<>();
                                map.put("sessionId", PreferenceUtils.getString("mmd_user_sessionid", ""));
                                map.put("noAgree", objContent.optString("no_agree"));
                                map.put("account", userBank);
                                mPresenter.updateCardAgreeNo(map);
                            } else {
                                toast("支付成功");
                                BindBankCardActivity.this.setResult(Activity.RESULT_OK);
                                BindBankCardActivity.this.finish();
                            }
                        } else if ("2008".equals(retCode)) {
                            String resulPay = objContent.optString("result_pay");
                            if ("PROCESSING".equalsIgnoreCase(resulPay)) {

                            }
                        } else if (retCode.equals("1006")) {
                            mToast.showToast("支付已取消");
                        } else {
                            toast(retMsg);
                        }

                        break;

                    }
                }

                super.handleMessage(msg);
            }
        };
    }

    /**
     * payType 1 with req_data goes to llPay. payType 2 with req_data goes to the FyPay SDK, with
     * each MchantMsgBean field copied from req_data. Any other type, or a null req_data, takes no
     * action.
     */
    @Override
    public void submitRechargeSuc(BaseBean<RechargeEntity> baseBean) {
        if (DataResult.isSuccess(this, baseBean)) {
            if (baseBean.getData().payType == 1 && baseBean.getData().getReq_data() != null) {
                llPay(baseBean.getData().getReq_data());
            } else if (baseBean.getData().payType == 2 && baseBean.getData().getReq_data() != null) {
                FyPay.setDev(true);
                FyPay.init(this);
                MchantMsgBean bean = new MchantMsgBean();
                bean.setOrderId(baseBean.getData().getReq_data().orderId);
                bean.setBackUrl(baseBean.getData().getReq_data().backUrl);
                bean.setAmt(baseBean.getData().getReq_data().amt);
                bean.setIDcardType(baseBean.getData().getReq_data().iDcardType);
                bean.setIDNo(baseBean.getData().getReq_data().iDNo);
                bean.setUserName(baseBean.getData().getReq_data().userName);
                bean.setCardNo(baseBean.getData().getReq_data().cardNo);
                bean.setUserId(baseBean.getData().getReq_data().userId);
                bean.setPayType(baseBean.getData().getReq_data().payType);
                bean.setMchntCd(baseBean.getData().getReq_data().mchntCd);
                bean.setKey(baseBean.getData().getReq_data().key);
                FyPay.pay(this, bean, new FyPayCallBack() {
                    @Override
                    public void onPayComplete(String rspCode, String rspDesc, Bundle extraData) {
                        Log.i("http", "rspCode = " + rspCode + " ; rspDesc = " + rspDesc);
                        mToast.showToast(rspDesc);
                    }

                    @Override
                    public void onPayBackMessage(String paramString) {
                        Log.i("http", "onPayBackMessage >>>" + paramString);
                        // Success is detected by the message extracted by FyResUtil containing
                        // "成功". It then posts MainUpdateEvent on RxBus and opens
                        // LoanResultActivity with msg1 = 4 and msg2 = double2Two(0); this activity
                        // is not finished.
                        if (FyResUtil.getMsg(paramString).contains("成功")) {
                            RxBus.getDefault().post(new MainUpdateEvent());
                            Intent intent = new Intent(BindBankCardActivity.this, LoanResultActivity.class);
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

    }

    /**
     * Builds a signing order from the response and sends it through payRepaySign on the same
     * mHandler, so its result follows the same ret_code branches as llPay.
     */
    @Override
    public void submitAuthSuc(BaseBean<AuthEntity> baseBean) {
        if (DataResult.isSuccess(this, baseBean)) {
            PayOrder order = constructSignCard(baseBean.getData().getReq_data());
            String content4Pay = BaseHelper.toJSONString(order);
            MobileSecurePayer msp = new MobileSecurePayer();
            msp.payRepaySign(content4Pay, mHandler, 1, this, false);
        }
    }

    /**
     * Final step of the bind-only llPay path, after the agreement number has been stored.
     */
    @Override
    public void updateCardAgreeNoSuc(BaseBean<UpdateAgreeNoEntity> baseBean) {
        if (DataResult.isSuccess(this, baseBean)) {
            toast("绑卡成功");
            setResult(Activity.RESULT_OK);
            BindBankCardActivity.this.finish();
        }
    }

    /**
     * On success it stops the countdown before dismissing, then finishes with RESULT_OK. On
     * failure the input page returns, and code 2 also shows the hint under the code field.
     */
    @Override
    public void bindCardSmSconfirmSuc(BaseBean baseBean) {
        if (DataResult.isSuccessUnToast(this, baseBean)) {
            toast("绑卡成功");
            cancelDisposable();
            dialogCode.dismiss();
            setResult(Activity.RESULT_OK);
            BindBankCardActivity.this.finish();
        } else {
            if (baseBean.getCode() == 2) {
                viewswitcherRepay.setDisplayedChild(0);
                tvDialogMsg.setVisibility(View.VISIBLE);
            } else {
                viewswitcherRepay.setDisplayedChild(0);
            }
        }
    }

    /**
     * Resets the dialog to its input page with the hint hidden, then shows a generic network-error
     * toast for the failed request.
     */
    @Override
    public void onError() {
        // 验证码弹窗可能尚未创建
        if (viewswitcherRepay != null) {
            viewswitcherRepay.setDisplayedChild(0);
            tvDialogMsg.setVisibility(View.INVISIBLE);
        }
        toast(R.string.neterror_tryagain);
    }

    /**
     * The countdown restarts only on success; after a failed resend the button stays enabled for
     * another try.
     */
    @Override
    public void bindCardSmSResendSuc(BaseBean baseBean) {
        if (DataResult.isSuccessUnToast(this, baseBean)) {
            sendCode();
        }
    }

    /**
     * Opens the SMS dialog; the returned requestno is captured there and carried by both the
     * resend and the confirm requests.
     */
    @Override
    public void yiBaoBindCardSuc(BaseBean<YiBaoBindCardEntity> baseBean) {
        if (DataResult.isSuccessUnToast(this, baseBean)) {
            bindCardCodeDialog(baseBean.getData().getRequestno());
        }
    }

    /**
     * Signing order with fewer fields than the recharge order; card_no comes from the response
     * rather than userBank, and the user id is turned into a String by concatenation.
     */
    private PayOrder constructSignCard(AuthEntity.ReqDataBean reqDataBean) {
        PayOrder order = new PayOrder();
        order.setAcct_name(reqDataBean.getAcct_name());
        order.setCard_no(reqDataBean.getCard_no());
        order.setId_no(reqDataBean.getId_no());
        order.setOid_partner(reqDataBean.getOid_partner());
        order.setRisk_item(reqDataBean.getRisk_item());
        order.setSign(reqDataBean.getSign());
        order.setSign_type(reqDataBean.getSign_type());
        order.setUser_id(reqDataBean.getUser_id() + "");
        return order;
    }


}
