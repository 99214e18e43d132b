/*
 * Implements both HttpHelper and PreferencesHelper by forwarding every call to the two helpers
 * given to its constructor, so one object serves both network requests and stored settings. Each
 * network method hands its arguments on in the same order and returns the helper's Flowable
 * unchanged, adding no threading, error handling or caching. The two settings methods read and
 * write through PreferencesHelper in the same way. In the shown wiring, AppModule builds it as a
 * singleton from RetrofitHelper and AppPreferencesHelper.
 */
package com.evneren.miaomiaodai.model;

import com.evneren.miaomiaodai.model.entity.ArtificialAuthentStatusEntity;
import com.evneren.miaomiaodai.model.entity.AuthEntity;
import com.evneren.miaomiaodai.model.entity.AuthPhoneEntity;
import com.evneren.miaomiaodai.model.entity.AuthentStatusEntity;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.BeforeLoanRecharge;
import com.evneren.miaomiaodai.model.entity.BindCardEntity;
import com.evneren.miaomiaodai.model.entity.BooleanEntity;
import com.evneren.miaomiaodai.model.entity.BuyGoodEntity;
import com.evneren.miaomiaodai.model.entity.CardManagerEntity;
import com.evneren.miaomiaodai.model.entity.CouponEntity;
import com.evneren.miaomiaodai.model.entity.GoodsEntity;
import com.evneren.miaomiaodai.model.entity.GuideEntity;
import com.evneren.miaomiaodai.model.entity.InitiativeRepaymentEntity;
import com.evneren.miaomiaodai.model.entity.LoanEntity;
import com.evneren.miaomiaodai.model.entity.LoginBean;
import com.evneren.miaomiaodai.model.entity.MainEntity;
import com.evneren.miaomiaodai.model.entity.OcrCheckEntity;
import com.evneren.miaomiaodai.model.entity.OrderEntity;
import com.evneren.miaomiaodai.model.entity.PreventionEntity;
import com.evneren.miaomiaodai.model.entity.QueryActivityEntity;
import com.evneren.miaomiaodai.model.entity.QueryInviteActivityEntity;
import com.evneren.miaomiaodai.model.entity.ReauthenticationEntity;
import com.evneren.miaomiaodai.model.entity.RechargeEntity;
import com.evneren.miaomiaodai.model.entity.RecordEntity;
import com.evneren.miaomiaodai.model.entity.RepayEntity;
import com.evneren.miaomiaodai.model.entity.StringEntity;
import com.evneren.miaomiaodai.model.entity.SubmitRechargeBeforeLoanEntity;
import com.evneren.miaomiaodai.model.entity.SubmitRepayEntity;
import com.evneren.miaomiaodai.model.entity.UpVersionBean;
import com.evneren.miaomiaodai.model.entity.UpdateAgreeNoEntity;
import com.evneren.miaomiaodai.model.entity.YiBaoBindCardEntity;
import com.evneren.miaomiaodai.model.entity.ZhiMaAuthEntity;
import com.evneren.miaomiaodai.model.entity.ZhiMaResultEntity;
import com.evneren.miaomiaodai.model.http.HttpHelper;
import com.evneren.miaomiaodai.model.prefs.PreferencesHelper;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * What the presenters reach the data through: requests go to the HttpHelper, settings to the
 * PreferencesHelper, unchanged.
 */
public class DataManager implements HttpHelper, PreferencesHelper {

    /**
     * Target of every network method; DataManager only passes calls through, so what a request
     * does is decided by this helper.
     */
    private final HttpHelper mHttpHelper;
    /**
     * Target of isFirstCome and setFirstCome, the only settings methods here.
     */
    private final PreferencesHelper mPreferencesHelper;

