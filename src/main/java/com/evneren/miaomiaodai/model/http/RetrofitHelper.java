/*
 * Implements HttpHelper by forwarding each call, with its arguments unchanged, to the same-named
 * method of the injected ApiService and passing the returned Flowable through io. That wrapper
 * subscribes on the io scheduler and delivers emissions and errors on the Android main thread, so
 * subscribers may update views but should not do heavy work there. The class keeps no state
 * besides the final service reference, so calls are independent and can run concurrently. Every
 * reply is wrapped in BaseBean except updateUrl's, which is a raw ResponseBody.
 */
package com.evneren.miaomiaodai.model.http;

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
import com.evneren.miaomiaodai.model.http.api.ApiService;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * HttpHelper over the Retrofit ApiService. Parameters are named by what the callers pass; every
 * request runs on the io scheduler and its result is delivered on the main thread.
 */
@Singleton
public class RetrofitHelper implements HttpHelper {

    /**
     * Set once in the constructor and never reassigned; every method delegates through it.
     */
    private final ApiService mApiHelper;

    @Inject
    public RetrofitHelper(ApiService apiHelper) {
        mApiHelper = apiHelper;
    }

    /**
     * subscribeOn places the subscription, and so the source's work, on the io pool wherever it
     * sits in the chain, while observeOn moves only what is downstream of it. Operators a caller
     * adds after this wrapper therefore run on the main thread. For example, a map that parses a
     * large body would block the UI unless the caller switches schedulers again with another
     * observeOn.
     */
    private static <T> Flowable<T> io(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The map is handed to the service as given; nothing, such as a session id, is added to it
     * here.
     */
    @Override
    public Flowable<BaseBean<GuideEntity>> getAppActivity(Map<String, String> map) {
        return io(mApiHelper.getAppActivity(map));
    }

    /**
     * Returns the raw ResponseBody, so DataResult's code checks do not apply. Because emission
     * happens on the main thread, reading a large body in the subscriber runs on the UI thread. As
     * with any OkHttp body, the caller owns it and should close it.
     */
    @Override
    public Flowable<ResponseBody> updateUrl(String url) {
        return io(mApiHelper.updateUrl(url));
    }

    /**
     * The data is a List of LoanEntity, one per product.
     */
    @Override
    public Flowable<BaseBean<List<LoanEntity>>> products(String sessionId) {
        return io(mApiHelper.products(sessionId));
    }

    /**
     * The reply is a raw BaseBean, so getData is typed Object. applyAmount and totalRatio go as
     * strings and applyDate as an int, unchanged.
     */
    @Override
    public Flowable<BaseBean> applyLoan(String sessionId, String applyAmount, int applyDate,
                String totalRatio) {
        return io(mApiHelper.applyLoan(sessionId, applyAmount, applyDate, totalRatio));
    }

    /**
     * The string map is forwarded as is, and the reply's data is untyped.
     */
    @Override
    public Flowable<BaseBean> applySuggest(Map<String, String> param) {
        return io(mApiHelper.applySuggest(param));
    }

    /**
     * Multipart upload: param holds the text parts keyed by form name, and file is the single file
     * part. The caller builds both.
     */
    @Override
    public Flowable<BaseBean> userBaseInfo(Map<String, RequestBody> param, MultipartBody.Part file) {
        return io(mApiHelper.userBaseInfo(param, file));
    }

    /**
     * The reply nests a second code inside OcrCheckEntity, separate from the envelope's code.
     */
    @Override
    public Flowable<BaseBean<OcrCheckEntity>> userOcrCheck(String sessionId) {
        return io(mApiHelper.userOcrCheck(sessionId));
    }

    /**
     * authentStatus, artificialAuthentStatus and reauthentication take only the session id and
     * differ only in their reply type.
     */
    @Override
    public Flowable<BaseBean<AuthentStatusEntity>> authentStatus(String sessionId) {
        return io(mApiHelper.authentStatus(sessionId));
    }

    @Override
    public Flowable<BaseBean<ArtificialAuthentStatusEntity>> artificialAuthentStatus(String sessionId) {
        return io(mApiHelper.artificialAuthentStatus(sessionId));
    }

    @Override
    public Flowable<BaseBean<ReauthenticationEntity>> reauthentication(String sessionId) {
        return io(mApiHelper.reauthentication(sessionId));
    }

    /**
     * Eight positional arguments: the first contact sends name, phone, relation and type, and the
     * second only name, phone and type. Swapping two same-typed String arguments still compiles
     * but sends the wrong fields.
     */
    @Override
    public Flowable<BaseBean> contacts(String sessionId, String contactName1, String contactPhone1,
                String contactRelation1, int contactType1, String contactName2, String contactPhone2,
                int contactType2) {
        return io(mApiHelper.contacts(sessionId, contactName1, contactPhone1, contactRelation1, contactType1,
                contactName2, contactPhone2, contactType2));
    }

    /**
     * Uses an Object-valued map, unlike the String maps elsewhere; values are passed as the caller
     * built them.
     */
    @Override
    public Flowable<BaseBean> surely(Map<String, Object> params) {
        return io(mApiHelper.surely(params));
    }

    /**
     * The reply's pay_type picks the repayment flow described on SubmitRepayEntity.
     */
    @Override
    public Flowable<BaseBean<SubmitRepayEntity>> submitActiveRepay(Map<String, Object> params) {
        return io(mApiHelper.submitActiveRepay(params));
    }

    /**
     * paySmSResend and payConfirmSms both take an Object map and return an untyped BaseBean;
     * nothing here links them to an earlier call.
     */
    @Override
    public Flowable<BaseBean> paySmSResend(Map<String, Object> params) {
        return io(mApiHelper.paySmSResend(params));
    }

    @Override
    public Flowable<BaseBean> payConfirmSms(Map<String, Object> params) {
        return io(mApiHelper.payConfirmSms(params));
    }

    /**
     * queryAuth and queryZhiMaResult take the same four strings in the same order; only the reply
     * type differs.
     */
    @Override
    public Flowable<BaseBean<ZhiMaAuthEntity>> queryAuth(String sessionId, String name, String idNumber,
                String phone) {
        return io(mApiHelper.queryAuth(sessionId, name, idNumber, phone));
    }

    @Override
    public Flowable<BaseBean<ZhiMaResultEntity>> queryZhiMaResult(String sessionId, String name,
                String idNumber, String phone) {
        return io(mApiHelper.queryZhiMaResult(sessionId, name, idNumber, phone));
    }

    /**
     * zmScore goes as a string, after the session, name, id card and phone.
     */
    @Override
    public Flowable<BaseBean> zmScoreSave(String sessionId, String realname, String idcard, String phone,
                String zmScore) {
        return io(mApiHelper.zmScoreSave(sessionId, realname, idcard, phone, zmScore));
    }

    /**
     * type comes before the personal fields, and the reply carries a single url in StringEntity,
     * as initcompare's does.
     */
    @Override
    public Flowable<BaseBean<StringEntity>> auth(String sessionId, String type, String realname,
                String idcard, String phone) {
        return io(mApiHelper.auth(sessionId, type, realname, idcard, phone));
    }

    @Override
    public Flowable<BaseBean<StringEntity>> initcompare(String sessionId, String name, String idNumber,
                String phone) {
        return io(mApiHelper.initcompare(sessionId, name, idNumber, phone));
    }

    /**
     * sessionId is a RequestBody rather than a String because it travels as a multipart field next
     * to the front and back file parts.
     */
    @Override
    public Flowable<BaseBean> batchUpload(RequestBody sessionId, MultipartBody.Part front,
                MultipartBody.Part back) {
        return io(mApiHelper.batchUpload(sessionId, front, back));
    }

    /**
     * String map in, BindCardEntity out; the two SMS calls that follow take Object maps instead.
     */
    @Override
    public Flowable<BaseBean<BindCardEntity>> bindingBank(Map<String, String> params) {
        return io(mApiHelper.bindingBank(params));
    }

    @Override
    public Flowable<BaseBean> bindCardSmSResend(Map<String, Object> params) {
        return io(mApiHelper.bindCardSmSResend(params));
    }

    @Override
    public Flowable<BaseBean> bindCardSmSconfirm(Map<String, Object> params) {
        return io(mApiHelper.bindCardSmSconfirm(params));
    }

    /**
     * The data is declared as ArrayList rather than List, so callers get ArrayList methods without
     * casting.
     */
    @Override
    public Flowable<BaseBean<ArrayList<CouponEntity>>> querycoupon(String sessionId) {
        return io(mApiHelper.querycoupon(sessionId));
    }

    /**
     * CardManagerEntity's bankCards can be null or empty, so callers must handle both.
     */
    @Override
    public Flowable<BaseBean<CardManagerEntity>> queryUserBankCard(String sessionId) {
        return io(mApiHelper.queryUserBankCard(sessionId));
    }

    /**
     * The reply's int payType decides whether req_data is read through getters or through public
     * fields, as described on RechargeEntity.
     */
    @Override
    public Flowable<BaseBean<RechargeEntity>> submitRecharge(Map<String, String> params) {
        return io(mApiHelper.submitRecharge(params));
    }

    /**
     * Untyped reply; only code and msg are typed.
     */
    @Override
    public Flowable<BaseBean> ismember(String sessionId) {
        return io(mApiHelper.ismember(sessionId));
    }

    /**
     * Returns one invite activity, while queryActivity below returns a list of activities.
     */
    @Override
    public Flowable<BaseBean<QueryInviteActivityEntity>> queryInviteActivity(String sessionId) {
        return io(mApiHelper.queryInviteActivity(sessionId));
    }

    @Override
    public Flowable<BaseBean<List<QueryActivityEntity>>> queryActivity(String sessionId) {
        return io(mApiHelper.queryActivity(sessionId));
    }

    @Override
    public Flowable<BaseBean> line(String sessionId) {
        return io(mApiHelper.line(sessionId));
    }

    /**
     * The reply data is a BooleanEntity; realName and idCard are forwarded in that order.
     */
    @Override
    public Flowable<BaseBean<BooleanEntity>> checkRealName(String sessionId, String realName, String idCard) {
        return io(mApiHelper.checkRealName(sessionId, realName, idCard));
    }

    @Override
    public Flowable<BaseBean<BuyGoodEntity>> buygoods(String sessionId, String goodsId) {
        return io(mApiHelper.buygoods(sessionId, goodsId));
    }

    /**
     * page is forwarded as is; this class does not track or advance it, so callers keep their own
     * counter.
     */
    @Override
    public Flowable<BaseBean<OrderEntity>> listusergoodsorder(String sessionId, int page) {
        return io(mApiHelper.listusergoodsorder(sessionId, page));
    }

    /**
     * gethotgoods and listgoods take no arguments, not even a session id.
     */
    @Override
    public Flowable<BaseBean<List<GoodsEntity>>> gethotgoods() {
        return io(mApiHelper.gethotgoods());
    }

    @Override
    public Flowable<BaseBean<List<GoodsEntity>>> listgoods() {
        return io(mApiHelper.listgoods());
    }

    /**
     * The data type has no fields, so only code and msg carry information.
     */
    @Override
    public Flowable<BaseBean<UpdateAgreeNoEntity>> updateCardAgreeNo(Map<String, String> params) {
        return io(mApiHelper.updateCardAgreeNo(params));
    }

    @Override
    public Flowable<BaseBean<YiBaoBindCardEntity>> yiBaoBindCard(Map<String, Object> params) {
        return io(mApiHelper.yiBaoBindCard(params));
    }

    /**
     * Only the platform string is sent; no session is needed.
     */
    @Override
    public Flowable<BaseBean<UpVersionBean>> getAppVersion(String platform) {
        return io(mApiHelper.getAppVersion(platform));
    }

    /**
     * The reply data is MainEntity, whose amount 0 means there is no outstanding loan.
     */
    @Override
    public Flowable<BaseBean<MainEntity>> balance(String sessionId) {
        return io(mApiHelper.balance(sessionId));
    }

    @Override
    public Flowable<BaseBean<AuthPhoneEntity>> authenticationPhone(String sessionId) {
        return io(mApiHelper.authenticationPhone(sessionId));
    }

    @Override
    public Flowable<BaseBean<BeforeLoanRecharge>> beforeLoanRecharge(String sessionId) {
        return io(mApiHelper.beforeLoanRecharge(sessionId));
    }

    @Override
    public Flowable<BaseBean<SubmitRechargeBeforeLoanEntity>> submitRechargeBeforeLoan(String sessionId) {
        return io(mApiHelper.submitRechargeBeforeLoan(sessionId));
    }

    /**
     * Takes an int billId and a token string; prevention and preventionForExtend are the calls
     * here that return a token.
     */
    @Override
    public Flowable<BaseBean<InitiativeRepaymentEntity>> initiativeRepayment(String sessionId, int billId,
                String token) {
        return io(mApiHelper.initiativeRepayment(sessionId, billId, token));
    }

    @Override
    public Flowable<BaseBean> memberOver(String sessionId) {
        return io(mApiHelper.memberOver(sessionId));
    }

    /**
     * extendPeriod is an int count sent with the same kind of token string.
     */
    @Override
    public Flowable<BaseBean> saveExtendPeriod(String sessionId, int extendPeriod, String token) {
        return io(mApiHelper.saveExtendPeriod(sessionId, extendPeriod, token));
    }

    @Override
    public Flowable<BaseBean<List<RecordEntity>>> loanRepaymentRecord(String sessionId) {
        return io(mApiHelper.loanRepaymentRecord(sessionId));
    }

    /**
     * repayType is an int forwarded unchanged; the reply lists bills in RepayEntity.
     */
    @Override
    public Flowable<BaseBean<RepayEntity>> queryBillsInfo(String sessionId, int repayType) {
        return io(mApiHelper.queryBillsInfo(sessionId, repayType));
    }

    /**
     * Same multipart shape as userBaseInfo: a map of text parts plus one file part.
     */
    @Override
    public Flowable<BaseBean> livingidentifysave(Map<String, RequestBody> param, MultipartBody.Part file) {
        return io(mApiHelper.livingidentifysave(param, file));
    }

    /**
     * mobile and pwd are forwarded as given. The LoginBean reply carries the sessionId that the
     * other calls take.
     */
    @Override
    public Flowable<BaseBean<LoginBean>> login(String mobile, String pwd) {
        return io(mApiHelper.login(mobile, pwd));
    }

    /**
     * Reuses LoginBean as its reply type, so the same fields are read as after login.
     */
    @Override
    public Flowable<BaseBean<LoginBean>> getauditstep(String sessionId) {
        return io(mApiHelper.getauditstep(sessionId));
    }

    /**
     * Five positional strings; swapping any two still compiles, so keep the order mobile, pwd,
     * smsCode, channel, inviteCode.
     */
    @Override
    public Flowable<BaseBean> register(String mobile, String pwd, String smsCode, String channel,
                String inviteCode) {
        return io(mApiHelper.register(mobile, pwd, smsCode, channel, inviteCode));
    }

    @Override
    public Flowable<BaseBean> forgotPwd(Map<String, String> params) {
        return io(mApiHelper.forgotPwd(params));
    }

    @Override
    public Flowable<BaseBean> deviceInfo(Map<String, String> params) {
        return io(mApiHelper.deviceInfo(params));
    }

    /**
     * msgType is forwarded as a string; this class does not check its value.
     */
    @Override
    public Flowable<BaseBean> sendSms(String mobile, String msgType) {
        return io(mApiHelper.sendSms(mobile, msgType));
    }

    @Override
    public Flowable<BaseBean> phoneCaptcha(String sessionId, String mobile, String servicePwd,
                String captcha) {
        return io(mApiHelper.phoneCaptcha(sessionId, mobile, servicePwd, captcha));
    }

    @Override
    public Flowable<BaseBean> updatePwd(Map<String, String> params) {
        return io(mApiHelper.updatePwd(params));
    }

    /**
     * The reply data is AuthEntity, whose req_data carries the card-signing parameters.
     */
    @Override
    public Flowable<BaseBean<AuthEntity>> submitAuth(Map<String, String> params) {
        return io(mApiHelper.submitAuth(params));
    }

    @Override
    public Flowable<BaseBean<PreventionEntity>> prevention(String sessionId) {
        return io(mApiHelper.prevention(sessionId));
    }

    @Override
    public Flowable<BaseBean<PreventionEntity>> preventionForExtend(String sessionId) {
        return io(mApiHelper.preventionForExtend(sessionId));
    }

    /**
     * Untyped reply; this class holds no session state, so nothing is cleared here.
     */
    @Override
    public Flowable<BaseBean> loginOut(String sessionId) {
        return io(mApiHelper.loginOut(sessionId));
    }
}
