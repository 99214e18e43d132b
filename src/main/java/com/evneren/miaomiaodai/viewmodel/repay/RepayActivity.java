/*
 * Shows the borrower's current bill and drives its repayment. initViews reads the launch extras
 * and asks the presenter for the bills, and queryBillsInfoSuc keeps the first bill in billsBean.
 * The detail dialogs and the payment callbacks later read that bill. The repay button starts a
 * chain of presenter calls, preventionForExtend and then initiativeRepayment, and the reply is
 * paid either through MobileSecurePayer, which reports to mHandler, or through the FyPay SDK
 * callbacks. submitActiveRepaySuc offers a second path that either pre-authorises with
 * MobileSecurePayer or opens an SMS-code dialog whose confirm and resend calls carry the saved
 * order number.
 */
package com.evneren.miaomiaodai.viewmodel.repay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityRepayBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.InitiativeRepaymentEntity;
import com.evneren.miaomiaodai.model.entity.MainUpdateEvent;
import com.evneren.miaomiaodai.model.entity.PreventionEntity;
import com.evneren.miaomiaodai.model.entity.RepayEntity;
import com.evneren.miaomiaodai.model.entity.SubmitRepayEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.DateUtils;
import com.evneren.miaomiaodai.utils.FyResUtil;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxBus;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.utils.StringUtils;
import com.evneren.miaomiaodai.utils.keyboard.VirtualKeyboardView;
import com.evneren.miaomiaodai.utils.llpay.BaseHelper;
import com.evneren.miaomiaodai.utils.llpay.MobileSecurePayer;
import com.evneren.miaomiaodai.utils.llpay.PayOrder;
import com.evneren.miaomiaodai.viewmodel.loanresult.LoanResultActivity;
import com.evneren.xyxlibrary.log.KLog;
import com.fuiou.mobile.FyPay;
import com.fuiou.mobile.FyPayCallBack;
import com.fuiou.mobile.bean.MchantMsgBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_repay,
        loadingTargetView = R.id.linear_loading,
        toolbarBgColor = R.color.white,
        toolbarTitle = R.string.repay
)
public class RepayActivity extends BaseActivity<RepayPresenter, ActivityRepayBinding> implements RepayContract.View {
    /**
     * Read from the "msg1" extra and sent with every bills query; together with showType it
     * decides which detail dialog the detail link opens.
     */
    private int repayType = 0;
    /**
     * From the "msg2" extra; only the value 2 matters here, and it forces the type-one detail
     * dialog even when repayType is 0.
     */
    private int showType = 1;
    /**
     * First bill of the last successful query. It stays null until queryBillsInfoSuc succeeds, and
     * the detail dialogs, the repay chain and the payment result handlers all read it.
     */
    private RepayEntity.BillsBean billsBean;
    /**
     * This field and the next three are assigned only by repayCodeDialog, on every call, so they
     * refer to the views of the code dialog built last; onError and payConfirmSmsSuc use them and
     * expect that dialog to exist.
     */
    private TextView tvDialogMsg;//错误提示
    private ViewSwitcher viewswitcherRepay;//loading切换
    private EditText etRepayCode;//验证码
    private TextView btnRepayGetcode;
    /**
     * Holds the running countdown from sendCode so that cancelDisposable can stop it before a new
     * dialog starts another.
     */
    private Disposable mDisposable;
    /**
     * Shared by both detail dialogs; each show replaces it, and the close icon dismisses whichever
     * dialog was built last.
     */
    private Dialog dialogDetail;
    private VirtualKeyboardView virtualKeyboardView;
    private GridView gridView;
    /**
     * Key labels of the virtual keyboard, indexed by grid position; the click listener appends the
     * "name" entry of the tapped key.
     */
    private ArrayList<Map<String, String>> valueList;
    private Dialog dialogCode;
    /**
     * Order number saved by submitActiveRepaySuc and sent with the SMS resend and confirm
     * requests; it stays empty until that callback succeeds.
     */
    private String noOrder = "";