    /**
     * Neither argument is checked, so a null helper fails only when a method that uses it is first
     * called.
     */
    public DataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        mHttpHelper = httpHelper;
        mPreferencesHelper = preferencesHelper;
    }

    @Override
    public Flowable<BaseBean<GuideEntity>> getAppActivity(Map<String, String> map) {
        // The caller's map object is handed on here without copying, so its keys and values are
        // exactly what the caller built.
        return mHttpHelper.getAppActivity(map);
    }

    @Override
    public Flowable<ResponseBody> updateUrl(String url) {
        // Passes the url unchanged and returns the raw ResponseBody Flowable, leaving any parsing
        // to the subscriber.
        return mHttpHelper.updateUrl(url);
    }

    @Override
    public Flowable<BaseBean<List<LoanEntity>>> products(String sessionId) {
        // sessionId is not checked here; an empty or null id reaches the helper as is.
        return mHttpHelper.products(sessionId);
    }

    @Override
    public Flowable<BaseBean> applyLoan(String sessionId, String applyAmount, int applyDate,
                String totalRatio) {
        // applyAmount and totalRatio stay strings and applyDate stays an int, passed in declared
        // order, so no number formatting or rounding happens in this layer.
        return mHttpHelper.applyLoan(sessionId, applyAmount, applyDate, totalRatio);
    }

    @Override
    public Flowable<BaseBean> applySuggest(Map<String, String> param) {
        return mHttpHelper.applySuggest(param);
    }

    @Override
    public Flowable<BaseBean> userBaseInfo(Map<String, RequestBody> param, MultipartBody.Part file) {
        // The text fields and the single file part are forwarded together as one multipart call.
        return mHttpHelper.userBaseInfo(param, file);
    }

    @Override
    public Flowable<BaseBean<OcrCheckEntity>> userOcrCheck(String sessionId) {
        return mHttpHelper.userOcrCheck(sessionId);
    }

    @Override
    public Flowable<BaseBean<AuthentStatusEntity>> authentStatus(String sessionId) {
        return mHttpHelper.authentStatus(sessionId);
    }

    @Override
    public Flowable<BaseBean<ArtificialAuthentStatusEntity>> artificialAuthentStatus(String sessionId) {
        return mHttpHelper.artificialAuthentStatus(sessionId);
    }

    @Override
    public Flowable<BaseBean<ReauthenticationEntity>> reauthentication(String sessionId) {
        return mHttpHelper.reauthentication(sessionId);
    }

    @Override
    public Flowable<BaseBean> contacts(String sessionId, String contactName1, String contactPhone1,
                String contactRelation1, int contactType1, String contactName2, String contactPhone2,
                int contactType2) {
        // Eight positional arguments, several of them String: swapping two names or phones here
        // would still compile and send the wrong contact data, so the order must match the
        // HttpHelper signature exactly. Only the first contact carries a relation.
        return mHttpHelper.contacts(sessionId, contactName1, contactPhone1, contactRelation1, contactType1,
                contactName2, contactPhone2, contactType2);
    }

    @Override
    public Flowable<BaseBean> surely(Map<String, Object> params) {
        // Object-valued maps like this one let callers mix numbers and strings; the map goes
        // through without being copied.
        return mHttpHelper.surely(params);
    }

    @Override
    public Flowable<BaseBean<SubmitRepayEntity>> submitActiveRepay(Map<String, Object> params) {
        return mHttpHelper.submitActiveRepay(params);
    }

    @Override
    public Flowable<BaseBean> paySmSResend(Map<String, Object> params) {
        // paySmSResend and payConfirmSms take the same kind of map; which step a call stands for
        // is decided only by which method is called.
        return mHttpHelper.paySmSResend(params);
    }

    @Override
    public Flowable<BaseBean> payConfirmSms(Map<String, Object> params) {
        return mHttpHelper.payConfirmSms(params);
    }

    @Override
    public Flowable<BaseBean<ZhiMaAuthEntity>> queryAuth(String sessionId, String name, String idNumber,
                String phone) {
        // queryAuth and queryZhiMaResult take the same four strings in the same order; only the
        // method chosen tells them apart here.
        return mHttpHelper.queryAuth(sessionId, name, idNumber, phone);
    }

    @Override
    public Flowable<BaseBean<ZhiMaResultEntity>> queryZhiMaResult(String sessionId, String name,
                String idNumber, String phone) {
        return mHttpHelper.queryZhiMaResult(sessionId, name, idNumber, phone);
    }

    @Override
    public Flowable<BaseBean> zmScoreSave(String sessionId, String realname, String idcard, String phone,
                String zmScore) {
        // zmScore is passed as a string, so no numeric check or range limit applies in this class.
        return mHttpHelper.zmScoreSave(sessionId, realname, idcard, phone, zmScore);
    }

    @Override
    public Flowable<BaseBean<StringEntity>> auth(String sessionId, String type, String realname,
                String idcard, String phone) {
        // type is forwarded as given; no set of allowed values is enforced here.
        return mHttpHelper.auth(sessionId, type, realname, idcard, phone);
    }

    @Override
    public Flowable<BaseBean<StringEntity>> initcompare(String sessionId, String name, String idNumber,
                String phone) {
        return mHttpHelper.initcompare(sessionId, name, idNumber, phone);
    }

    @Override
    public Flowable<BaseBean> batchUpload(RequestBody sessionId, MultipartBody.Part front,
                MultipartBody.Part back) {
        // Unlike the map-based uploads, the session id arrives already wrapped as a RequestBody,
        // alongside the front and back parts in that order.
        return mHttpHelper.batchUpload(sessionId, front, back);
    }

    @Override
    public Flowable<BaseBean<BindCardEntity>> bindingBank(Map<String, String> params) {
        // bindingBank takes a String map, while the SMS steps below take Object maps, so callers
        // build the two differently.
        return mHttpHelper.bindingBank(params);
    }

    @Override
    public Flowable<BaseBean> bindCardSmSResend(Map<String, Object> params) {
        return mHttpHelper.bindCardSmSResend(params);
    }

    @Override
    public Flowable<BaseBean> bindCardSmSconfirm(Map<String, Object> params) {
        return mHttpHelper.bindCardSmSconfirm(params);
    }

    @Override
    public Flowable<BaseBean<ArrayList<CouponEntity>>> querycoupon(String sessionId) {
        return mHttpHelper.querycoupon(sessionId);
    }

    @Override
    public Flowable<BaseBean<CardManagerEntity>> queryUserBankCard(String sessionId) {
        return mHttpHelper.queryUserBankCard(sessionId);
    }

    @Override
    public Flowable<BaseBean<RechargeEntity>> submitRecharge(Map<String, String> params) {
        return mHttpHelper.submitRecharge(params);
    }

    @Override
    public Flowable<BaseBean> ismember(String sessionId) {
        return mHttpHelper.ismember(sessionId);
    }

    @Override
    public Flowable<BaseBean<QueryInviteActivityEntity>> queryInviteActivity(String sessionId) {
        return mHttpHelper.queryInviteActivity(sessionId);
    }

    @Override
    public Flowable<BaseBean<List<QueryActivityEntity>>> queryActivity(String sessionId) {
        return mHttpHelper.queryActivity(sessionId);
    }

    @Override
    public Flowable<BaseBean> line(String sessionId) {
        return mHttpHelper.line(sessionId);
    }

    @Override
    public Flowable<BaseBean<BooleanEntity>> checkRealName(String sessionId, String realName, String idCard) {
        // Returns a BooleanEntity wrapper; the subscriber reads the yes or no answer from it, not
        // this class.
        return mHttpHelper.checkRealName(sessionId, realName, idCard);
    }

    @Override
    public Flowable<BaseBean<BuyGoodEntity>> buygoods(String sessionId, String goodsId) {
        return mHttpHelper.buygoods(sessionId, goodsId);
    }

    @Override
    public Flowable<BaseBean<OrderEntity>> listusergoodsorder(String sessionId, int page) {
        // page is passed as an int without bounds checks, so a zero or negative page reaches the
        // helper.
        return mHttpHelper.listusergoodsorder(sessionId, page);
    }

    @Override
    public Flowable<BaseBean<List<GoodsEntity>>> gethotgoods() {
        // gethotgoods and listgoods take no arguments, so this class attaches no session to them.
        return mHttpHelper.gethotgoods();
    }

    @Override
    public Flowable<BaseBean<List<GoodsEntity>>> listgoods() {
        return mHttpHelper.listgoods();
    }

    @Override
    public Flowable<BaseBean<UpdateAgreeNoEntity>> updateCardAgreeNo(Map<String, String> params) {
        return mHttpHelper.updateCardAgreeNo(params);
    }

    @Override
    public Flowable<BaseBean<YiBaoBindCardEntity>> yiBaoBindCard(Map<String, Object> params) {
        return mHttpHelper.yiBaoBindCard(params);
    }

    @Override
    public Flowable<BaseBean<UpVersionBean>> getAppVersion(String platform) {
        // platform is forwarded as given; the UpVersionBean it yields carries the latest-version
        // text that ShowUpdateDialog displays.
        return mHttpHelper.getAppVersion(platform);
    }

    @Override
    public Flowable<BaseBean<MainEntity>> balance(String sessionId) {
        return mHttpHelper.balance(sessionId);
    }

    @Override
    public Flowable<BaseBean<AuthPhoneEntity>> authenticationPhone(String sessionId) {
        return mHttpHelper.authenticationPhone(sessionId);
    }

    @Override
    public Flowable<BaseBean<BeforeLoanRecharge>> beforeLoanRecharge(String sessionId) {
        return mHttpHelper.beforeLoanRecharge(sessionId);
    }

    @Override
    public Flowable<BaseBean<SubmitRechargeBeforeLoanEntity>> submitRechargeBeforeLoan(String sessionId) {
        return mHttpHelper.submitRechargeBeforeLoan(sessionId);
    }

    @Override
    public Flowable<BaseBean<InitiativeRepaymentEntity>> initiativeRepayment(String sessionId, int billId,
                String token) {
        // billId is an int and token a string; both go through in this order, with the session id
        // first.
        return mHttpHelper.initiativeRepayment(sessionId, billId, token);
    }

    @Override
    public Flowable<BaseBean> memberOver(String sessionId) {
        return mHttpHelper.memberOver(sessionId);
    }

    @Override
    public Flowable<BaseBean> saveExtendPeriod(String sessionId, int extendPeriod, String token) {
        // extendPeriod is an int forwarded unchecked, so zero or negative values reach the helper.
        return mHttpHelper.saveExtendPeriod(sessionId, extendPeriod, token);
    }

    @Override
    public Flowable<BaseBean<List<RecordEntity>>> loanRepaymentRecord(String sessionId) {
        return mHttpHelper.loanRepaymentRecord(sessionId);
    }

    @Override
    public Flowable<BaseBean<RepayEntity>> queryBillsInfo(String sessionId, int repayType) {
        // repayType is an int passed as is; this class does not check which values are valid.
        return mHttpHelper.queryBillsInfo(sessionId, repayType);
    }

    @Override
    public Flowable<BaseBean> livingidentifysave(Map<String, RequestBody> param, MultipartBody.Part file) {
        // Same multipart shape as userBaseInfo: a map of text parts plus one file part.
        return mHttpHelper.livingidentifysave(param, file);
    }

    @Override
    public Flowable<BaseBean<LoginBean>> login(String mobile, String pwd) {
        // mobile and pwd go through as plain strings; no hashing or trimming happens here.
        return mHttpHelper.login(mobile, pwd);
    }

    @Override
    public Flowable<BaseBean<LoginBean>> getauditstep(String sessionId) {
        return mHttpHelper.getauditstep(sessionId);
    }

    @Override
    public Flowable<BaseBean> register(String mobile, String pwd, String smsCode, String channel,
                String inviteCode) {
        // Five strings in the order mobile, pwd, smsCode, channel, inviteCode; inviteCode is not
        // checked for null or empty.
        return mHttpHelper.register(mobile, pwd, smsCode, channel, inviteCode);
    }

    @Override
    public Flowable<BaseBean> forgotPwd(Map<String, String> params) {
        return mHttpHelper.forgotPwd(params);
    }

    @Override
    public Flowable<BaseBean> deviceInfo(Map<String, String> params) {
        return mHttpHelper.deviceInfo(params);
    }

    @Override
    public Flowable<BaseBean> sendSms(String mobile, String msgType) {
        // msgType is a free string here, so any value compiles and is forwarded.
        return mHttpHelper.sendSms(mobile, msgType);
    }

    @Override
    public Flowable<BaseBean> phoneCaptcha(String sessionId, String mobile, String servicePwd,
                String captcha) {
        // Four strings in a fixed order; mixing up servicePwd and captcha would still compile.
        return mHttpHelper.phoneCaptcha(sessionId, mobile, servicePwd, captcha);
    }

    @Override
    public Flowable<BaseBean> updatePwd(Map<String, String> params) {
        return mHttpHelper.updatePwd(params);
    }

    @Override
    public Flowable<BaseBean<AuthEntity>> submitAuth(Map<String, String> params) {
        return mHttpHelper.submitAuth(params);
    }

    @Override
    public Flowable<BaseBean<PreventionEntity>> prevention(String sessionId) {
        // prevention and preventionForExtend share the same argument and result type; only the
        // method name picks which helper call runs.
        return mHttpHelper.prevention(sessionId);
    }

    @Override
    public Flowable<BaseBean<PreventionEntity>> preventionForExtend(String sessionId) {
        return mHttpHelper.preventionForExtend(sessionId);
    }

    @Override
    public Flowable<BaseBean> loginOut(String sessionId) {
        // Only the network call is forwarded; this method clears no preference.
        return mHttpHelper.loginOut(sessionId);
    }

    @Override
    public boolean isFirstCome() {
        // Reads the flag straight from the preferences helper each time; this class caches no
        // value.
        return mPreferencesHelper.isFirstCome();
    }

    @Override
    public void setFirstCome(boolean firstCome) {
        // Writes through immediately; whether the value is persisted synchronously depends on the
        // preferences helper.
        mPreferencesHelper.setFirstCome(firstCome);
    }
}
