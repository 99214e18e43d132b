/*
 * Builds and holds the object graph for activity-level injection: a Builder collects an
 * ActivityModule and an AppComponent, build() checks both and constructs the component, and
 * initialize() wires one presenter provider and one members injector per screen. Every presenter
 * provider draws its DataManager through a small adapter that asks the AppComponent on each
 * request. The Activity provider is cached, so getActivity returns one instance for the
 * component's life. Each inject overload hands its screen to the matching members injector, which
 * fills the screen's injected fields with a presenter. Callers must go through builder(), set both
 * parts, call build(), and only then call inject or getActivity.
 */
package com.evneren.miaomiaodai.di.component;

import android.app.Activity;

import com.evneren.miaomiaodai.di.module.ActivityModule;
import com.evneren.miaomiaodai.di.module.ActivityModule_ProvideActivityFactory;
import com.evneren.miaomiaodai.model.DataManager;
import com.evneren.miaomiaodai.viewmodel.active.ActiveActivity;
import com.evneren.miaomiaodai.viewmodel.active.ActiveActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.active.ActivePresenter;
import com.evneren.miaomiaodai.viewmodel.active.ActivePresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.bankcard.BankCardActivity;
import com.evneren.miaomiaodai.viewmodel.bankcard.BankCardActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.bankcard.BankCardPresenter;
import com.evneren.miaomiaodai.viewmodel.bankcard.BankCardPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.bindbankcard.BindBankCardActivity;
import com.evneren.miaomiaodai.viewmodel.bindbankcard.BindBankCardActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.bindbankcard.BindBankCardPresenter;
import com.evneren.miaomiaodai.viewmodel.bindbankcard.BindBankCardPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.certificateresult.CertificationResultActivity;
import com.evneren.miaomiaodai.viewmodel.certificateresult.CertificationResultActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.certificateresult.CertificationResultPresenter;
import com.evneren.miaomiaodai.viewmodel.certificateresult.CertificationResultPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.certificationmain.CertificationMainActivity;
import com.evneren.miaomiaodai.viewmodel.certificationmain.CertificationMainActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.certificationmain.CertificationMainPresenter;
import com.evneren.miaomiaodai.viewmodel.certificationmain.CertificationMainPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.changepassword.ChangePasswordActivity;
import com.evneren.miaomiaodai.viewmodel.changepassword.ChangePasswordActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.changepassword.ChangePasswordPresenter;
import com.evneren.miaomiaodai.viewmodel.changepassword.ChangePasswordPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.coupon.CouponNewActivity;
import com.evneren.miaomiaodai.viewmodel.coupon.CouponNewActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.coupon.CouponNewPresenter;
import com.evneren.miaomiaodai.viewmodel.coupon.CouponNewPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.emergencycontact.EmergencyContactActivity;
import com.evneren.miaomiaodai.viewmodel.emergencycontact.EmergencyContactActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.emergencycontact.EmergencyContactPresenter;
import com.evneren.miaomiaodai.viewmodel.emergencycontact.EmergencyContactPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.feedback.FeedbackActivity;
import com.evneren.miaomiaodai.viewmodel.feedback.FeedbackActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.feedback.FeedbackPresenter;
import com.evneren.miaomiaodai.viewmodel.feedback.FeedbackPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.forgetpassword.ForgetPwdActivity;
import com.evneren.miaomiaodai.viewmodel.forgetpassword.ForgetPwdActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.forgetpassword.ForgetPwdPresenter;
import com.evneren.miaomiaodai.viewmodel.forgetpassword.ForgetPwdPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.goods.GoodsListActivity;
import com.evneren.miaomiaodai.viewmodel.goods.GoodsListActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.idcertification.IdCertificationActivity;
import com.evneren.miaomiaodai.viewmodel.idcertification.IdCertificationActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.idcertification.IdCertificationPresenter;
import com.evneren.miaomiaodai.viewmodel.idcertification.IdCertificationPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.idinformation.IdInformationActivity;
import com.evneren.miaomiaodai.viewmodel.idinformation.IdInformationActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.idinformation.IdInformationPresenter;
import com.evneren.miaomiaodai.viewmodel.idinformation.IdInformationPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.loan.LoanActivity;
import com.evneren.miaomiaodai.viewmodel.loan.LoanActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.loan.LoanPresenter;
import com.evneren.miaomiaodai.viewmodel.loan.LoanPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.login.LoginActivity;
import com.evneren.miaomiaodai.viewmodel.login.LoginActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.login.LoginPresenter;
import com.evneren.miaomiaodai.viewmodel.login.LoginPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.maimaiborrow.MaiMaiBorrowActivity;
import com.evneren.miaomiaodai.viewmodel.maimaiborrow.MaiMaiBorrowActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.maimaiborrow.MaiMaiBorrowPresenter;
import com.evneren.miaomiaodai.viewmodel.maimaiborrow.MaiMaiBorrowPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.main.MainActivity;
import com.evneren.miaomiaodai.viewmodel.main.MainActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.main.MainPresenter;
import com.evneren.miaomiaodai.viewmodel.main.MainPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.mycenter.MyCenter;
import com.evneren.miaomiaodai.viewmodel.mycenter.MyCenterPresenter;
import com.evneren.miaomiaodai.viewmodel.mycenter.MyCenterPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.mycenter.MyCenter_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.myloan.MyloanActivity;
import com.evneren.miaomiaodai.viewmodel.myloan.MyloanActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.myloan.MyloanPresenter;
import com.evneren.miaomiaodai.viewmodel.myloan.MyloanPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.order.OrderListActivity;
import com.evneren.miaomiaodai.viewmodel.order.OrderListActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.order.OrderListPresenter;
import com.evneren.miaomiaodai.viewmodel.order.OrderListPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.phonecertification.PhoneCertificationActivity;
import com.evneren.miaomiaodai.viewmodel.phonecertification.PhoneCertificationActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.phonecertification.PhoneCertificationPresenter;
import com.evneren.miaomiaodai.viewmodel.phonecertification.PhoneCertificationPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.premain.main.GoodsListPresenter;
import com.evneren.miaomiaodai.viewmodel.premain.main.GoodsListPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainPresenter;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.register.RegisterActivity;
import com.evneren.miaomiaodai.viewmodel.register.RegisterActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.register.RegisterPresenter;
import com.evneren.miaomiaodai.viewmodel.register.RegisterPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.repay.RepayActivity;
import com.evneren.miaomiaodai.viewmodel.repay.RepayActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.repay.RepayPresenter;
import com.evneren.miaomiaodai.viewmodel.repay.RepayPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.setting.SettingActivity;
import com.evneren.miaomiaodai.viewmodel.setting.SettingActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.setting.SettingPresenter;
import com.evneren.miaomiaodai.viewmodel.setting.SettingPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.splash.SplashActivity;
import com.evneren.miaomiaodai.viewmodel.splash.SplashActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.splash.SplashPresenter;
import com.evneren.miaomiaodai.viewmodel.splash.SplashPresenter_Factory;
import com.evneren.miaomiaodai.viewmodel.zhima.ZhiMaCertificateActivity;
import com.evneren.miaomiaodai.viewmodel.zhima.ZhiMaCertificateActivity_MembersInjector;
import com.evneren.miaomiaodai.viewmodel.zhima.ZhiMaPresenter;
import com.evneren.miaomiaodai.viewmodel.zhima.ZhiMaPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent so callers depend on the interface; instances are only created
 * through Builder.build, because the constructor is private.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck in initialize, so the module's activity factory runs at most once per
   * component and later reads return the cached instance; only getActivity reads this field.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Adapter over the parent AppComponent; every presenter factory below shares this one provider,
   * so all presenters built by this component reach the DataManager through the same path.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Fields come in pairs, one provider and one members injector per screen: the provider supplies
   * the presenter and the injector writes it into the screen. No presenter provider is wrapped in
   * DoubleCheck, so nothing in this class keeps a presenter between requests.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private MembersInjector<OrderListActivity> orderListActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<MyloanPresenter> myloanPresenterProvider;

  private MembersInjector<MyloanActivity> myloanActivityMembersInjector;

  private Provider<ForgetPwdPresenter> forgetPwdPresenterProvider;

  private MembersInjector<ForgetPwdActivity> forgetPwdActivityMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<MaiMaiBorrowPresenter> maiMaiBorrowPresenterProvider;

  private MembersInjector<MaiMaiBorrowActivity> maiMaiBorrowActivityMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<LoanPresenter> loanPresenterProvider;

  private MembersInjector<LoanActivity> loanActivityMembersInjector;

  private Provider<RepayPresenter> repayPresenterProvider;

  private MembersInjector<RepayActivity> repayActivityMembersInjector;

  private Provider<BankCardPresenter> bankCardPresenterProvider;

  private MembersInjector<BankCardActivity> bankCardActivityMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private Provider<BindBankCardPresenter> bindBankCardPresenterProvider;

  private MembersInjector<BindBankCardActivity> bindBankCardActivityMembersInjector;

  private Provider<ZhiMaPresenter> zhiMaPresenterProvider;

  private MembersInjector<ZhiMaCertificateActivity> zhiMaCertificateActivityMembersInjector;

  private Provider<CertificationMainPresenter> certificationMainPresenterProvider;

  private MembersInjector<CertificationMainActivity> certificationMainActivityMembersInjector;

  private Provider<IdInformationPresenter> idInformationPresenterProvider;

  private MembersInjector<IdInformationActivity> idInformationActivityMembersInjector;

  private Provider<IdCertificationPresenter> idCertificationPresenterProvider;

  private MembersInjector<IdCertificationActivity> idCertificationActivityMembersInjector;

  private Provider<PhoneCertificationPresenter> phoneCertificationPresenterProvider;

  private MembersInjector<PhoneCertificationActivity> phoneCertificationActivityMembersInjector;

  private Provider<EmergencyContactPresenter> emergencyContactPresenterProvider;

  private MembersInjector<EmergencyContactActivity> emergencyContactActivityMembersInjector;

  private Provider<CertificationResultPresenter> certificationResultPresenterProvider;

  private MembersInjector<CertificationResultActivity> certificationResultActivityMembersInjector;

  private Provider<PreMainPresenter> preMainPresenterProvider;

  private MembersInjector<PreMainActivity> preMainActivityMembersInjector;

  private Provider<MyCenterPresenter> myCenterPresenterProvider;

  private MembersInjector<MyCenter> myCenterMembersInjector;

  private Provider<ActivePresenter> activePresenterProvider;

  private MembersInjector<ActiveActivity> activeActivityMembersInjector;

  private Provider<CouponNewPresenter> couponNewPresenterProvider;

  private MembersInjector<CouponNewActivity> couponNewActivityMembersInjector;

  /**
   * Typed with the GoodsListPresenter from the premain.main package, which is the provider
   * GoodsListActivity_MembersInjector is created with in initialize.
   */
  private Provider<GoodsListPresenter> goodsListPresenterProvider;

  private MembersInjector<GoodsListActivity> goodsListActivityMembersInjector;

  /**
   * Only Builder.build calls this, after it has rejected missing parts and passing itself, so the
   * builder is never null here; the assert runs only when the JVM enables assertions.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    // Every provider and injector is set here, once, before the instance leaves build, so any
    // inject call sees fully wired fields.
    initialize(builder);
  }

  /**
   * Entry point: chain activityModule(...) and appComponent(...) in either order, then call
   * build(); a Builder left without either part fails in build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires fields in dependency order: the DataManager adapter before any presenter factory, and
   * each presenter provider before the injector that takes it. Each create call receives the
   * provider reference as it is at that moment, so moving a presenter line above
   * getDataManagerProvider would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck defers the ActivityModule factory until the first get, so the module's provide
    // method runs on the first getActivity call rather than here, and every later call returns the
    // same Activity.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Reads builder.appComponent, which build has already checked is non-null; the adapter stores
    // the reference and asks it for a DataManager only when a presenter is requested.
    this.getDataManagerProvider = new AppComponentGetDataManagerProvider(builder.appComponent);
    // MembersInjectors.noOp() means the presenter gets no field injection after construction; the
    // DataManager it needs reaches the factory only through getDataManagerProvider.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    // The injector holds the provider, not a presenter, so a splash presenter is requested only
    // when inject(SplashActivity) runs.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(splashPresenterProvider);
    this.orderListPresenterProvider =
        OrderListPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.orderListActivityMembersInjector =
        OrderListActivity_MembersInjector.create(orderListPresenterProvider);
    // Same pairing as the splash screen: presenter factory first, then the injector that captures
    // it; only the types differ.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);
    this.myloanPresenterProvider =
        MyloanPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.myloanActivityMembersInjector =
        MyloanActivity_MembersInjector.create(myloanPresenterProvider);
    this.forgetPwdPresenterProvider =
        ForgetPwdPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.forgetPwdActivityMembersInjector =
        ForgetPwdActivity_MembersInjector.create(forgetPwdPresenterProvider);
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);
    this.maiMaiBorrowPresenterProvider =
        MaiMaiBorrowPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    // Adding a screen follows this shape: a field pair, one factory line and one injector line
    // placed after getDataManagerProvider, and an inject overload that delegates to the new
    // injector.
    this.maiMaiBorrowActivityMembersInjector =
        MaiMaiBorrowActivity_MembersInjector.create(
            maiMaiBorrowPresenterProvider);
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainPresenterProvider);
    this.loanPresenterProvider =
        LoanPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.loanActivityMembersInjector =
        LoanActivity_MembersInjector.create(loanPresenterProvider);
    this.repayPresenterProvider =
        RepayPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.repayActivityMembersInjector =
        RepayActivity_MembersInjector.create(repayPresenterProvider);
    this.bankCardPresenterProvider =
        BankCardPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.bankCardActivityMembersInjector =
        BankCardActivity_MembersInjector.create(bankCardPresenterProvider);
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);
    this.changePasswordPresenterProvider =
        ChangePasswordPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(
            changePasswordPresenterProvider);
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);
    this.bindBankCardPresenterProvider =
        BindBankCardPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.bindBankCardActivityMembersInjector =
        BindBankCardActivity_MembersInjector.create(
            bindBankCardPresenterProvider);
    // The ZhiMa presenter provider feeds the ZhiMaCertificateActivity injector; the field names
    // differ, so match them by the create call rather than by name.
    this.zhiMaPresenterProvider =
        ZhiMaPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.zhiMaCertificateActivityMembersInjector =
        ZhiMaCertificateActivity_MembersInjector.create(zhiMaPresenterProvider);
    this.certificationMainPresenterProvider =
        CertificationMainPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.certificationMainActivityMembersInjector =
        CertificationMainActivity_MembersInjector.create(
            certificationMainPresenterProvider);
    this.idInformationPresenterProvider =
        IdInformationPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.idInformationActivityMembersInjector =
        IdInformationActivity_MembersInjector.create(
            idInformationPresenterProvider);
    this.idCertificationPresenterProvider =
        IdCertificationPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.idCertificationActivityMembersInjector =
        IdCertificationActivity_MembersInjector.create(
            idCertificationPresenterProvider);
    this.phoneCertificationPresenterProvider =
        PhoneCertificationPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.phoneCertificationActivityMembersInjector =
        PhoneCertificationActivity_MembersInjector.create(
            phoneCertificationPresenterProvider);
    this.emergencyContactPresenterProvider =
        EmergencyContactPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.emergencyContactActivityMembersInjector =
        EmergencyContactActivity_MembersInjector.create(
            emergencyContactPresenterProvider);
    this.certificationResultPresenterProvider =
        CertificationResultPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.certificationResultActivityMembersInjector =
        CertificationResultActivity_MembersInjector.create(
            certificationResultPresenterProvider);
    this.preMainPresenterProvider =
        PreMainPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.preMainActivityMembersInjector =
        PreMainActivity_MembersInjector.create(preMainPresenterProvider);
    // MyCenter is wired like the activities: its presenter provider is built first and then passed
    // to MyCenter_MembersInjector.
    this.myCenterPresenterProvider =
        MyCenterPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.myCenterMembersInjector =
        MyCenter_MembersInjector.create(myCenterPresenterProvider);
    this.activePresenterProvider =
        ActivePresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.activeActivityMembersInjector =
        ActiveActivity_MembersInjector.create(activePresenterProvider);
    this.couponNewPresenterProvider =
        CouponNewPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    this.couponNewActivityMembersInjector =
        CouponNewActivity_MembersInjector.create(couponNewPresenterProvider);
    // This GoodsListPresenter is the one imported from the premain.main package; GoodsListActivity
    // from the goods package is injected with it below.
    this.goodsListPresenterProvider =
        GoodsListPresenter_Factory.create(
            MembersInjectors.noOp(), getDataManagerProvider);
    // Last pair wired; nothing in initialize reads a field after this, so this line only has to
    // follow goodsListPresenterProvider.
    this.goodsListActivityMembersInjector =
        GoodsListActivity_MembersInjector.create(goodsListPresenterProvider);
  }

  /**
   * The first call runs the ActivityModule factory through DoubleCheck; every later call returns
   * that same Activity, and DoubleCheck locks the first creation so concurrent first calls still
   * see one instance.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Fills the splash screen's injected fields; each call asks the presenter provider again, and
   * since that provider is not cached here, whether the same presenter comes back depends on the
   * factory alone.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * Delegates to the order list injector, which was given orderListPresenterProvider in
   * initialize.
   */
  @Override
  public void inject(OrderListActivity orderListActivity) {
    orderListActivityMembersInjector.injectMembers(orderListActivity);
  }

  /**
   * Delegates only; the screen must be passed before its injected presenter field is read, or that
   * field stays unset.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(MyloanActivity myloanActivity) {
    myloanActivityMembersInjector.injectMembers(myloanActivity);
  }

  @Override
  public void inject(ForgetPwdActivity forgetPwdActivity) {
    forgetPwdActivityMembersInjector.injectMembers(forgetPwdActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(MaiMaiBorrowActivity maiMaiBorrowActivity) {
    maiMaiBorrowActivityMembersInjector.injectMembers(maiMaiBorrowActivity);
  }

  /**
   * The overload is chosen by the argument's static type at the call site, so the caller must pass
   * a value typed as MainActivity for this injector to run.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(LoanActivity loanActivity) {
    loanActivityMembersInjector.injectMembers(loanActivity);
  }

  @Override
  public void inject(RepayActivity repayActivity) {
    repayActivityMembersInjector.injectMembers(repayActivity);
  }

  /**
   * The bank card screen and the bind bank card screen have separate injectors and separate
   * presenter providers, so each gets its own presenter type.
   */
  @Override
  public void inject(BankCardActivity bankCardActivity) {
    bankCardActivityMembersInjector.injectMembers(bankCardActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  @Override
  public void inject(BindBankCardActivity bindBankCardActivity) {
    bindBankCardActivityMembersInjector.injectMembers(bindBankCardActivity);
  }

  /**
   * Delegates to the injector built from zhiMaPresenterProvider.
   */
  @Override
  public void inject(ZhiMaCertificateActivity zhiMaCertificateActivity) {
    zhiMaCertificateActivityMembersInjector.injectMembers(zhiMaCertificateActivity);
  }

  @Override
  public void inject(CertificationMainActivity certificationMainActivity) {
    certificationMainActivityMembersInjector.injectMembers(certificationMainActivity);
  }

  @Override
  public void inject(IdInformationActivity idInformationActivity) {
    idInformationActivityMembersInjector.injectMembers(idInformationActivity);
  }

  @Override
  public void inject(IdCertificationActivity idCertificationActivity) {
    idCertificationActivityMembersInjector.injectMembers(idCertificationActivity);
  }

  @Override
  public void inject(PhoneCertificationActivity phoneCertificationActivity) {
    phoneCertificationActivityMembersInjector.injectMembers(phoneCertificationActivity);
  }

  @Override
  public void inject(EmergencyContactActivity emergencyContactActivity) {
    emergencyContactActivityMembersInjector.injectMembers(emergencyContactActivity);
  }

  @Override
  public void inject(CertificationResultActivity certificationResultActivity) {
    certificationResultActivityMembersInjector.injectMembers(certificationResultActivity);
  }

  @Override
  public void inject(PreMainActivity preMainActivity) {
    preMainActivityMembersInjector.injectMembers(preMainActivity);
  }

  /**
   * MyCenter is handled like the activity screens: its own members injector receives the MyCenter
   * presenter provider.
   */
  @Override
  public void inject(MyCenter myCenter) {
    myCenterMembersInjector.injectMembers(myCenter);
  }

  @Override
  public void inject(ActiveActivity activeActivity) {
    activeActivityMembersInjector.injectMembers(activeActivity);
  }

  @Override
  public void inject(CouponNewActivity couponNewActivity) {
    couponNewActivityMembersInjector.injectMembers(couponNewActivity);
  }

  /**
   * GoodsListActivity is injected with the premain.main GoodsListPresenter provider wired at the
   * end of initialize.
   */
  @Override
  public void inject(GoodsListActivity goodsListActivity) {
    goodsListActivityMembersInjector.injectMembers(goodsListActivity);
  }

  /**
   * Collects the two required parts in plain mutable fields; each build call creates a new
   * component that reads the same module and AppComponent references held here.
   */
  public static final class Builder {
    /**
     * Required; supplies the Activity through its factory on the first getActivity call.
     */
    private ActivityModule activityModule;

    /**
     * Required; every presenter's DataManager is fetched from it on demand.
     */
    private AppComponent appComponent;

    /**
     * Private so builders are only made through DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Checks activityModule first, so when both parts are missing the exception names
     * ActivityModule; the message is the part's canonical class name followed by must be set.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // A Builder can be built more than once; each call gives a separate component with its own
      // cached Activity provider, though both use the same module object.
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException from Preconditions.checkNotNull, so a null
     * passed here fails at the call rather than at build; a second call replaces the earlier
     * module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null rule as activityModule; returns this so the two setters can be chained in either
     * order before build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges the parent component's getDataManager into the Provider shape the presenter factories
   * take; it keeps nothing itself, so each presenter request calls getDataManager again and gets
   * whatever the AppComponent returns.
   */
  private static class AppComponentGetDataManagerProvider implements Provider<DataManager> {
    private final AppComponent appComponent;

    AppComponentGetDataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null from getDataManager raises NullPointerException with this message at the moment a
     * presenter is requested, not when the component is built.
     */
    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