    private static final int COUPONCODE = 1;
    private int couponId = 0;
    /**
     * From the "msg4" extra. It is subtracted from the main screen amount and in showRepayDetail,
     * but not in the type-one dialog or in the amounts passed to the result page.
     */
    private int couponAmountShow = 0;

    @Override
    protected void initViews() {
        // The extras are read before the query below so that the query uses this launch's
        // repayType.
        repayType = getIntent().getIntExtra("msg1", 0);
        showType = getIntent().getIntExtra("msg2", 1);
        couponId = getIntent().getIntExtra("msg3", 0);
        couponAmountShow = getIntent().getIntExtra("msg4", 0);

        // Injection must come before initClicks and the query, since both use mPresenter.
        getActivityComponent().inject(this);
        initClicks();

        // The session id comes from preferences, or an empty string when none is stored; the reply
        // arrives in queryBillsInfoSuc, and case 1 of onError repeats this same call.
        mPresenter.queryBillsInfo(PreferenceUtils.getString("mmd_user_sessionid", ""), repayType);
    }

    /**
     * 监听点击事件
     */
    private void initClicks() {
        RxViewUtil.clicks(mDataBinding.tvRepayDetail).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Example: repayType 0 with showType 1 opens showRepayDetail, while repayType 0
                // with showType 2, or any non-zero repayType, opens showRepayDetailType1. Both
                // read billsBean, so they need a successful bills query first.
                if (repayType == 0 && showType != 2) {
                    showRepayDetail();
                } else
                    showRepayDetailType1();
            }
        });

        RxViewUtil.clicks(mDataBinding.btnRepayRightnow).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Repayment starts with this check; on success preventionForExtendSuc passes the
                // returned token on to initiativeRepayment.
                mPresenter.preventionForExtend(PreferenceUtils.getString("mmd_user_sessionid", ""));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the login-timeout request is handled here, and the bills are reloaded whatever
        // resultCode came back.
        if (requestCode == Constants.LOGINTIMEOUT) {
            mPresenter.queryBillsInfo(PreferenceUtils.getString("mmd_user_sessionid", ""), repayType);
        }
    }

    @Override
    public void onError(int res) {
        // The toast appears for every code; the switch only adds recovery for codes 1 and 2.
        toast(R.string.neterror_tryagain);
        switch (res) {
            case 1:
                // Code 1 replaces the loading target with an error state whose click repeats the
                // bills query.
                loadingError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.queryBillsInfo(PreferenceUtils.getString("mmd_user_sessionid", ""), repayType);
                    }
                });
                break;
            case 2:
                // Code 2 switches the code dialog from its loading child back to the input child
                // and hides the error text so the user can submit again; repayCodeDialog must have
                // run first.
                viewswitcherRepay.setDisplayedChild(0);
                tvDialogMsg.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * 还款展示
     */
    private void showRepayDetailType1() {
        // Type-one breakdown: it adds the extended-period amount and day count and shows the full
        // payable amount with no coupon taken off.
        View view = View.inflate(this, R.layout.dialog_repaydetail_typeone, null);
        TextView tvLoanAmount = (TextView) view.findViewById(R.id.tv_loan_amount);
        TextView tvFenqiRepay = (TextView) view.findViewById(R.id.tv_fenqi_repay);
        TextView tvInterest = (TextView) view.findViewById(R.id.tv_interest);
        TextView tvOverdueAmount = (TextView) view.findViewById(R.id.tv_overdue_amount);
        TextView tvFenqiDay = (TextView) view.findViewById(R.id.tv_fenqi_day);
        TextView tvRepayAlready = (TextView) view.findViewById(R.id.tv_repay_already);
        TextView tvRepayAll = (TextView) view.findViewById(R.id.tv_repay_all);

        tvLoanAmount.setText(StringUtils.double2Two(billsBean.getRepaymentCorpus()) + "元");
        tvFenqiRepay.setText(StringUtils.double2Two(billsBean.getExtendPeriodAmount()) + "元");
        tvInterest.setText(StringUtils.double2Two(billsBean.getRepaymentInterest()) + "元");
        tvOverdueAmount.setText(StringUtils.double2Two(billsBean.getOverdueFine()) + "元");
        tvFenqiDay.setText(billsBean.getExtendPeriod() + "天");
        tvRepayAlready.setText(StringUtils.double2Two(billsBean.getRepayedAmount()) + "元");
        tvRepayAll.setText(StringUtils.double2Two(billsBean.getPayableAmout()) + "元");

        view.findViewById(R.id.iv_repaydetail_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDetail.dismiss();
            }
        });

        // A new Dialog is built on each call and kept in dialogDetail so that the close icon above
        // can dismiss it.
        dialogDetail = new Dialog(this, R.style.DialogCommon);
        dialogDetail.setContentView(view);
        dialogDetail.setCanceledOnTouchOutside(true);
        Window window = dialogDetail.getWindow();
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.ZoomInZoomOutAnimation);
        dialogDetail.show();
    }

    /**
     * 还款确认验证码
     */
    private void repayCodeDialog() {
        // Stops any countdown left from an earlier dialog before sendCode starts a fresh one at
        // the end.
        cancelDisposable();
        View view = View.inflate(this, R.layout.dialog_repay_confirm, null);
        viewswitcherRepay = (ViewSwitcher) view.findViewById(R.id.viewswitcher_repay);
        etRepayCode = (EditText) view.findViewById(R.id.et_repay_code);
        btnRepayGetcode = (TextView) view.findViewById(R.id.btn_repay_getcode);
        tvDialogMsg = (TextView) view.findViewById(R.id.tv_dialog_msg);


        virtualKeyboardView = (VirtualKeyboardView) view.findViewById(R.id.virtualKeyboardView);
        // The grid listener is attached and the label list fetched from the keyboard view inflated
        // just above; the listener indexes that list by position.
        initKeyBoardView();
        valueList = virtualKeyboardView.getValueList();

        RxViewUtil.clicks(view.findViewById(R.id.iv_repay_close)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {

                dialogCode.dismiss();
            }
        });


        RxViewUtil.clicks(view.findViewById(R.id.btn_repay_getcode)).subscribe(
                new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Resend uses the saved order number; on success paySmSResendSuc restarts
                        // the countdown.
                        Map<String, Object> map = new HashMap<>();
                        map.put("sessionId", PreferenceUtils.getString("mmd_user_sessionid", ""));
                        map.put("orderNo", noOrder);

                        mPresenter.paySmSResend(map);
                    }
                }

        );


        RxViewUtil.clicks(view.findViewById(R.id.btn_repay_confirm)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                String code = etRepayCode.getText().toString().trim();
                // Fewer than four characters only reveals the error text and sends nothing; for
                // example "123" is rejected and "1234" is submitted.
                if (code.length() < 4) {
                    tvDialogMsg.setVisibility(View.VISIBLE);
                } else {
                    // Child 1 is the loading state, and it stays until payConfirmSmsSuc or case 2
                    // of onError switches back to child 0.
                    viewswitcherRepay.setDisplayedChild(1);
                    Map<String, Object> map = new HashMap<>();
                    map.put("sessionId", PreferenceUtils.getString("mmd_user_sessionid", ""));
                    map.put("orderNo", noOrder);
                    map.put("smsCode", code);
                    mPresenter.payConfirmSms(map);
                }
            }
        });


        dialogCode = new Dialog(this, R.style.DialogCommon);
        dialogCode.setContentView(view);
        // Touching outside does not close this dialog, so the close icon is the way out short of a
        // finished payment.
        dialogCode.setCanceledOnTouchOutside(false);
        Window window = dialogCode.getWindow();
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomInBottomOutAnimation);
        dialogCode.show();
        // The first countdown starts as soon as the dialog is shown.
        sendCode();
    }

    private void cancelDisposable() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        // interval emits 0, 1, 2 and so on each second, starting at once. take(61) keeps 0 through
        // 60 and map turns them into 60 down to 0, so the button reads "60S重新发送" first and
        // "0S重新发送" about a minute later, just before onComplete.
        Observable.interval(0, 1, TimeUnit.SECONDS)//倒计时60
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        mDisposable = disposable;
                        btnRepayGetcode.setEnabled(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        btnRepayGetcode.setText(aLong + "S重新发送");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the value 0 has been shown and restores the button for a
                        // manual resend.
                        btnRepayGetcode.setEnabled(true);
                        btnRepayGetcode.setText("发送验证码");
                    }
                });
    }

    /**
     * 键盘
     */
    private void initKeyBoardView() {
        // The grid comes from the virtual keyboard, and its item positions line up with valueList.
        gridView = virtualKeyboardView.getGridView();
        gridView.setOnItemClickListener(onItemClickListener);
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 点击0~9按钮
            if (position < 11 && position != 9) {
                String amount = etRepayCode.getText().toString().trim();
                amount = amount + valueList.get(position).get("name");
                etRepayCode.setText(amount);

                // The cursor is moved to the end after each setText so that the next key appends.
                Editable ea = etRepayCode.getText();
                etRepayCode.setSelection(ea.length());
            } else {
                if (position == 9) {// 点击.
                    String amount = etRepayCode.getText().toString().trim();
                    // A second point is ignored, so "12." stays "12." after another tap on
                    // position 9.
                    if (!amount.contains(".")) {
                        amount = amount + valueList.get(position).get("name");
                        etRepayCode.setText(amount);

                        Editable ea = etRepayCode.getText();
                        etRepayCode.setSelection(ea.length());
                    }
                }
                if (position == 11) {// 点击退格键
                    String amount = etRepayCode.getText().toString().trim();
                    // Backspace on an empty field does nothing; otherwise it drops the last
                    // character, so "1234" becomes "123".
                    if (amount.length() > 0) {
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
     * Field initialisers run while the activity is constructed, and the no-argument Handler binds
     * to the Looper of that thread, so payment results are handled on it.
     */
    private Handler mHandler = createHandler();

    private void showRepayDetail() {
        View view = View.inflate(this, R.layout.dialog_repay_detail, null);
        TextView tvRepayCapital = (TextView) view.findViewById(R.id.tv_repay_capital);
        TextView tvRepayInterest = (TextView) view.findViewById(R.id.tv_repay_interest);
        TextView tvOverdueAmount = (TextView) view.findViewById(R.id.tv_overdue_amount);
        TextView tvLoanAmount = (TextView) view.findViewById(R.id.tv_loan_amount);
        TextView tvRepayAlready = (TextView) view.findViewById(R.id.tv_repay_already);


        tvRepayCapital.setText(StringUtils.double2Two(billsBean.getRepaymentCorpus()) + "元");//还款本金
        tvRepayInterest.setText(StringUtils.double2Two(billsBean.getRepaymentInterest()) + "元");
        tvOverdueAmount.setText(StringUtils.double2Two(billsBean.getOverdueFine()) + "元");
        // Payable amount less the coupon, with the fine left in: payable 1050.5 with coupon 10
        // shows 1040.5 here, while the main screen shows 990.5 when the fine is 50.
        tvLoanAmount.setText(StringUtils.double2Two(billsBean.getPayableAmout() - couponAmountShow) + "元");
        tvRepayAlready.setText(StringUtils.double2Two(billsBean.getRepayedAmount()) + "元");


        view.findViewById(R.id.iv_repaydetail_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDetail.dismiss();
            }
        });

        dialogDetail = new Dialog(this, R.style.DialogCommon);
        dialogDetail.setContentView(view);
        dialogDetail.setCanceledOnTouchOutside(true);
        Window window = dialogDetail.getWindow();
        window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.ZoomInZoomOutAnimation);
        dialogDetail.show();
    }

    @Override
    public void queryBillsInfoSuc(BaseBean<RepayEntity> b) {
        if (DataResult.isSuccess(this, b)) {
            // Only the first bill of the list is kept, and every later step works on it.
            billsBean = b.getData().getBills().get(0);

            mDataBinding.tvDeadline.setText(DateUtils.showYMDTime(billsBean.getRepaymentTime()) + "  到期");
            // The main figure excludes both fine and coupon: payable 1050.5, fine 50 and coupon 10
            // give 1050.5 − 50 − 10 = 990.5, and the fine appears separately below as "+50".
            mDataBinding.tvRepayAmount.setText(StringUtils.double2Two(
                    billsBean.getPayableAmout() - billsBean.getOverdueFine() - couponAmountShow));
            // A zero fine hides the extra line instead of showing "+0".
            if (billsBean.getOverdueFine() == 0) {
                mDataBinding.tvInterest.setVisibility(View.GONE);
            } else
                mDataBinding.tvInterest.setText("+" + StringUtils.double2Two(billsBean.getOverdueFine()));
        }
    }

    @Override
    public void queryUserBankCardSuc(BaseBean<CardManagerEntity> b) {

    }

    /**
     * 提交主动还款
     */
    @Override
    public void submitActiveRepaySuc(BaseBean<SubmitRepayEntity> b) {
        if (DataResult.isSuccess(this, b)) {
            // Saved first so that the code dialog's confirm and resend calls can send it.
            noOrder = b.getData().getOrder_no();

            // pay_type 0 pre-authorises through llPay; any other value opens the code dialog,
            // which also starts the countdown.
            if (b.getData().getPay_type() == 0) {//连连
                llPay(b.getData().getReq_data());
            } else {
                repayCodeDialog();
            }
        }
    }

    @Override
    public void payConfirmSmsSuc(BaseBean b) {
        // On success the result page opens with msg1 3 and this screen finishes.
        if (DataResult.isSuccessToast(this, b)) {
            Intent intent = new Intent(this, LoanResultActivity.class);
            intent.putExtra("msg1", 3);
            startActivity(intent);
            finish();
        } else {
            // Code 2 goes back to the input and shows the error text so that a new code can be
            // typed; any other failure only goes back to the input.
            if (b.getCode() == 2) {
                viewswitcherRepay.setDisplayedChild(0);
                tvDialogMsg.setVisibility(View.VISIBLE);
            } else {
                viewswitcherRepay.setDisplayedChild(0);
            }
        }
    }

    @Override
    public void paySmSResendSuc(BaseBean b) {
        // The countdown restarts only when the resend request succeeded.
        if (DataResult.isSuccessToast(this, b))
            sendCode();
    }

    private void llPay(SubmitRepayEntity.ReqDataBean b) {
        // The order is built from the server reply unchanged, including its sign, and goes to
        // payPreAuth as received.
        PayOrder order = constructGesturePayOrder(b);
        String content4Pay = BaseHelper.toJSONString(order);
        MobileSecurePayer msp = new MobileSecurePayer();
        // Message what 1 sends the result to case 1 of mHandler; the returned boolean is only
        // logged.
        boolean bRet = msp.payPreAuth(content4Pay, mHandler, 1, this, false);
        KLog.i(RepayActivity.class.getSimpleName(), String.valueOf(bRet));
    }

    /**
     * 连连预签约支付接口,或预支付参数
     */
    private PayOrder constructGesturePayOrder(SubmitRepayEntity.ReqDataBean b) {
        //构造支付订单参数列表
        PayOrder order = new PayOrder();
        // Copies the reply fields one to one; unlike the other overload it also carries the
        // repayment number, repayment plan, id type and SMS parameter.
        order.setBusi_partner(b.getBusi_partner());
        order.setNo_order(b.getNo_order());
        order.setDt_order(b.getDt_order());
        order.setNotify_url(b.getNotify_url());
        order.setSign_type(b.getSign_type());
        order.setUser_id(b.getUser_id());
        order.setId_no(b.getId_no());
        order.setAcct_name(b.getAcct_name());
        order.setMoney_order(b.getMoney_order());
        order.setRepayment_no(b.getRepayment_no());
        order.setRepayment_plan(b.getRepayment_plan());
        order.setId_type(b.getId_type());
        order.setSms_param(b.getSms_param());
        order.setCard_no(b.getCard_no());
        order.setRisk_item(b.getRisk_item());
        order.setOid_partner(b.getOid_partner());
        order.setSign(b.getSign());

        return order;
    }

    /**
     * Builds the handler that receives the MobileSecurePayer results; only messages with what 1
     * are acted on.
     */
    private Handler createHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String strRet = (String) msg.obj;
                // The payer's result string is parsed as JSON; optString gives an empty string for
                // a missing key, so a reply without ret_code falls through to the toast branch.
                JSONObject objContent = BaseHelper.string2JSON(strRet);
                String retCode = objContent.optString("ret_code");
                String retMsg = objContent.optString("ret_msg");
                switch (msg.what) {
                    case 1:
                        // A successful result opens the result page with msg1 2 and closes this
                        // screen.
                        if ("0000".equals(retCode)) {//成功
                            Intent intent = new Intent(RepayActivity.this, LoanResultActivity.class);
                            intent.putExtra("msg1", 2);//连连
                            // Subtracting the fine and adding it back leaves the payable amount,
                            // for example 1050.5 − 50 + 50 = 1050.5, with no coupon taken off.
                            intent.putExtra("msg2", StringUtils.double2Two(billsBean.getPayableAmout() -
                                    billsBean.getOverdueFine() + billsBean.getOverdueFine()));
                            startActivity(intent);
                            finish();
                        } else if ("2008".equals(retCode)) {
                            // Code "2008" only shows "处理中" and leaves the screen open; any other
                            // code shows ret_msg from the reply.
                            mToast.showToast("处理中");
                        } else {
                            mToast.showToast(retMsg);
                        }
                        break;
                    default:
                        break;
                }
                // The superclass is called after the switch for every message.
                super.handleMessage(msg);
            }
        };
    }

    /**
     * 主动还款接口
     */
    @Override
    public void initiativeRepaymentSuc(BaseBean<InitiativeRepaymentEntity> initiativeRepaymentEntityBaseBean) {
        // A failed reply, or a successful one with no data, shows the reply message in the else
        // branch instead.
        if (DataResult.isSuccess(this, initiativeRepaymentEntityBaseBean) && initiativeRepaymentEntityBaseBean.getData() != null) {
            // payType 1 with request data goes to MobileSecurePayer.pay; every other case goes to
            // the FyPay branch below.
            if (initiativeRepaymentEntityBaseBean.getData().payType == 1 && initiativeRepaymentEntityBaseBean.getData().req_data != null) {
                // 连连手机预签约支付
                PayOrder order = constructGesturePayOrder(initiativeRepaymentEntityBaseBean.getData().req_data);
                String content4Pay = BaseHelper.toJSONString(order);
                MobileSecurePayer msp = new MobileSecurePayer();
                // Uses pay rather than payPreAuth, with the same what 1, so case 1 of mHandler
                // handles the result.
                boolean bRet = msp.pay(content4Pay, mHandler, 1, this, false);
                KLog.i(RepayActivity.class.getSimpleName(), String.valueOf(bRet));
            } else {
                // 富有支付
                FyPay.setDev(true);
                // FyPay is configured and initialised with this activity before each payment, just
                // ahead of building the merchant bean.
                FyPay.init(this);
                MchantMsgBean bean = new MchantMsgBean();
                // The merchant bean is filled field by field from the reply's request data.
                bean.setOrderId(initiativeRepaymentEntityBaseBean.getData().req_data.orderId);
                bean.setBackUrl(initiativeRepaymentEntityBaseBean.getData().req_data.backUrl);
                bean.setAmt(initiativeRepaymentEntityBaseBean.getData().req_data.amt);
                bean.setIDcardType(initiativeRepaymentEntityBaseBean.getData().req_data.iDcardType);
                bean.setIDNo(initiativeRepaymentEntityBaseBean.getData().req_data.iDNo);
                bean.setUserName(initiativeRepaymentEntityBaseBean.getData().req_data.userName);
                bean.setCardNo(initiativeRepaymentEntityBaseBean.getData().req_data.cardNo);
                bean.setUserId(initiativeRepaymentEntityBaseBean.getData().req_data.userId);
                bean.setPayType(initiativeRepaymentEntityBaseBean.getData().req_data.payType);
                bean.setMchntCd(initiativeRepaymentEntityBaseBean.getData().req_data.mchntCd);
                bean.setKey(initiativeRepaymentEntityBaseBean.getData().req_data.key);
                FyPay.pay(this, bean, new FyPayCallBack() {
                    @Override
                    public void onPayComplete(String rspCode, String rspDesc, Bundle extraData) {
                        Log.i("http", "rspCode = " + rspCode + " ; rspDesc = " + rspDesc);
                        // Completion only shows the description; moving to the result page happens
                        // in onPayBackMessage.
                        mToast.showToast(rspDesc);
                    }

                    @Override
                    public void onPayBackMessage(String paramString) {
                        Log.i("http", "onPayBackMessage >>>" + paramString);

                        // Success is decided by whether the message from FyResUtil contains "成功";
                        // anything else is shown as a toast and the screen stays open.
                        if (FyResUtil.getMsg(paramString).contains("成功")) {
                            // 刷新首页
                            RxBus.getDefault().post(new MainUpdateEvent());
                            // After the refresh event is posted, the result page opens with msg1 4
                            // and this screen finishes.
                            Intent intent = new Intent(RepayActivity.this, LoanResultActivity.class);
                            intent.putExtra("msg1", 4);
                            // The Fuiou result page is given the payable amount, as the LianLian
                            // one is.
                            intent.putExtra("msg2", StringUtils.double2Two(billsBean.getPayableAmout()));
                            startActivity(intent);
                            finish();
                        } else {
                            mToast.showToast(FyResUtil.getMsg(paramString));
                        }
                    }
                });
            }
        } else {
            // Shown for a failed reply or one with no data.
            mToast.showToast(initiativeRepaymentEntityBaseBean.getMsg());
        }
    }

    /**
     * 连连预签约支付接口,或预支付参数
     */
    private PayOrder constructGesturePayOrder(InitiativeRepaymentEntity.ReqDataBean model) {
        //构造支付订单参数列表
        PayOrder order = new PayOrder();
        // Copies the reply fields one to one; this overload adds goods name, order info and
        // validity, which the pre-auth overload leaves out.
        order.setOid_partner(model.oid_partner);
        order.setRisk_item(model.risk_item);
        order.setSign(model.sign);
        order.setDt_order(model.dt_order);
        order.setName_goods(model.name_goods);
        order.setNotify_url(model.notify_url);
        order.setBusi_partner(model.busi_partner);
        order.setNo_order(model.no_order);
        order.setId_no(model.id_no);
        order.setCard_no(model.card_no);
        order.setUser_id(model.user_id);
        order.setMoney_order(model.money_order);
        order.setAcct_name(model.acct_name);
        order.setSign_type(model.sign_type);
        order.setInfo_order(model.info_order);
        order.setValid_order(model.valid_order);

        return order;
    }

    @Override
    public void preventionForExtendSuc(BaseBean<PreventionEntity> preventionEntityBaseBean) {
        if (DataResult.isSuccess(this, preventionEntityBaseBean) && preventionEntityBaseBean.getData() != null) {
            // The bill id and this reply's token go to initiativeRepayment, whose answer arrives
            // in initiativeRepaymentSuc; billsBean must already hold the bill.
            mPresenter.initiativeRepayment(PreferenceUtils.getString("mmd_user_sessionid", ""),
                    billsBean.getId(),
                    preventionEntityBaseBean.getData().getToken()
            );
        } else
            mToast.showToast(preventionEntityBaseBean.getMsg());
    }

}
