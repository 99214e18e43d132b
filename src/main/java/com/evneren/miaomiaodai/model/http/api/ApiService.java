/*
 * Declares the Retrofit contract for the lender's server, with one method per HTTP call. The
 * returned Flowable sends its request only when subscribed, once per subscription, and emits the
 * converted body or an error. Most calls are form-encoded POSTs that carry a sessionId field. Two
 * calls upload files as multipart, two list calls are plain GETs with no parameters, and updateUrl
 * fetches a caller-supplied URL unconverted. Responses come wrapped in BaseBean: typed where a
 * payload class is named, and raw BaseBean otherwise.
 */
package com.evneren.miaomiaodai.model.http.api;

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

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Retrofit interface of the lender's API: one method per HttpHelper method, same name and result,
 * parameters in the order the callers pass them. Every path is the method name under the base URL.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("getAppActivity")
    Flowable<BaseBean<GuideEntity>> getAppActivity(@FieldMap Map<String, String> map);

    @GET
    Flowable<ResponseBody> updateUrl(@Url String url);

    @FormUrlEncoded
    @POST("products")
    Flowable<BaseBean<List<LoanEntity>>> products(@Field("sessionId") String sessionId);

    /**
     * applyDate is an int and goes out as its decimal text, so 14 becomes "14". applyAmount and
     * totalRatio are sent exactly as the caller formatted them, so any rounding must happen before
     * the call.
     */
    @FormUrlEncoded
    @POST("applyLoan")
    Flowable<BaseBean> applyLoan(@Field("sessionId") String sessionId, @Field("applyAmount") String applyAmount,
                                 @Field("applyDate") int applyDate, @Field("totalRatio") String totalRatio);

    @FormUrlEncoded
    @POST("applySuggest")
    Flowable<BaseBean> applySuggest(@FieldMap Map<String, String> param);

    /**
     * In a multipart request each map entry becomes a part named by its key. The single file Part
     * carries its own form name and filename, so those are fixed where the Part is built, not
     * here.
     */
    @Multipart
    @POST("userBaseInfo")
    Flowable<BaseBean> userBaseInfo(@PartMap Map<String, RequestBody> param, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("userOcrCheck")
    Flowable<BaseBean<OcrCheckEntity>> userOcrCheck(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("authentStatus")
    Flowable<BaseBean<AuthentStatusEntity>> authentStatus(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("artificialAuthentStatus")
    Flowable<BaseBean<ArtificialAuthentStatusEntity>> artificialAuthentStatus(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("reauthentication")
    Flowable<BaseBean<ReauthenticationEntity>> reauthentication(@Field("sessionId") String sessionId);

    /**
     * Contacts are flattened into eight fields. The first contact has a relation field and the
     * second does not, and both type values are ints sent as decimal text.
     */
    @FormUrlEncoded
    @POST("contacts")
    Flowable<BaseBean> contacts(@Field("sessionId") String sessionId, @Field("contactName1") String contactName1,
                                @Field("contactPhone1") String contactPhone1, @Field("contactRelation1") String contactRelation1,
                                @Field("contactType1") int contactType1, @Field("contactName2") String contactName2,
                                @Field("contactPhone2") String contactPhone2, @Field("contactType2") int contactType2);

    /**
     * Values are Objects and are turned into field text by Retrofit's string conversion, normally
     * toString, so numbers and strings can share one map. The same applies to the other
     * Map<String, Object> calls below.
     */
    @FormUrlEncoded
    @POST("surely")
    Flowable<BaseBean> surely(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("submitActiveRepay")
    Flowable<BaseBean<SubmitRepayEntity>> submitActiveRepay(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("paySmSResend")
    Flowable<BaseBean> paySmSResend(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("payConfirmSms")
    Flowable<BaseBean> payConfirmSms(@FieldMap Map<String, Object> params);

    /**
     * Sends the same four fields as queryZhiMaResult and initcompare, but to a different endpoint
     * with a different result type.
     */
    @FormUrlEncoded
    @POST("queryAuth")
    Flowable<BaseBean<ZhiMaAuthEntity>> queryAuth(@Field("sessionId") String sessionId, @Field("name") String name,
                                                  @Field("idNumber") String idNumber, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("queryZhiMaResult")
    Flowable<BaseBean<ZhiMaResultEntity>> queryZhiMaResult(@Field("sessionId") String sessionId, @Field("name") String name,
                                                           @Field("idNumber") String idNumber, @Field("phone") String phone);

    /**
     * Here the name and id number go as realname and idcard, not as name and idNumber as in
     * queryAuth, so the keys differ between these related calls.
     */
    @FormUrlEncoded
    @POST("zmScoreSave")
    Flowable<BaseBean> zmScoreSave(@Field("sessionId") String sessionId, @Field("realname") String realname,
                                   @Field("idcard") String idcard, @Field("phone") String phone, @Field("zmScore") String zmScore);

    @FormUrlEncoded
    @POST("auth")
    Flowable<BaseBean<StringEntity>> auth(@Field("sessionId") String sessionId, @Field("type") String type,
                                          @Field("realname") String realname, @Field("idcard") String idcard, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("initcompare")
    Flowable<BaseBean<StringEntity>> initcompare(@Field("sessionId") String sessionId, @Field("name") String name,
                                                 @Field("idNumber") String idNumber, @Field("phone") String phone);

    /**
     * sessionId is a named multipart part, so the caller must wrap the string in a RequestBody.
     * front and back are Parts whose names and filenames come from where they are built.
     */
    @Multipart
    @POST("batchUpload")
    Flowable<BaseBean> batchUpload(@Part("sessionId") RequestBody sessionId, @Part MultipartBody.Part front,
                                   @Part MultipartBody.Part back);

    /**
     * Unlike the Object maps, this map and the other Map<String, String> calls accept only string
     * values.
     */
    @FormUrlEncoded
    @POST("bindingBank")
    Flowable<BaseBean<BindCardEntity>> bindingBank(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("bindCardSmSResend")
    Flowable<BaseBean> bindCardSmSResend(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("bindCardSmSconfirm")
    Flowable<BaseBean> bindCardSmSconfirm(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("querycoupon")
    Flowable<BaseBean<ArrayList<CouponEntity>>> querycoupon(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("queryUserBankCard")
    Flowable<BaseBean<CardManagerEntity>> queryUserBankCard(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("submitRecharge")
    Flowable<BaseBean<RechargeEntity>> submitRecharge(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ismember")
    Flowable<BaseBean> ismember(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("queryInviteActivity")
    Flowable<BaseBean<QueryInviteActivityEntity>> queryInviteActivity(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("queryActivity")
    Flowable<BaseBean<List<QueryActivityEntity>>> queryActivity(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("line")
    Flowable<BaseBean> line(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("checkRealName")
    Flowable<BaseBean<BooleanEntity>> checkRealName(@Field("sessionId") String sessionId, @Field("realName") String realName,
                                                    @Field("idCard") String idCard);

    @FormUrlEncoded
    @POST("buygoods")
    Flowable<BaseBean<BuyGoodEntity>> buygoods(@Field("sessionId") String sessionId, @Field("goodsId") String goodsId);

    @FormUrlEncoded
    @POST("listusergoodsorder")
    Flowable<BaseBean<OrderEntity>> listusergoodsorder(@Field("sessionId") String sessionId, @Field("page") int page);

    /**
     * A plain GET with no parameters at all, not even a sessionId; listgoods below is the same.
     */
    @GET("gethotgoods")
    Flowable<BaseBean<List<GoodsEntity>>> gethotgoods();

    @GET("listgoods")
    Flowable<BaseBean<List<GoodsEntity>>> listgoods();

    @FormUrlEncoded
    @POST("updateCardAgreeNo")
    Flowable<BaseBean<UpdateAgreeNoEntity>> updateCardAgreeNo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("yiBaoBindCard")
    Flowable<BaseBean<YiBaoBindCardEntity>> yiBaoBindCard(@FieldMap Map<String, Object> params);

    /**
     * Sends only platform, with no sessionId field; login, register and sendSms likewise take
     * fixed fields without one.
     */
    @FormUrlEncoded
    @POST("getAppVersion")
    Flowable<BaseBean<UpVersionBean>> getAppVersion(@Field("platform") String platform);

    @FormUrlEncoded
    @POST("balance")
    Flowable<BaseBean<MainEntity>> balance(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("authenticationPhone")
    Flowable<BaseBean<AuthPhoneEntity>> authenticationPhone(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("beforeLoanRecharge")
    Flowable<BaseBean<BeforeLoanRecharge>> beforeLoanRecharge(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("submitRechargeBeforeLoan")
    Flowable<BaseBean<SubmitRechargeBeforeLoanEntity>> submitRechargeBeforeLoan(@Field("sessionId") String sessionId);

    /**
     * billId is an int sent as decimal text, and token is forwarded as given.
     */
    @FormUrlEncoded
    @POST("initiativeRepayment")
    Flowable<BaseBean<InitiativeRepaymentEntity>> initiativeRepayment(@Field("sessionId") String sessionId,
                                                                      @Field("billId") int billId, @Field("token") String token);

    @FormUrlEncoded
    @POST("memberOver")
    Flowable<BaseBean> memberOver(@Field("sessionId") String sessionId);

    /**
     * extendPeriod is an int and goes out as its decimal text.
     */
    @FormUrlEncoded
    @POST("saveExtendPeriod")
    Flowable<BaseBean> saveExtendPeriod(@Field("sessionId") String sessionId, @Field("extendPeriod") int extendPeriod,
                                        @Field("token") String token);

    @FormUrlEncoded
    @POST("loanRepaymentRecord")
    Flowable<BaseBean<List<RecordEntity>>> loanRepaymentRecord(@Field("sessionId") String sessionId);

    /**
     * repayType is an int sent as decimal text, and the declared result type is the same whatever
     * value is passed.
     */
    @FormUrlEncoded
    @POST("queryBillsInfo")
    Flowable<BaseBean<RepayEntity>> queryBillsInfo(@Field("sessionId") String sessionId, @Field("repayType") int repayType);

    /**
     * Same multipart shape as userBaseInfo: named RequestBody parts from the map plus one
     * self-named file Part.
     */
    @Multipart
    @POST("livingidentifysave")
    Flowable<BaseBean> livingidentifysave(@PartMap Map<String, RequestBody> param, @Part MultipartBody.Part file);

    /**
     * mobile and pwd travel as ordinary form fields exactly as the caller passes them; the result
     * type is the same LoginBean that getauditstep returns.
     */
    @FormUrlEncoded
    @POST("login")
    Flowable<BaseBean<LoginBean>> login(@Field("mobile") String mobile, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("getauditstep")
    Flowable<BaseBean<LoginBean>> getauditstep(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("register")
    Flowable<BaseBean> register(@Field("mobile") String mobile, @Field("pwd") String pwd, @Field("smsCode") String smsCode,
                                @Field("channel") String channel, @Field("inviteCode") String inviteCode);

    @FormUrlEncoded
    @POST("forgotPwd")
    Flowable<BaseBean> forgotPwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("deviceInfo")
    Flowable<BaseBean> deviceInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sendSms")
    Flowable<BaseBean> sendSms(@Field("mobile") String mobile, @Field("msgType") String msgType);

    @FormUrlEncoded
    @POST("phoneCaptcha")
    Flowable<BaseBean> phoneCaptcha(@Field("sessionId") String sessionId, @Field("mobile") String mobile,
                                    @Field("servicePwd") String servicePwd, @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("updatePwd")
    Flowable<BaseBean> updatePwd(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("submitAuth")
    Flowable<BaseBean<AuthEntity>> submitAuth(@FieldMap Map<String, String> params);

    /**
     * prevention and preventionForExtend take the same input and yield the same PreventionEntity
     * type, from different endpoints.
     */
    @FormUrlEncoded
    @POST("prevention")
    Flowable<BaseBean<PreventionEntity>> prevention(@Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("preventionForExtend")
    Flowable<BaseBean<PreventionEntity>> preventionForExtend(@Field("sessionId") String sessionId);

    /**
     * Only the sessionId is sent, and the raw BaseBean result has no typed payload.
     */
    @FormUrlEncoded
    @POST("loginOut")
    Flowable<BaseBean> loginOut(@Field("sessionId") String sessionId);
}
