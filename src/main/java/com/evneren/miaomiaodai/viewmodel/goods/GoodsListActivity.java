/*
 * Shows a list of goods and takes the purchase of one through identity, bank-card and payment
 * steps. Loading starts in initViews with mPresenter.listgoods, and the presenter answers through
 * the GoodsListContract.View callbacks here; each callback either opens another activity for a
 * result or calls the next presenter method. Tapping an item stores its id and shows a
 * confirmation dialog, and confirming runs getauditstep, then queryUserBankCard, then buygoods.
 * onActivityResult resumes that chain when IdCertificationActivity or BindBankCardActivity
 * returns. buygoods hands the order to one of two payment SDKs, and both success paths post
 * MainUpdateEvent and open LoanResultActivity.
 */
package com.evneren.miaomiaodai.viewmodel.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evneren.miaomiaodai.ConfigIp;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityMyloanBinding;
import com.evneren.miaomiaodai.dialog.ConfirmDialogFragment;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.BuyGoodEntity;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.GoodsEntity;
import com.evneren.miaomiaodai.model.entity.LoginBean;
import com.evneren.miaomiaodai.model.entity.MainUpdateEvent;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.FyResUtil;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxBus;
import com.evneren.miaomiaodai.utils.StringUtils;
import com.evneren.miaomiaodai.utils.llpay.BaseHelper;
import com.evneren.miaomiaodai.utils.llpay.MobileSecurePayer;
import com.evneren.miaomiaodai.utils.llpay.PayOrder;
import com.evneren.miaomiaodai.viewmodel.bindbankcard.BindBankCardActivity;
import com.evneren.miaomiaodai.viewmodel.idcertification.IdCertificationActivity;
import com.evneren.miaomiaodai.viewmodel.loanresult.LoanResultActivity;
import com.evneren.miaomiaodai.viewmodel.premain.main.GoodsListContract;
import com.evneren.miaomiaodai.viewmodel.premain.main.GoodsListPresenter;
import com.fuiou.mobile.FyPay;
import com.fuiou.mobile.FyPayCallBack;
import com.fuiou.mobile.bean.MchantMsgBean;
import com.jakewharton.rxbinding2.view.RxView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_myloan,
        loadingTargetView = R.id.certificatemain_loading,
        toolbarTitle = R.string.goods,
        statusBarColor = R.color.white)
public class GoodsListActivity extends BaseActivity<GoodsListPresenter, ActivityMyloanBinding> implements GoodsListContract.View{
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the card
     * screen's result from the identity screen's.
     */
    private static final int BINDCARDCODE = 1;
    private static final int REALNAMECODE = 2;
    /**
     * First bank card from the last queryUserBankCard response, or null when the user has none; it
     * only decides between binding a card and buying.
     */
    CardManagerEntity.BankCardsBean bankCardsBean;
    /**
     * Id of the last tapped item, set before the confirmation dialog opens and read when buygoods
     * is called, possibly after other screens return; a later tap overwrites it.
     */
    int current_good_id;

