/*
 * Dagger component scoped to ActivityScope that injects the app's activities. It combines
 * ActivityModule with the bindings AppComponent exposes, such as DataManager and the preference
 * and Retrofit helpers. An activity gets its fields injected by calling the matching inject
 * overload with itself. AppComponent has to be supplied when the component is built.
 */
package com.evneren.miaomiaodai.di.component;

import android.app.Activity;

import com.evneren.miaomiaodai.di.module.ActivityModule;
import com.evneren.miaomiaodai.di.scope.ActivityScope;
import com.evneren.miaomiaodai.viewmodel.active.ActiveActivity;
import com.evneren.miaomiaodai.viewmodel.bankcard.BankCardActivity;
import com.evneren.miaomiaodai.viewmodel.bindbankcard.BindBankCardActivity;
import com.evneren.miaomiaodai.viewmodel.certificateresult.CertificationResultActivity;
import com.evneren.miaomiaodai.viewmodel.certificationmain.CertificationMainActivity;
import com.evneren.miaomiaodai.viewmodel.changepassword.ChangePasswordActivity;
import com.evneren.miaomiaodai.viewmodel.coupon.CouponNewActivity;
import com.evneren.miaomiaodai.viewmodel.emergencycontact.EmergencyContactActivity;
import com.evneren.miaomiaodai.viewmodel.feedback.FeedbackActivity;
import com.evneren.miaomiaodai.viewmodel.forgetpassword.ForgetPwdActivity;
import com.evneren.miaomiaodai.viewmodel.goods.GoodsListActivity;
import com.evneren.miaomiaodai.viewmodel.idcertification.IdCertificationActivity;
import com.evneren.miaomiaodai.viewmodel.idinformation.IdInformationActivity;
import com.evneren.miaomiaodai.viewmodel.loan.LoanActivity;
import com.evneren.miaomiaodai.viewmodel.login.LoginActivity;
import com.evneren.miaomiaodai.viewmodel.maimaiborrow.MaiMaiBorrowActivity;
import com.evneren.miaomiaodai.viewmodel.main.MainActivity;
import com.evneren.miaomiaodai.viewmodel.mycenter.MyCenter;
import com.evneren.miaomiaodai.viewmodel.myloan.MyloanActivity;
import com.evneren.miaomiaodai.viewmodel.order.OrderListActivity;
import com.evneren.miaomiaodai.viewmodel.phonecertification.PhoneCertificationActivity;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;
import com.evneren.miaomiaodai.viewmodel.register.RegisterActivity;
import com.evneren.miaomiaodai.viewmodel.repay.RepayActivity;
import com.evneren.miaomiaodai.viewmodel.setting.SettingActivity;
import com.evneren.miaomiaodai.viewmodel.splash.SplashActivity;
import com.evneren.miaomiaodai.viewmodel.zhima.ZhiMaCertificateActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Activity is not among AppComponent's exposed types, so this binding comes from
     * ActivityModule and is shared within the activity scope.
     */
    Activity getActivity();
    void inject(BankCardActivity activity);
    void inject(LoginActivity activity);
    void inject(MainActivity activity);
    void inject(RegisterActivity activity);
    void inject(ActiveActivity activity);
    void inject(LoanActivity activity);
    void inject(SplashActivity activity);
    void inject(MaiMaiBorrowActivity activity);
    void inject(CouponNewActivity activity);
    void inject(MyloanActivity activity);
    void inject(ChangePasswordActivity activity);
    void inject(ForgetPwdActivity activity);
    void inject(OrderListActivity activity);
    void inject(SettingActivity activity);
    void inject(EmergencyContactActivity activity);
    void inject(RepayActivity activity);
    void inject(IdInformationActivity activity);
    void inject(FeedbackActivity activity);
    void inject(BindBankCardActivity activity);
    /**
     * MyCenter is injected exactly like the activity types around it.
     */
    void inject(MyCenter activity);
    void inject(IdCertificationActivity activity);

    void inject(PreMainActivity activity);

    void inject(CertificationMainActivity activity);

    void inject(ZhiMaCertificateActivity activity);
    void inject(PhoneCertificationActivity activity);
    void inject(CertificationResultActivity activity);
    void inject(GoodsListActivity activity);
}
