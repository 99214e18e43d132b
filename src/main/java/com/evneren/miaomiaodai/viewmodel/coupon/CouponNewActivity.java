/*
 * Shows the signed-in user's coupons in one of two modes picked by the "msg1" intent extra. In the
 * display mode, usable coupons (status 0 and 3) go in one list and used or expired ones (status 1
 * and 2) in another. In the choose mode, only status 0 coupons are listed, and the tapped one is
 * sent back to the caller as the activity result. initViews reads the earlier choice, injects the
 * presenter and starts the query. querycouponSuc later builds the rows, and each click position
 * indexes a list kept in the same order as the row views.
 */
package com.evneren.miaomiaodai.viewmodel.coupon;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityCouponNewBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CouponEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.DateUtils;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;
import com.evneren.miaomiaodai.viewmodel.repay.RepayActivity;
import com.evneren.xyxlibrary.utils.DensityUtil;
import com.evneren.xyxlibrary.utils.JumpManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 描述:   优惠券列表，可选择的
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_coupon_new,
        loadingTargetView = R.id.sv_activity,
        toolbarTitle = R.string.coupon_toolbartitle)
public class CouponNewActivity extends BaseActivity<CouponNewPresenter,ActivityCouponNewBinding> implements CouponNewContract.View {

    private OnItemClickLinearLayout onItemClickLinearLayout;
    private ArrayList<CouponEntity> couponEntityArrayList;

    /**
     * User coupon id passed in through "msg2" (0 when absent). In choose mode, the row whose
     * userCouponId equals it is shown as already chosen.
     */
    private int couponId;
    //上一个选中的位置
    private int LastIndex = -1;
    /**
     * Created only in display mode. It collects status 1 and 2 coupons in the same order as the
     * rows added to llInvalid.
     */
    private ArrayList<CouponEntity> couponEntityArrayListOneOrTwo;
    /**
     * Holds the coupons behind the llEffective rows, in row order (status 0 and 3 in display mode,
     * status 0 in choose mode). A click position reads the matching entry from it.
     */
    private ArrayList<CouponEntity> couponEntityArrayListZero;

    @Override
    protected void initViews() {

        //优惠劵的id
        couponId = getIntent().getIntExtra("msg2",0);

        // Must run before initData, which calls mPresenter.querycoupon.
        getActivityComponent().inject(this);

        initData();
        initClicks();
        // The row builders that querycouponSuc calls use this helper to bind clicks on the
        // llEffective and llInvalid children.
        onItemClickLinearLayout = new OnItemClickLinearLayout();
    }

    private void initData() {
        // The mode extra defaults to -1, which matches neither branch. In that case the query
        // still runs, but querycouponSuc builds no rows for it.
        int which = getIntent().getIntExtra("msg1",-1);
        if(which == Constants.COUPONCHOOSE){
            mDataBinding.tvCoupon.setText("不使用优惠劵");
            // In choose mode, tvCoupon becomes the "no coupon" option with 20dp above and below.
            // The changed params are set again so the margins take effect.
            LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) mDataBinding.tvCoupon.getLayoutParams();
            lp.setMargins(0,DensityUtil.dp2px(getResources(),20),0,DensityUtil.dp2px(getResources(),20));
            mDataBinding.tvCoupon.setLayoutParams(lp);
            getSupportActionBar().setTitle(R.string.choose_coupon_toolbartitle);
        }else if(which == Constants.COUPONSHOW){
            // This list exists only in display mode, the only mode whose row builder adds to it.
            couponEntityArrayListOneOrTwo = new ArrayList<>();
        }

