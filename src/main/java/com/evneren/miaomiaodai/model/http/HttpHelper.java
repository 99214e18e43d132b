/*
 * Declares remote calls as one method each, and each returns an RxJava Flowable that emits the
 * reply. Nearly every reply is a BaseBean whose type argument names the payload entity, such as
 * AuthentStatusEntity for authentStatus or OrderEntity for listusergoodsorder. A bare BaseBean
 * means there is no typed payload, and updateUrl is the one method that yields a raw okhttp
 * ResponseBody. Most calls take a sessionId string first, while others pass a loose Map, fixed
 * identity fields, or multipart bodies built from RequestBody parts and MultipartBody.Part files.
 * The interface holds no state and imposes no call order.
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

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;

public interface HttpHelper {

    /**
     * 获取app引导界面
     */
    Flowable<BaseBean<GuideEntity>> getAppActivity(Map<String, String> map);

    /**
     * 更新url
     */
    Flowable<ResponseBody> updateUrl(String url);

    /**
     * 获取借款列表
     */
    Flowable<BaseBean<List<LoanEntity>>> products(String sessionId);

    /**
     * 用户申请借款
     */
    Flowable<BaseBean> applyLoan(String sessionId,
                                 String applyAmount,int applyDate ,String totalRatio);
    /**
     * 申请出问题的建议
     */
    Flowable<BaseBean> applySuggest(Map<String, String> param);

    /**
     * 提交认证信息
     */
    Flowable<BaseBean> userBaseInfo(Map<String, RequestBody> param,
                                    MultipartBody.Part file);

    /**
     * 查询身份证OCR校验结果
     */
    Flowable<BaseBean<OcrCheckEntity>> userOcrCheck(String sessionId);

    /**
     * 查询认证状态
     */
    Flowable<BaseBean<AuthentStatusEntity>> authentStatus(String sessionId);

    /**
     * 查询人工审核状态
     */
    Flowable<BaseBean<ArtificialAuthentStatusEntity>> artificialAuthentStatus(String sessionId);

    /**
     * 重新认证
     */
    Flowable<BaseBean<ReauthenticationEntity>> reauthentication(String sessionId);

    /**
     * 提交联系人
     */
    Flowable<BaseBean> contacts(String sessionId, String contactName1, String contactPhone1, String contactRelation1,
                                int contactType1, String contactName2, String contactPhone2, int contactType2);

    /**
     * 运营商确认接口
     */
    Flowable<BaseBean> surely(Map<String, Object> params);

    /**
     * 提前还款接口
     */
    Flowable<BaseBean<SubmitRepayEntity>> submitActiveRepay(Map<String, Object> params);

    /**
     * 支付短信接口
     */
    Flowable<BaseBean> paySmSResend(Map<String, Object> params);

    /**
     * 支付确认接口
     */
    Flowable<BaseBean> payConfirmSms(Map<String, Object> params);

    /**
     * 获取芝麻授权的url地址
     */
    Flowable<BaseBean<ZhiMaAuthEntity>> queryAuth(String sessionId, String realName, String idCard, String phone);

    /**
     * 查询用户芝麻信用授权结果
     */
    Flowable<BaseBean<ZhiMaResultEntity>> queryZhiMaResult(String sessionId, String realName, String idCard, String phone);

    /**
     * 芝麻分认证提交数据
     */
    Flowable<BaseBean> zmScoreSave(String sessionId, String realName, String idCard, String phone, String zmScore);

    /**
     * 认证
     */
    Flowable<BaseBean<StringEntity>> auth(String sessionId, String type, String realName, String idCard, String phone);

    /**
     * Takes the same identity arguments as auth, minus type.
     */
    Flowable<BaseBean<StringEntity>> initcompare(String sessionId, String realName, String idCard, String phone);

    /**
     * 上传证件信息
     */
    Flowable<BaseBean> batchUpload(RequestBody sessionId, MultipartBody.Part front, MultipartBody.Part back);

    /**
     * 马上办卡
     */
    Flowable<BaseBean<BindCardEntity>> bindingBank(Map<String, String> params);

    /**
     * Takes an open Map<String,Object>, so the interface fixes neither keys nor value types; the
     * reply is a bare BaseBean with no typed payload.
     */
    Flowable<BaseBean> bindCardSmSResend(Map<String, Object> params);

    /**
     * The confirm counterpart named after bindCardSmSResend, with the same map shape and a bare
     * BaseBean reply. The interface itself does not enforce calling resend first.
     */
    Flowable<BaseBean> bindCardSmSconfirm(Map<String, Object> params);

    /**
     * 查询该用户下的所有优惠券
     */
    Flowable<BaseBean<ArrayList<CouponEntity>>> querycoupon(String sessionId);

    /**
     * 立即办卡查询银行卡类型
     */
    Flowable<BaseBean<CardManagerEntity>> queryUserBankCard(String sessionId);

    /**
     * 还款接口
     */
    Flowable<BaseBean<RechargeEntity>> submitRecharge(Map<String, String> params);

    /**
     * Returns a bare BaseBean, so any membership answer must be read from BaseBean itself rather
     * than from a payload type.
     */
    Flowable<BaseBean> ismember(String sessionId);

    /**
     * Yields one QueryInviteActivityEntity, whereas queryActivity below yields a list for the same
     * sessionId input.
     */
    Flowable<BaseBean<QueryInviteActivityEntity>> queryInviteActivity(String sessionId);

    /**
     * Unlike queryInviteActivity, the payload is a List, so callers iterate over it rather than
     * read one entity.
     */
    Flowable<BaseBean<List<QueryActivityEntity>>> queryActivity(String sessionId);

    /**
     * 查询是否在黑名单里面
     */
    Flowable<BaseBean> line(String sessionId);


    /**
     * 查询用户是否是真实姓名
     */
    Flowable<BaseBean<BooleanEntity>> checkRealName(String sessionId,String realName,String idCard);

    /**
     * 立即购买
     */
    Flowable<BaseBean<BuyGoodEntity>> buygoods(String sessionId, String goodsId);

    /**
     * 查询用户订单
     */
    Flowable<BaseBean<OrderEntity>> listusergoodsorder(String sessionId, int page);

    /**
     * 查询热卖商品
     */
    Flowable<BaseBean<List<GoodsEntity>>> gethotgoods();

    /**
     * 查询商品列表
     */
    Flowable<BaseBean<List<GoodsEntity>>> listgoods();

    /**
     * 更新协议编号
     */
    Flowable<BaseBean<UpdateAgreeNoEntity>> updateCardAgreeNo(Map<String, String> params);
    /**
     * The map values are Object, unlike the String maps of bindingBank and updateCardAgreeNo; the
     * reply carries only a requestno string.
     */
    Flowable<BaseBean<YiBaoBindCardEntity>> yiBaoBindCard(Map<String, Object> params);

    /**
     * 获取渠道版本号
     */
    Flowable<BaseBean<UpVersionBean>> getAppVersion(String platform);


    /**
     * The reply payload is MainEntity, and sessionId is the only input.
     */
    Flowable<BaseBean<MainEntity>> balance(String sessionId
    );

    Flowable<BaseBean<AuthPhoneEntity>> authenticationPhone(@Field("sessionId") String sessionId
    );

    /**
     * The reply, BeforeLoanRecharge, carries a single code string.
     */
    Flowable<BaseBean<BeforeLoanRecharge>> beforeLoanRecharge(@Field("sessionId") String sessionId
    );
    /**
     * Takes the same input as beforeLoanRecharge, but the reply is the full payment block: an int
     * payType and a req_data set of String fields.
     */
    Flowable<BaseBean<SubmitRechargeBeforeLoanEntity>> submitRechargeBeforeLoan(@Field("sessionId") String sessionId
    );

    /**
     * billId is an int but token is a String.
     */
    Flowable<BaseBean<InitiativeRepaymentEntity>> initiativeRepayment(String sessionId,int billId,String token);

    /**
     * Takes only sessionId and returns a bare BaseBean, so no typed payload comes back.
     */
    Flowable<BaseBean> memberOver(@Field("sessionId") String sessionId
    );

    /**
     * extendPeriod goes as an int next to a String token, the same argument shape as
     * initiativeRepayment with billId. The reply has no typed payload.
     */
    Flowable<BaseBean> saveExtendPeriod(String sessionId,int extendPeriod,String token);

    /**
     * Returns the records as a List of RecordEntity, keyed by sessionId alone.
     */
    Flowable<BaseBean<List<RecordEntity>>> loanRepaymentRecord(String sessionId);

    /**
     * repayType picks which bill to query.
     */
    Flowable<BaseBean<RepayEntity>> queryBillsInfo(String sessionId,int repayType);

    /**
     * Uses the same multipart shape as userBaseInfo: text fields go in the RequestBody map under
     * their part names, and the single file goes as one MultipartBody.Part.
     */
    Flowable<BaseBean> livingidentifysave(Map<String,RequestBody> param,MultipartBody.Part file);



    /**
     * 登录接口
     */
    Flowable<BaseBean<LoginBean>> login(String loginAccount, String loginPwd);
    /**
     * Returns the same LoginBean payload as login, but takes the sessionId instead of an account
     * and password.
     */
    Flowable<BaseBean<LoginBean>> getauditstep(String sessionId);


    /**
     * 注册接口
     */
    Flowable<BaseBean> register(String phone
            , String pwd,
                                String code,
                                String channelId,
                                String inviteCode);




    /**
     * 忘记密码接口
     */
    Flowable<BaseBean> forgotPwd(Map<String, String> params
    );

    /**
     * 客户端上报接口
     */
    Flowable<BaseBean> deviceInfo(Map<String, String> params
    );

    /**
     * 注册时的发送短信验证
     */
    Flowable<BaseBean> sendSms(String phone
            , String msgType);

    /**
     * 忘记密码时的发送短信验证
     */
    Flowable<BaseBean> phoneCaptcha(String sessionId
            , String mobile, String servicePwd, String captcha);

    /**
     * 修改密码
     */
    Flowable<BaseBean> updatePwd(Map<String, String> params
    );


    /**
     * Takes a String map and returns AuthEntity; the keys are set by callers, not by this
     * interface.
     */
    Flowable<BaseBean<AuthEntity>> submitAuth(Map<String, String> params
    );

    /**
     * Both prevention and preventionForExtend below reply with PreventionEntity for the same
     * sessionId input.
     */
    Flowable<BaseBean<PreventionEntity>> prevention(String sessionId);

    /**
     * Differs from prevention only by name; the signature and payload type are identical.
     */
    Flowable<BaseBean<PreventionEntity>> preventionForExtend(String sessionId);

    /**
     * Takes only sessionId and returns a bare BaseBean.
     */
    Flowable<BaseBean> loginOut(String sessionId);
}
