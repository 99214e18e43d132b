/*
 * Screen that collects a phone number and service password, submits them for phone verification
 * through the presenter, and reacts to the server's reply. initViews injects the presenter, fills
 * the phone field from preferences, wires the clicks and the agreement checkbox, and starts
 * watching both text fields. Two flags are shared between subscribers: editEnable comes from the
 * text watcher and creditAgree from the checkbox, and the next button is enabled only when both
 * are true. The first submit sends an empty captcha; a reply code of 2 opens a dialog whose
 * confirm button submits again with the typed code.
 */
package com.evneren.miaomiaodai.viewmodel.phonecertification;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityPhonecertificationBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CertificateUpdateEvent;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxBus;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.utils.StringUtils;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;
import com.evneren.xyxlibrary.utils.JumpManager;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

@ActivityFragmentInject(contentViewId = R.layout.activity_phonecertification,
        toolbarTitle = R.string.phone_certificate)
public class PhoneCertificationActivity extends BaseActivity<PhoneCertificationPresenter, ActivityPhonecertificationBinding>
        implements PhoneCertificationContract.View{

    /**
     * Replaced by a new Dialog each time showDialogCode runs; the confirm click dismisses
     * whichever dialog this field holds at that moment.
     */
    private Dialog dialogCode;//手机验证码
    /**
     * Latest phone and password text, written by the combineLatest function and sent on every
     * submit; both stay empty until each field has emitted.
     */
    private String phone="";
    private String serverPwd="";
    /**
     * Starts true and is overwritten by the checkbox subscriber, which emits the current checked
     * state as soon as it subscribes.
     */
    private boolean creditAgree=true;//是否同意授权承诺书

    /**
     * Joined to form the agreement button text; their lengths set the span boundaries in
     * showBoldType.
     */
    private String safeShow1= "我已阅读并同意";
    private String safeShow2= "《授权承诺书》";


    /**
     * Holds the result of the last input check; the button is enabled only when this and
     * creditAgree are both true. Starts false, as no input has been checked yet.
     */
    private boolean editEnable=false;//输入框是否都已填写

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
        //设置用户手机号
        mDataBinding.tvPhone.setText(PreferenceUtils.getString("mmd_user_phone",""));

        initClicks();
        listenEditTextEvents();

        //显示加粗字体
        showBoldType();
    }

    //显示加粗字体
    private void showBoldType(){
        // Both parts are 7 characters, so the first style covers 0–7 and the second covers 7–14.
        SpannableString styledText = new SpannableString(safeShow1+safeShow2);

        styledText.setSpan(new TextAppearanceSpan(this, R.style.tv_security1), 0,safeShow1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        styledText.setSpan(new TextAppearanceSpan(this, R.style.tv_security2), safeShow1.length(),safeShow1.length()+safeShow2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mDataBinding.btnLoanAgreement.setText(styledText, TextView.BufferType.SPANNABLE);

    }



    @SuppressWarnings("unchecked")
    private void listenEditTextEvents(){

        // textChanges emits the current text on subscribe, so the phone prefilled from preferences
        // takes part at once; LATEST keeps only the newest text if emissions pile up.
        Flowable<CharSequence> phoneObservable=RxTextView.textChanges(mDataBinding.tvPhone).toFlowable(BackpressureStrategy.LATEST);

        // The initial empty text of the password field is dropped, so combineLatest emits nothing
        // until the field has changed once.
        Flowable<CharSequence> servesecretObservable=RxTextView.textChanges(mDataBinding.etServesecret).skip(1).toFlowable(BackpressureStrategy.LATEST);

        Flowable.combineLatest(phoneObservable,servesecretObservable, new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence charSequence, @NonNull CharSequence charSequence2) throws Exception {
                phone=""+charSequence;
                serverPwd=""+charSequence2;
                // Both fields must be non-empty and the password at least 4 characters: "123"
                // gives false, and "1234" gives true.
                return !TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(serverPwd)&&serverPwd.length()>=4;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                // Uses the same rule as the checkbox subscriber; if either copy changes, the other
                // must match or the button state will depend on which event came last.
                editEnable=aBoolean;
                if(editEnable&& creditAgree){
                    mDataBinding.btnPhoneNext.setEnabled(true);
                }else{
                    mDataBinding.btnPhoneNext.setEnabled(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        });

    }

    private void initClicks() {
        //下一步
        RxViewUtil.clicks(mDataBinding.btnPhoneNext).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The first submit sends an empty captcha; the reply code decides whether the code
                // dialog is shown.
                mPresenter.phoneCaptcha(PreferenceUtils.getString("mmd_user_sessionid",""),phone,serverPwd,"");
            }
        });

        //授权承诺书
        RxViewUtil.clicks(mDataBinding.btnLoanAgreement).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                JumpManager.jumpToKey1(PhoneCertificationActivity.this,WebViewActivity.class,Constants.PHONE_AGREE);
            }
        });

        //授权承诺书同意状态
        RxCompoundButton.checkedChanges(mDataBinding.ckConfirmAgreement).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                creditAgree=aBoolean;
                if(editEnable&& creditAgree){
                    mDataBinding.btnPhoneNext.setEnabled(true);
                }else{
                    mDataBinding.btnPhoneNext.setEnabled(false);
                }
            }
        });

    }


    /**
     * 验证码对话框
     */
    private void showDialogCode(){
        // A fresh view and listener are built on each call, so a repeated code reply opens a new
        // dialog.
        View view = View.inflate(this, R.layout.dialog_phone_code, null);
        EditText etPhoneCode=(EditText) view.findViewById(R.id.et_phone_code);
        TextView tvPhoneShow=(TextView) view.findViewById(R.id.tv_phone_show);
        // The phone number is shown in a masked form from StringUtils.secureShow, never in full.
        tvPhoneShow.setText("请输入"+StringUtils.secureShow(phone,3,4,4)+"收到的验证码");

        RxViewUtil.clicks(view.findViewById(R.id.tv_confirm)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                dialogCode.dismiss();
                // Sends the same phone and password again, this time with the code the user typed.
                mPresenter.phoneCaptcha(PreferenceUtils.getString("mmd_user_sessionid",""),phone,serverPwd,etPhoneCode.getText().toString());
            }
        });
        dialogCode = new Dialog(this, R.style.DialogCommon);
        dialogCode.setContentView(view);
        // The dialog cannot be closed by tapping outside it; only the confirm button dismisses it.
        dialogCode.setCanceledOnTouchOutside(false);
        Window window = dialogCode.getWindow();
        // Match-parent width and wrap-content height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.ZoomInZoomOutAnimation);
        dialogCode.show();
    }

    @Override
    public void phoneCaptchaSuc(BaseBean baseBean) {
        // A null reply is ignored, with no message shown to the user.
        if(baseBean!=null){
            if(baseBean.getCode()==2){
                //显示验证码UI
                showDialogCode();
            }else if(baseBean.getCode()==1){
                //回调认证成功
                RxBus.getDefault().post(new CertificateUpdateEvent());
                // RESULT_OK tells the calling screen that verification succeeded, after the update
                // event has been posted.
                setResult(RESULT_OK);
                finish();
            }else if(baseBean.getCode()== 9999){
                //登录失效
                DataResult.getLoginDialog(this);
            }else{
                toast(baseBean.getMsg());
            }
        }

    }
}
