/*
 * Drives the sign-up screen. It watches the phone, code and password fields, enables the register
 * button only when all three pass local checks, and sends code and register requests through the
 * presenter. The presenter answers through sendCodeSuc, which starts a countdown on the send
 * button, and registerSuc, which saves the phone and hands it back with the password to the
 * calling screen. The account, password and code fields are written by the field validator and
 * read by the register click and the result, so the click sends the values the validator last saw.
 * The countdown subscription is the one disposable kept in a field and released in onDestroy.
 */
package com.evneren.miaomiaodai.viewmodel.register;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityRegisterBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RSAHelper;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.utils.StringUtils;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;
import com.evneren.xyxlibrary.utils.ExtraKeys;
import com.evneren.xyxlibrary.utils.JumpManager;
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

import java.util.concurrent.TimeUnit;

/**
 * 注册
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_register,
        statusBarColor = R.color.white,
        toolbarTitle = R.string.register)
public class RegisterActivity extends BaseActivity<RegisterPresenter, ActivityRegisterBinding>
        implements RegisterContract.View {

    /**
     * Latest phone text seen by the field validator, not trimmed; it is sent on register and
     * returned as the result.
     */
    private String account = "";
    /**
     * Latest password text seen by the validator; it is encrypted only at the register call.
     */
    private String password = "";
    /**
     * Outcome of the last validation pass, also emitted to the subscriber that toggles the
     * register button.
     */
    private boolean editEnable = false;
    /**
     * Latest verification code text seen by the validator.
     */
    private String code = "";
    //验证码倒计时
    private Disposable codeDisposable;

    //应用信息，用于读取渠道号
    private ApplicationInfo applicationInfo = null;

    //渠道号码
    private String channel = "";

    /**
     * Agreement prompt in two parts; showBoldType1 takes its span offsets from their lengths.
     */
    private String safeShow1 = "注册即代表同意";
    private String safeShow2 = "《用户协议》";

    /**
     * Promotional prompt and link text, joined and styled by showBoldType2.
     */
    private String protectSafeShow1 = "注册有礼，送最高百万出行意外险";
    private String protectSafeShow2 = "《活动详情》";

    /**
     * Dependency injection runs first, so the presenter is in place before any click handler wired
     * below can call it.
     */
    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
        listenEditTextEvents();

        initClicks();

        // The channel is read here, before any register click can pass it on.
        initChannel();

        //加载协议部分的文字

        showBoldType1();

        showBoldType2();
    }

    private void showBoldType1(){
        //显示加粗部分文字
        SpannableString styledText1 = new SpannableString(safeShow1 + safeShow2);
        // The first style covers the prefix and the second covers only the bracketed part. With a
        // 7-character prefix and a 6-character suffix, the spans are 0..7 and 7..13.
        styledText1.setSpan(new TextAppearanceSpan(this, R.style.tv_security1), 0, safeShow1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText1.setSpan(new TextAppearanceSpan(this, R.style.tv_security3), safeShow1.length(), (safeShow1.length() + safeShow2.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataBinding.btnRegisterAgreement.setText(styledText1, TextView.BufferType.SPANNABLE);
    }

    /**
     * Applies the same two-part styling as showBoldType1 to the promotional text, splitting at
     * protectSafeShow1.length().
     */
    private void showBoldType2(){
        //显示加粗部分文字
        SpannableString styledText1 = new SpannableString(protectSafeShow1 + protectSafeShow2);
        styledText1.setSpan(new TextAppearanceSpan(this, R.style.tv_security1), 0, protectSafeShow1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText1.setSpan(new TextAppearanceSpan(this, R.style.tv_security3), protectSafeShow1.length(), (protectSafeShow1.length() + protectSafeShow2.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Reads the channel name from the application's manifest meta-data. If the package lookup
     * fails, the stack trace is printed and channel stays the empty string it started as.
     */
    private void initChannel() {
        try {
            applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = applicationInfo.metaData.getString("UMENG_CHANNEL");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }

    }

    /**
     * Wires the send-code, register, agreement and back-to-login buttons. The register handler
     * reads the account, password and code fields rather than the text boxes.
     */
    private void initClicks() {

        RxViewUtil.clicks(mDataBinding.btnRegisterSendcode)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                         sendCode();

                    }
                });

        RxViewUtil.clicks(mDataBinding.btnRegister)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The password goes through RSAHelper.getRSAData before sending, while the
                        // account and code go as typed. The channel fills the presenter's source
                        // argument.
                        mPresenter.register(account, RSAHelper.getRSAData(password), code, channel);
                    }
                });

        RxViewUtil.clicks(mDataBinding.btnRegisterAgreement)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Opens the web view screen with the REGISTER_AGREE key, so it shows the
                        // user agreement.
                        JumpManager.jumpToKey1(RegisterActivity.this, WebViewActivity.class, Constants.REGISTER_AGREE);

                    }
                });

        RxViewUtil.clicks(mDataBinding.btnEnterLogin)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Returns to the screen that launched this one, with no result set here.
                        finish();
                    }
                });
    }

    /**
     * Reads the phone box directly and trimmed, apart from the validator, so a code can be
     * requested before the other fields are valid. Empty or non-mobile input only shows a toast;
     * otherwise the presenter asks for a register-type code.
     */
    private void sendCode() {
        String account = mDataBinding.etRegiseterAccount.getText().toString().trim();
        if(TextUtils.isEmpty(account) || !StringUtils.isMobileNO(account)){
            toast(R.string.phone_formal_error);

        }else {
            mPresenter.sendCode(account,ExtraKeys.CODETYPE_REGISTER);
        }
    }

    /**
     * Called by the presenter with the send-code response. The countdown starts only when
     * DataResult reports success, so a failed send leaves the button as it was.
     */
    @Override
    public void sendCodeSuc(BaseBean cacheBean) {
        if(DataResult.isSuccessUnToast(this, cacheBean)){
            // Emits 0..60 once per second, mapped to 60..0, so the button shows 60s down to 0s and
            // is re-enabled after about 61 seconds. The subscription is kept so that onDestroy
            // stops the countdown.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(61).map(new Function<Long, Long>() {
                @Override
                public Long apply(@NonNull Long aLong) throws Exception {
                    return Constants.TIMECOUNT - aLong;
                }
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                            // Disabling happens on subscribe, before the first tick, so a second
                            // code cannot be requested while the countdown runs.
                            mDataBinding.btnRegisterSendcode.setEnabled(false);
                        }
                    })
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            codeDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            mDataBinding.btnRegisterSendcode.setText(aLong + "s");
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // After the last value the button is enabled again and its label goes
                            // back to the get-code string.
                            mDataBinding.btnRegisterSendcode.setEnabled(true);
                            mDataBinding.btnRegisterSendcode.setText(R.string.get);
                        }
                    });
        }
    }

    /**
     * Builds the field validation pipeline and the show-password toggle. Each text stream keeps
     * only its latest value under backpressure. Once all three have emitted, combineLatest reruns
     * the check whenever any one field changes.
     */
    private void listenEditTextEvents() {
        Flowable<CharSequence> regiseterAccountObservable = RxTextView.textChanges(mDataBinding.etRegiseterAccount)
                .toFlowable(BackpressureStrategy.LATEST);

        Flowable<CharSequence> registerCodeObservable = RxTextView.textChanges(mDataBinding.etRegisterCode)
                .toFlowable(BackpressureStrategy.LATEST);

        // skip(1) drops the initial empty password, so combineLatest emits nothing and the button
        // stays in its layout state until the first change to the password.
        Flowable<CharSequence> registerPasswordObservable = RxTextView.textChanges(mDataBinding.etRegisterPassword)
                .skip(1)
                .toFlowable(BackpressureStrategy.LATEST);

        Flowable.combineLatest(regiseterAccountObservable, registerCodeObservable, registerPasswordObservable,
                new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull CharSequence charSequence, @NonNull CharSequence charSequence2,
                                         @NonNull CharSequence charSequence3) throws Exception {
                        // The phone passes when it is non-empty and accepted by
                        // StringUtils.isMobileNO.
                        boolean phoneEnable = false;
                        account = charSequence + "";
                        if(!TextUtils.isEmpty(account) && StringUtils.isMobileNO(account)){
                            phoneEnable = true;
                        }

                        boolean codeEnable = false;
                        code = charSequence2 + "";
                        // A code of 4 or more characters passes, with no upper bound: "123" fails
                        // and "1234" passes.
                        if(!TextUtils.isEmpty(code) && code.length() >= 4){
                            codeEnable = true;
                        }

                        boolean pswEnable = false;
                        password = charSequence3 + "";
                        // The password length must be 6 to 12 inclusive: "abc12" (5) fails,
                        // "abc123" (6) passes, and a 13-character value fails.
                        if(!TextUtils.isEmpty(password) && password.length() >= 6 && password.length() <= 12){
                            pswEnable = true;
                        }
                        // Register is allowed only when all three checks pass.
                        editEnable = phoneEnable && codeEnable  && pswEnable;
                        return editEnable;
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                // The button's enabled state follows the result of every validation pass.
                if(aBoolean){
                    mDataBinding.btnRegister.setEnabled(true);
                }else {
                    mDataBinding.btnRegister.setEnabled(false);

                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        });

        // checkedChanges also emits the box's current state on subscribe, so the input type is set
        // at start. A checked box sets the masked password type and an unchecked one the
        // visible-password type, so checking hides the text. Moving the selection to the end keeps
        // the cursor after the last character once the input type is replaced.
        RxCompoundButton.checkedChanges(mDataBinding.ckRegisterShowpwd)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if(aBoolean){
                            mDataBinding.etRegisterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                                    |InputType.TYPE_CLASS_TEXT);
                        }else {
                            mDataBinding.etRegisterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        }
                        Editable spanText = mDataBinding.etRegisterPassword.getText();
                        mDataBinding.etRegisterPassword.setSelection(spanText.length());

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The field stays null until a countdown has started.
        if (codeDisposable != null) {
            codeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void registerSuc(BaseBean cacheBean) {
        // Acts only on a success result. The phone is saved under the "mmd_user_phone" preference
        // key, and the launching Intent itself is reused as the result data. Callers read the
        // extras "msg1" and "msg2", and the result is RESULT_OK.
        if(DataResult.isSuccessUnToast(this,cacheBean)){
            toast("注册成功");
            PreferenceUtils.put("mmd_user_phone", account);
            // The result carries the phone and the plain, unencrypted password back to the caller.
            Intent data = getIntent();
            data.putExtra("msg1",account);
            data.putExtra("msg2",password);
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