    @Override
    protected void initViews() {
        // Injection must come first because it assigns mPresenter, which the next line
        // dereferences.
        getActivityComponent().inject(this);
        mPresenter.listgoods();
    }
    @Override
    public void listgoods(BaseBean<List<GoodsEntity>> baseBean) {
        // Nothing is set up unless DataResult.isSuccess accepts the response, and an empty data
        // list also leaves the RecyclerView with no layout manager or adapter.
        if (DataResult.isSuccess(this, baseBean)){
            if (baseBean.getData().size()!=0){
                mDataBinding.rlMyloan.setOverScrollMode(View.OVER_SCROLL_NEVER);
                mDataBinding.rlMyloan.setLayoutManager(new LinearLayoutManager(this));

                // convert runs each time a row is bound, so text, image and click handling are set
                // again on every bind of item_goods.
                mDataBinding.rlMyloan.setAdapter(new CommonAdapter<GoodsEntity>(this, R.layout.item_goods,baseBean.getData()){
                    @Override
                    protected void convert(ViewHolder holder, final GoodsEntity item, int position) {
                        holder.setText(R.id.tv_goodsName,item.getGoodsName());
                        holder.setText(R.id.tv_goodsDescription,item.getGoodsDescription());
                        // The normal price gets a literal prefix, while the member price is shown
                        // as a bare number through string concatenation.
                        holder.setText(R.id.tv_goodsPrice,"非会员价¥"+item.getGoodsNormalPrice());
                        holder.setText(R.id.tv_goodsPrice2,""+item.getGoodsMemberPrice());
                        // The image URL is ConfigIp.imageIP with the item's picture directory
                        // appended directly, so the prefix must carry any separator.
                        Glide.with(GoodsListActivity.this).load(ConfigIp.imageIP+item.getGoodsPicDirectory()).into((ImageView) holder.getView(R.id.iv));
                        // throttleFirst passes the first click and drops further clicks within
                        // Constants.debounceTime, so a quick double tap opens one dialog.
                        RxView.clicks(holder.getConvertView()).throttleFirst(Constants.debounceTime, Constants.debounceUnit).subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) {
                                        // The id is stored before the dialog opens because the
                                        // later callbacks receive only server responses, not the
                                        // item.
                                        current_good_id=item.getId();
                                        ConfirmDialogFragment mdf = new ConfirmDialogFragment();
                                        mdf.setOnclick(new ConfirmDialogFragment.Onclick() {
                                            @Override
                                            public void perform() {
                                                // Confirming starts the chain with the audit step
                                                // for the session id kept in preferences, sent as an
                                                // empty string when none is stored.
                                                mPresenter.getauditstep(PreferenceUtils.getString("mmd_user_sessionid", ""));
                                            }
                                        });
                                        mdf.setTitle("确认购买\n"+item.getGoodsName());
                                        mdf.setDesc("虚拟商品一经售出概不退换");
                                        mdf.setUrl(ConfigIp.imageIP+item.getGoodsPicDirectory());
                                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                                        mdf.show(ft, "df");
                                    }
                                });
                    }
                });
            }
        }
    }

    RotateAnimation rotateAnimation;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK resumes the chain; a cancelled identity or card screen ends the purchase,
        // and the user must tap the item again.
        if (resultCode == Activity.RESULT_OK && requestCode == REALNAMECODE) {
            //实名完成 查询绑卡
            mPresenter.queryUserBankCard(PreferenceUtils.getString("mmd_user_sessionid", ""));
        } else if (resultCode == Activity.RESULT_OK && requestCode == BINDCARDCODE) {
            //绑卡完成 购买商品
            mPresenter.buygoods(PreferenceUtils.getString("mmd_user_sessionid", ""),""+current_good_id);
        }
    }

    /**
     * Reached after getauditstep finds an idcard, or after IdCertificationActivity returns OK.
     */
    @Override
    public void queryUserBankCard(BaseBean<CardManagerEntity> baseBean) {
        if (DataResult.isSuccess(this, baseBean)) {
            // A null list and an empty list both count as no card; otherwise only the first card
            // is kept.
            if (baseBean.getData().getBankCards()!=null&&baseBean.getData().getBankCards().size()!=0)
                bankCardsBean=baseBean.getData().getBankCards().get(0);
            else
                bankCardsBean=null;

            if (bankCardsBean == null) {
                //未绑定银行卡
                Intent intent = new Intent(this, BindBankCardActivity.class);
                // The card screen gets msg1 true; its OK result comes back under BINDCARDCODE,
                // which then calls buygoods directly.
                intent.putExtra("msg1", true);
                startActivityForResult(intent, BINDCARDCODE);
            } else {
                //已经绑定银行卡后直接购买
                mPresenter.buygoods(PreferenceUtils.getString("mmd_user_sessionid", ""),""+current_good_id);
            }
        }
    }

    @Override
    public void buygoods(BaseBean<BuyGoodEntity> baseBean) {
        // payType 1 takes the MobileSecurePayer path and 2 the FyPay path; any other type, or a
        // null req_data, does nothing.
        if (baseBean.getData().payType==1&& baseBean.getData().req_data!=null){
            //连连
            PayOrder order=constructGesturePayOrder(baseBean.getData().req_data);
            // The server's request fields are copied into a PayOrder and serialised to JSON, the
            // form passed to MobileSecurePayer.pay.
            String content4Pay = BaseHelper.toJSONString(order);
            MobileSecurePayer msp = new MobileSecurePayer();
            // The result comes back as a Message to mHandler; createHandler shows how it is read.
            msp.pay(content4Pay, mHandler, 1, this, false);
        }else if (baseBean.getData().payType==2&& baseBean.getData().req_data!=null){
            //富友
            showProgress();
            FyPay.setDev(true);
            FyPay.init(this);
            // Each req_data field is copied one to one into the MchantMsgBean; no value is
            // computed on the device.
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
            // Both callbacks hide the progress shown above; onPayComplete only shows rspDesc,
            // while onPayBackMessage decides whether to open the result screen.
            FyPay.pay(this, bean, new FyPayCallBack() {
                @Override
                public void onPayComplete(String rspCode, String rspDesc, Bundle extraData) {
                    Log.i("http", "rspCode = " + rspCode + " ; rspDesc = " + rspDesc);
                    hideProgress();
                    mToast.showToast(rspDesc);
                }

                //服务器返回结果
                @Override
                public void onPayBackMessage(String paramStr) {
                    hideProgress();
                    Log.i("http", "onPayBackMessage >>>" + paramStr);
                    // Success is judged by the text from FyResUtil.getMsg containing 成功; any other
                    // text is shown as a toast.
                    if (FyResUtil.getMsg(paramStr).contains("成功")){
                        RxBus.getDefault().post(new MainUpdateEvent());
                        Intent intent = new Intent(GoodsListActivity.this, LoanResultActivity.class);
                        // Same extras as the handler's success branch, msg1 4 and msg2 from
                        // double2Two(0.00), so both payment paths open LoanResultActivity alike.
                        intent.putExtra("msg1", 4);
                        intent.putExtra("msg2", StringUtils.double2Two(0.00));
                        startActivity(intent);
                    }else
                        mToast.showToast(FyResUtil.getMsg(paramStr));
                }
            });
        }
    }

    @Override
    public void getauditstep(BaseBean<LoginBean> baseBean) {
        if (DataResult.isSuccess(this, baseBean)) {
            // Missing data, a missing user or an empty idcard all send the user to
            // IdCertificationActivity, whose OK result continues at queryUserBankCard.
            if (baseBean.getData()==null||baseBean.getData().getUser()==null||TextUtils.isEmpty(baseBean.getData().getUser().getIdcard())) {
                //  跳转实名认证界面
                startActivityForResult(new Intent(this, IdCertificationActivity.class), REALNAMECODE);
            } else {
                //查询绑卡
                mPresenter.queryUserBankCard(PreferenceUtils.getString("mmd_user_sessionid", ""));
            }
        }
    }

    /**
     * 返回 PayOrder 对象，以便直接进行调用
     */
    private PayOrder constructGesturePayOrder(BuyGoodEntity.BuyGoodsReq bean) {
        // Copies every field of the server request one to one, sign and sign_type included,
        // without changing any value.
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

    /**
     * 获取连连的回调
     */
    private Handler createHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj is cast to String and parsed to JSON; optString throws nothing for a
                // missing key, and a ret_code matching neither known code ends in the failure
                // toast.
                String strRet = (String) msg.obj;
                JSONObject objContent = BaseHelper.string2JSON(strRet);
                String retCode = objContent.optString("ret_code");
                String retMsg = objContent.optString("ret_msg");

                // Only msg.what 1 is acted on; any other code is ignored.
                switch (msg.what) {
                    case 1: {
                        // ret_code 0000 runs the same success steps as the FyPay path, while 2008
                        // only shows a toast and leaves the activity as it is.
                        if ("0000".equals(retCode)) {
                            RxBus.getDefault().post(new MainUpdateEvent());
                            Intent intent = new Intent(GoodsListActivity.this, LoanResultActivity.class);
                            intent.putExtra("msg1", 4);
                            intent.putExtra("msg2", StringUtils.double2Two(0.00));
                            startActivity(intent);
                        } else if ("2008".equals(retCode)) {
                            // 支付中
                            mToast.showToast("处理中");
                        } else {
                            // 其它应答码为支付失败
                            mToast.showToast(retMsg);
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
     * Field initialisers run when the instance is constructed, so this exists before initViews and
     * before buygoods passes it to MobileSecurePayer.
     */
    private Handler mHandler = createHandler();

}
