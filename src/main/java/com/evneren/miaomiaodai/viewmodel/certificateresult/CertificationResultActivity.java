/*
 * Polls a review status for the signed-in user and lets the user pay to speed the review up. On
 * start the activity asks the presenter for the status once and then every minute. Each answer
 * arrives in artificialAuthentStatusSuc, which updates the button, shows a limit dialog or moves
 * to another screen. A button press queries the user's bank cards: with no card it opens card
 * binding, otherwise it submits a recharge whose response picks one of two payment SDKs. The
 * payment outcome either re-queries the status or opens the loan result screen.
 */
package com.evneren.miaomiaodai.viewmodel.certificateresult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityCertificateResultBinding;
import com.evneren.miaomiaodai.model.entity.ArtificialAuthentStatusEntity;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.MainUpdateEvent;
import com.evneren.miaomiaodai.model.entity.RechargeEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.FyResUtil;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxBus;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.utils.StringUtils;
import com.evneren.miaomiaodai.utils.llpay.BaseHelper;
import com.evneren.miaomiaodai.utils.llpay.MobileSecurePayer;
import com.evneren.miaomiaodai.utils.llpay.PayOrder;
import com.evneren.miaomiaodai.viewmodel.bindbankcard.BindBankCardActivity;
import com.evneren.miaomiaodai.viewmodel.loanresult.LoanResultActivity;
import com.evneren.miaomiaodai.viewmodel.main.MainActivity;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;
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

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 芝麻认证界面
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_certificate_result,
        toolbarTitle = R.string.getting,
        statusBarColor = R.color.green_26c5a8,
        loadingTargetView = R.id.linear_loading)