        couponEntityArrayList = new ArrayList<>();
        couponEntityArrayListZero = new ArrayList<>();
        // The coupon query is sent only when a session id is stored. Without one, no request is
        // made and no rows are built.
        if(PreferenceUtils.getString("mmd_user_sessionid", null)!=null){
            mPresenter.querycoupon(PreferenceUtils.getString("mmd_user_sessionid", null));
        }
    }


    private void initClicks() {
        //不使用优惠券
        RxViewUtil.clicks(mDataBinding.tvCoupon).subscribe(new Consumer<Object>() {

            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Acts only when the label is the text initData set for choose mode, so in display
                // mode a tap here does nothing.
                if(mDataBinding.tvCoupon.getText().toString().equals("不使用优惠劵")) {
                    // Clears the check mark on the row tapped before, if any, so no row stays
                    // marked once "no coupon" is chosen.
                    if(LastIndex != -1){
                        ImageView lastiv =  (ImageView) mDataBinding.llEffective.getChildAt(LastIndex).findViewById(R.id.iv_choose_coupon);
                        lastiv.setImageResource(R.drawable.coupon_choose_false);
                        lastiv.invalidate();
                        LastIndex = -1;
                    }

                    // The launching intent is reused as the result, so its other extras go back
                    // with it. msg1 and msg2 are set to 0 to mean that no coupon was picked.
                    Intent intent = getIntent();
                    intent.putExtra("msg1",0);
                    intent.putExtra("msg2",0);
                    CouponNewActivity.this.setResult(RESULT_OK,intent);
                    CouponNewActivity.this.finish();
                }
                }
        });
    }

    private void initView() {
        //清空之前数据
        mDataBinding.llEffective.removeAllViews();
        mDataBinding.llInvalid.removeAllViews();

        for (final CouponEntity couponEntity : couponEntityArrayList){
            //优惠券金额转Spannable
            SpannableString styledText = new SpannableString(String.valueOf((int)couponEntity.getCouponValue()) + "元");
            // Statuses 0 and 3 give usable-style rows and statuses 1 and 2 give invalid-style
            // rows. Any other status is skipped and gets no row.
            switch (couponEntity.getStatus()){
                case 0:
                case 3:
                    View effectiveView = View.inflate(this,R.layout.item_coupon_effective,null);
                    TextView inviteFriends = (TextView) effectiveView.findViewById(R.id.tv_invite_friends);
                    TextView repaymentCoupons = (TextView) effectiveView.findViewById(R.id.tv_repayment_coupons);
                    TextView effectiveTime = (TextView) effectiveView.findViewById(R.id.tv_effective_time);
                    TextView couponMoney = (TextView) effectiveView.findViewById(R.id.tv_coupon_money);
                    TextView couponNow = (TextView) effectiveView.findViewById(R.id.tv_coupon_now);

                    inviteFriends.setText(couponEntity.getRemark());
                    repaymentCoupons.setText(couponEntity.getCouponName());
                    effectiveTime.setText("有效期至\t\t"+ DateUtils.getYMDHMSTime(couponEntity.getEndTime()));
                    //优惠券金额跟样式
                    styledText.setSpan(new TextAppearanceSpan(this, R.style.tv_coupon_effective), String.valueOf((int)couponEntity.getCouponValue()).length(), String.valueOf((int)couponEntity.getCouponValue()).length()+"元".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    couponMoney.setText(styledText, TextView.BufferType.SPANNABLE);
                    // A status 3 row is disabled but still added to llEffective and
                    // couponEntityArrayListZero. This keeps later row positions lined up with the
                    // list.
                    if(couponEntity.getStatus() ==3){//不可点击
                        couponNow.setEnabled(false);
                        effectiveView.setEnabled(false);
                    }
                    mDataBinding.llEffective.addView(effectiveView);
                    // Added right after its row so that list index and child index stay equal.
                    couponEntityArrayListZero.add(couponEntity);
                    break;
                case 1:
                case 2:
                    View invalidView = View.inflate(this,R.layout.item_coupon_invalid,null);
                    TextView inviteFriendsTwo = (TextView) invalidView.findViewById(R.id.tv_invite_friends_two);
                    TextView repaymentCouponsTwo = (TextView) invalidView.findViewById(R.id.tv_repayment_coupons_two);
                    TextView effectiveTimeTwo = (TextView) invalidView.findViewById(R.id.tv_effective_time_two);
                    TextView couponMoneyTwo = (TextView) invalidView.findViewById(R.id.tv_coupon_money_two);
                    ImageView ivInvalid = (ImageView) invalidView.findViewById(R.id.iv_invalid);

                    inviteFriendsTwo.setText(couponEntity.getRemark());
                    repaymentCouponsTwo.setText(couponEntity.getCouponName());
                    effectiveTimeTwo.setText("有效期至\t\t"+ DateUtils.getYMDHMSTime(couponEntity.getEndTime()));
                    //优惠券金额跟样式
                    styledText.setSpan(new TextAppearanceSpan(this, R.style.tv_coupon_invalid), String.valueOf((int)couponEntity.getCouponValue()).length(), String.valueOf((int)couponEntity.getCouponValue()).length()+"元".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    couponMoneyTwo.setText(styledText, TextView.BufferType.SPANNABLE);

                    if(couponEntity.getStatus() ==1) {//已使用
                        ivInvalid.setBackgroundResource(R.drawable.used);
                    }else if(couponEntity.getStatus() ==2) {//已过期
                        ivInvalid.setBackgroundResource(R.drawable.overdue);
                    }
                    mDataBinding.llInvalid.addView(invalidView);
                    // Kept in the same order as the llInvalid children.
                    couponEntityArrayListOneOrTwo.add(couponEntity);
                    break;
            }
        }

        //立即还款可用状态的点击
        onItemClickLinearLayout.setOnItemClickListener(mDataBinding.llEffective, new OnItemClickLinearLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The repay screen opens only when a stored repay amount is above 0 and the stored
                // repay type is not 1. A missing type counts as 1. Otherwise the user is told to
                // borrow first and sent to PreMainActivity with a closing animation.
                if(PreferenceUtils.getInt("mmd_user_repay_amount",0)>0 && PreferenceUtils.getInt("mmd_user_repay_type",1)!=1){
                    //去还款
                    Intent intentRepay = new Intent(CouponNewActivity.this, RepayActivity.class);
                    // The row position indexes couponEntityArrayListZero, which lines up with
                    // llEffective's children. The coupon id goes as "msg3" and the truncated
                    // amount as "msg4".
                    intentRepay.putExtra("msg3",couponEntityArrayListZero.get(position).getUserCouponId());
                    intentRepay.putExtra("msg4",(int)couponEntityArrayListZero.get(position).getCouponValue());
                    startActivity(intentRepay);
                }else{
                    //去借款
                    toast("您没有还款金额，请先去借款");
                    JumpManager.jumpToClose(CouponNewActivity.this, PreMainActivity.class);
                    overridePendingTransition(0,R.anim.up_to_down_close);
                }
            }
        });
        //不可用点击
        onItemClickLinearLayout.setOnItemClickListener(mDataBinding.llInvalid, new OnItemClickLinearLayout.OnItemClickListener() {
            // Taps on used or expired rows have no effect.
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    private void initChooseView() {
        //清空之前数据
        mDataBinding.llEffective.removeAllViews();
        // The invalid container is hidden rather than filled, because choose mode lists only
        // selectable coupons.
        mDataBinding.llInvalid.setVisibility(View.GONE);

        for (final CouponEntity couponEntity : couponEntityArrayList){
            //优惠券金额转Spannable
            SpannableString styledText = new SpannableString(String.valueOf((int)couponEntity.getCouponValue()) + "元");
            // Only status 0 makes a row here, so statuses 1, 2 and 3 leave no entry in the view or
            // in couponEntityArrayListZero.
            switch (couponEntity.getStatus()){
                case 0:
                    View effectiveView = View.inflate(this,R.layout.item_coupon_choose,null);
                    TextView inviteFriends = (TextView) effectiveView.findViewById(R.id.tv_invite_friends_three);
                    TextView repaymentCoupons = (TextView) effectiveView.findViewById(R.id.tv_repayment_coupons_three);
                    TextView effectiveTime = (TextView) effectiveView.findViewById(R.id.tv_effective_time_three);
                    TextView couponMoney = (TextView) effectiveView.findViewById(R.id.tv_coupon_money_three);
                    ImageView iv = (ImageView) effectiveView.findViewById(R.id.iv_choose_coupon);

                    inviteFriends.setText(couponEntity.getRemark());
                    repaymentCoupons.setText(couponEntity.getCouponName());
                    effectiveTime.setText("有效期至\t\t"+ DateUtils.getYMDHMSTime(couponEntity.getEndTime()));
                    //优惠券金额跟样式
                    styledText.setSpan(new TextAppearanceSpan(this, R.style.tv_coupon_effective), String.valueOf((int)couponEntity.getCouponValue()).length(), String.valueOf((int)couponEntity.getCouponValue()).length()+"元".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    couponMoney.setText(styledText, TextView.BufferType.SPANNABLE);

                    mDataBinding.llEffective.addView(effectiveView);
                    couponEntityArrayListZero.add(couponEntity);

                    //之前选择过选中之前选中的优惠券
                    if(couponId == couponEntity.getUserCouponId()){
                        iv.setImageResource(R.drawable.coupon_choose_true);
                    }
                    break;
            }
        }

        //选择优惠券的点击
        onItemClickLinearLayout.setOnItemClickListener(mDataBinding.llEffective, new OnItemClickLinearLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //选择优惠券
                ImageView iv = (ImageView) view.findViewById(R.id.iv_choose_coupon);
                iv.setImageResource(R.drawable.coupon_choose_true);
                iv.invalidate();

                //判断之前是不是选中，并且不是当前选中
                if(LastIndex !=-1 && LastIndex!=position){
                    View lastview =  mDataBinding.llEffective.getChildAt(LastIndex);
                    ImageView lastiv =  (ImageView) lastview.findViewById(R.id.iv_choose_coupon);
                    lastiv.setImageResource(R.drawable.coupon_choose_false);
                    lastiv.invalidate();
                }

                //赋值
                LastIndex = position;
                //返回选中的优惠券
                Intent intent = getIntent();
                // The result carries the chosen userCouponId in "msg1" and the whole-number amount
                // in "msg2". This differs from the incoming "msg2", which held the coupon id.
                intent.putExtra("msg1",couponEntityArrayListZero.get(position).getUserCouponId());
                intent.putExtra("msg2",(int)couponEntityArrayListZero.get(position).getCouponValue());
                CouponNewActivity.this.setResult(RESULT_OK,intent);
                CouponNewActivity.this.finish();
            }
        });
    }

    @Override
    public void querycouponSuc(BaseBean<ArrayList<CouponEntity>> baseBean) {
        // Rows are built only when DataResult.isSuccess accepts the response. Otherwise nothing on
        // the screen changes here.
        if (DataResult.isSuccess(this, baseBean)) {
            // The response data is appended to the list created in initData. An empty result shows
            // the no-coupon placeholder instead of rows.
            couponEntityArrayList.addAll(baseBean.getData());
            //判断优惠券是不是为空
            if(couponEntityArrayList == null || couponEntityArrayList.size() <=0){
                loadingEmpty(R.drawable.no_coupon);
            }else{
                int which = getIntent().getIntExtra("msg1",-1);
                if(which == Constants.COUPONCHOOSE){
                    //是否选择优惠券
                     initChooseView();
                }else if(which == Constants.COUPONSHOW){
                    //我的优惠券
                     initView();
                }
            }

        }
    }
}