public class CertificationResultActivity extends BaseActivity<CertificationResultPresenter,ActivityCertificateResultBinding>
implements CertificationResultContract.View {

    /**
     * Built on the first status-3 response and reused after that, so repeated responses show the
     * same dialog instead of creating new ones.
     */
    private MaterialDialog materialDialog=null;

    /**
     * Request code for BindBankCardActivity, matched again in onActivityResult.
     */
    private static final int BINDCARDCODE = 1;

    /**
     * Handle of the running poll timer; null until the first onStart subscribes.
     */
    private Disposable mDisposable;

    /**
     * First card from the latest bank card query, or null when the list was null or empty; it
     * decides between binding a card and paying.
     */
    private CardManagerEntity.BankCardsBean bankCardsBean;

    @Override
    protected void initViews() {
        // Sets mPresenter, which every presenter call in this class depends on.
        getActivityComponent().inject(this);

        this.initClicks();
    }

    /**
     * Polls the review status every timeMinutes minutes, starting timeMinutes after subscription
     * rather than immediately. The subscription is kept in mDisposable so that onStop can stop
     * it; each call replaces the previous handle.
     */
    public void interval(long timeMinutes){
        // Observable.interval counts 0, 1, 2, ... on a background scheduler; observeOn moves each
        // tick to the main thread so the presenter and views are touched there. With timeMinutes =
        // 1, ticks come at 1, 2, 3 minutes after subscribing.
        Observable.interval(timeMinutes, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        KLog.i(aLong);

                        // The session id is read again from preferences on every tick, with ""
                        // when none is stored.
                        mPresenter.artificialAuthentStatus(PreferenceUtils.getString("mmd_user_sessionid", ""));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only logged; once an error is delivered the timer ends and does not
                        // restart until the next onStart.
                        KLog.i(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        KLog.i("onComplete");
                    }
                });

    }
    /**
     * One query runs at once, then polling restarts at a one-minute period. Because onStop
     * disposes the timer, every return to the foreground restarts it and no two timers overlap.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // With the query here and interval(1), queries run at 0, 1, 2, ... minutes after each
        // start.
        mPresenter.artificialAuthentStatus(PreferenceUtils.getString("mmd_user_sessionid", ""));
        interval(1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops polling while the screen is hidden; onStart starts it again.
        cancelDisposable();
    }

    private void cancelDisposable() {
        // Guards the case where onStop runs before any timer was subscribed, and skips a timer
        // that is already disposed.
        if (mDisposable!=null&&!mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    private void initClicks() {
        // The click only starts the bank card query; what happens next is decided in
        // queryUserBankCard when the response arrives.
        RxViewUtil.clicks(mDataBinding.btnZhimaConfirm).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                mPresenter.queryUserBankCard(PreferenceUtils.getString("mmd_user_sessionid", ""));
            }
        });
    }

    @Override
    public void artificialAuthentStatusSuc(BaseBean<ArtificialAuthentStatusEntity> artificialAuthentStatusEntityBaseBean) {
        // Only a response that DataResult.isSuccess accepts is acted on; any other response
        // changes nothing here.
        if (DataResult.isSuccess(CertificationResultActivity.this, artificialAuthentStatusEntityBaseBean)){
            ArtificialAuthentStatusEntity artificialAuthentStatusEntity = artificialAuthentStatusEntityBaseBean.getData();
            // Status 0: when isFastAudit is 0 the button is enabled and offers the 20-yuan
            // speed-up; any other value disables it and labels it as fast review in progress.
            if (artificialAuthentStatusEntity.getArtificialAuthentStatus()==0){
                mDataBinding.btnZhimaConfirm.setEnabled(artificialAuthentStatusEntity.getIsFastAudit()==0); //0-可以加速 1：加速中
                mDataBinding.btnZhimaConfirm.setText(artificialAuthentStatusEntity.getIsFastAudit()==0? "20元加速审核" : "快速审核中");
            }else if (artificialAuthentStatusEntity.getArtificialAuthentStatus()==1){

                // Status 1 stores step 5, opens PreMainActivity and finishes this screen so Back
                // does not return to it.
                PreferenceUtils.put("mmd_user_step",5);
                Intent intent=new Intent(this, PreMainActivity.class);
                startActivity(intent);
                finish();

            }else if (artificialAuthentStatusEntity.getArtificialAuthentStatus()==3){
                // Status 3 stops polling so the dialog is not raised again each minute; the next
                // onStart starts polling again.
                cancelDisposable();
                if (materialDialog==null){
                    // Neither Back nor touching outside closes the dialog; only its button does.
                    materialDialog=new MaterialDialog.Builder(this)
                            .title("今日已达到授信上限")
                            .content("请明日再来")
                            .positiveText("知道了")
                            .canceledOnTouchOutside(false)
                            .cancelable(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@android.support.annotation.NonNull MaterialDialog dialog, @android.support.annotation.NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                }else {
                    materialDialog.show();
                }
            }else if (artificialAuthentStatusEntity.getArtificialAuthentStatus()==2){

                // Status 2 stores step 3 and moves to MainActivity. Any status other than 0 to 3
                // leaves the screen unchanged.
                PreferenceUtils.put("mmd_user_step",3);
                Intent intent=new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        }
    }

    @Override
    public void submitRechargeSuc(BaseBean<RechargeEntity> rechargeEntityBaseBean) {
        if (DataResult.isSuccess(CertificationResultActivity.this,rechargeEntityBaseBean)){
            // payType 1 goes through MobileSecurePayer, payType 2 through FyPay; any other type,
            // or a null req_data, starts no payment.
            if (rechargeEntityBaseBean.getData().payType==1&&rechargeEntityBaseBean.getData().getReq_data()!=null){

                llPay(rechargeEntityBaseBean.getData().getReq_data());

            }else if (rechargeEntityBaseBean.getData().payType==2&&rechargeEntityBaseBean.getData().getReq_data()!=null){
                // FyPay is configured and initialised on every payType-2 response, before pay is
                // called.
                FyPay.setDev(true);
                FyPay.init(this);
                MchantMsgBean mchantMsgBean;
                mchantMsgBean=new MchantMsgBean();
                // Each req_data field is copied one to one into the FyPay merchant bean.
                mchantMsgBean.setOrderId(rechargeEntityBaseBean.getData().getReq_data().orderId); //支付定单号
                mchantMsgBean.setBackUrl(rechargeEntityBaseBean.getData().getReq_data().backUrl);
                mchantMsgBean.setAmt(rechargeEntityBaseBean.getData().getReq_data().amt); //支付金额
                mchantMsgBean.setIDcardType(rechargeEntityBaseBean.getData().getReq_data().iDcardType);  //持卡人证件类型
                mchantMsgBean.setIDNo(rechargeEntityBaseBean.getData().getReq_data().iDNo); //持卡人证件号码
                mchantMsgBean.setUserName(rechargeEntityBaseBean.getData().getReq_data().userName);  //持卡人姓名
                mchantMsgBean.setCardNo(rechargeEntityBaseBean.getData().getReq_data().cardNo); //持卡人卡号
                mchantMsgBean.setUserId(rechargeEntityBaseBean.getData().getReq_data().userId);
                mchantMsgBean.setPayType(rechargeEntityBaseBean.getData().getReq_data().payType);
                mchantMsgBean.setMchntCd(rechargeEntityBaseBean.getData().getReq_data().mchntCd);
                mchantMsgBean.setKey(rechargeEntityBaseBean.getData().getReq_data().key);
                FyPay.pay(this, mchantMsgBean, new FyPayCallBack() {
                    @Override
                    public void onPayComplete(String rspCode, String rspDesc, Bundle extraData) {
                        Log.i("http", "rspCode = " + rspCode + " ; rspDesc = "
                                + rspDesc);
                        // Only shows the description; the success path is handled in
                        // onPayBackMessage.
                        mToast.showToast(rspDesc);
                    }

                    @Override
                    public void onPayBackMessage(String paramString) {
                        Log.i("http", "onPayBackMessage >>>" + paramString);
                        String msg = FyResUtil.getMsg(paramString);
                        // Success is detected by the word for success appearing in the message
                        // FyResUtil extracts.
                        if (msg.contains("成功")) {
                            // Posts MainUpdateEvent so RxBus subscribers can refresh, then opens
                            // LoanResultActivity. This activity stays open underneath.
                            RxBus.getDefault().post(new MainUpdateEvent());
                            Intent intent = new Intent(CertificationResultActivity.this,
                                    LoanResultActivity.class);
                            intent.putExtra("msg1", 4);
                            intent.putExtra("msg2", StringUtils.double2Two(0)); //返回的额度

                            startActivity(intent);

                        } else {
                            mToast.showToast(FyResUtil.getMsg(paramString));
                        }
                    }
                });
            }
        }
    }

    private void llPay(RechargeEntity.ReqDataBean mReqDataBean) {

        // Fields are copied into a PayOrder and serialised to JSON for MobileSecurePayer.
        PayOrder order = constructGesturePayOrder(mReqDataBean);
        String content4Pay = BaseHelper.toJSONString(order);

        Log.i("==========  ", mReqDataBean.getNo_order());
        MobileSecurePayer msp = new MobileSecurePayer();
        // The outcome comes back later through mHandler, whose handleMessage acts only on messages
        // with what equal to 1; the returned flag is only logged.
        boolean bRet = msp.pay(content4Pay, mHandler, 1, this,false);
        Log.i(CertificationResultActivity.class.getSimpleName(),String.valueOf(bRet));

    }

    private PayOrder constructGesturePayOrder(RechargeEntity.ReqDataBean mReqDataBean) {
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
        order.setCard_no(mReqDataBean.getCard_no());
        return order;
    }

    private Handler createHandler() {
        // A Handler built without a Looper binds to the thread that creates it. mHandler is
        // created with the activity, so messages are handled on the main thread.
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The message payload is expected to be the JSON result string.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1:
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        // optString yields "" for a missing key, so an absent ret_code falls
                        // through to the generic toast of ret_msg.
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        // On "0000" the status is queried at once, so the screen updates without
                        // waiting for the next timer tick.
                        if ("0000".equals(retCode)) {
                            toast("支付成功");
                            mPresenter.artificialAuthentStatus(PreferenceUtils.getString("mmd_user_sessionid", ""));
                        } else{
                            if ("2008".equals(retCode)) {

                                String resulPay = objContent.optString("result_pay");
                                if ("PROCESSING".equalsIgnoreCase(resulPay)) {
                                    // 此时是处理中
                                }
                            } else if (retCode.equals("1006")){
                                mToast.showToast( "支付已取消");
                            } else{
                                toast(retMsg);
                            }
                        }
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Created when the activity is constructed, so it exists before llPay can pass it on.
     */
    private Handler mHandler = createHandler();

    @Override
    public void queryUserBankCard(BaseBean<CardManagerEntity> cardManagerEntityBaseBean) {
        if (DataResult.isSuccess(CertificationResultActivity.this,cardManagerEntityBaseBean)){

            // Only the first card in the list is used.
            if (cardManagerEntityBaseBean.getData().getBankCards()==null||cardManagerEntityBaseBean.getData().getBankCards().size()==0){
                bankCardsBean=null;
            }else {
                bankCardsBean = cardManagerEntityBaseBean.getData().getBankCards().get(0);
            }

            // With no card the user is sent to bind one; with a card a recharge is submitted,
            // carrying only the session id.
            if (bankCardsBean==null){

                Intent bindCard = new Intent(this, BindBankCardActivity.class);
                startActivityForResult(bindCard, BINDCARDCODE);

            }else {
                Map<String,String> params=new HashMap<>();
                params.put("sessionId",PreferenceUtils.getString("mmd_user_sessionid",""));
                mPresenter.submitRecharge(params);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful bind only disables the button; no recharge starts on its own. A later
        // status-0 response sets the button's enabled state again.
        if (resultCode==RESULT_OK){
            switch (requestCode) {
                case BINDCARDCODE:
                    mDataBinding.btnZhimaConfirm.setEnabled(false);
                    break;
                default:
                    break;
            }
        }
    }
}
