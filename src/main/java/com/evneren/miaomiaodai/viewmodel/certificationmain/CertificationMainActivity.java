/*
 * Shows a four-step certification checklist (ID information, emergency contact, phone operator,
 * Zhima) and sends the user to whichever step comes next. initViews makes the ID row current and
 * asks the presenter for the certification status. authentStatusSuc turns that status into
 * clickType, and listenTypeChange restyles the rows and the button to match. Taps on a row or the
 * button go through getCreditLimit, which either opens a step's screen or asks the presenter for
 * the phone redirect or the audit step; those results come back through the Contract.View
 * callbacks. onActivityResult chains a finished step into the next one, and each presenter request
 * that takes an id gets the session id stored under mmd_user_sessionid.
 */
package com.evneren.miaomiaodai.viewmodel.certificationmain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.app.Constants;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityCertificationmainBinding;
import com.evneren.miaomiaodai.model.entity.AuthPhoneEntity;
import com.evneren.miaomiaodai.model.entity.AuthentStatusEntity;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.LoginBean;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.viewmodel.certificateresult.CertificationResultActivity;
import com.evneren.miaomiaodai.viewmodel.emergencycontact.EmergencyContactActivity;
import com.evneren.miaomiaodai.viewmodel.idinformation.IdInformationActivity;
import com.evneren.miaomiaodai.viewmodel.main.MainActivity;
import com.evneren.miaomiaodai.viewmodel.premain.main.PreMainActivity;
import com.evneren.miaomiaodai.viewmodel.zhima.ZhiMaCertificateActivity;
import com.evneren.miaomiaodai.viewmodel.zhimaauth.WebViewActivity;
import com.evneren.xyxlibrary.utils.JumpManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

@ActivityFragmentInject(contentViewId = R.layout.activity_certificationmain,
        toolbarTitle = R.string.certification,
        statusBarColor = R.color.white,
        loadingTargetView = R.id.linear_loading)
public class CertificationMainActivity extends BaseActivity<CertificationMainPresenter, ActivityCertificationmainBinding>
        implements CertificationMainContract.View {

    /**
     * Request codes for startActivityForResult. Each one is also one more than the clickType index
     * of its own step, so when onActivityResult passes a returned code to getCreditLimit, the flow
     * moves on to the following step.
     */
    private static final int IDINFORMCODE = 1;
    private static final int CONTACTCODE = 2;
    private static final int PHONECODE = 3;
    /**
     * Index of the next unfinished step: 0 ID, 1 contact, 2 phone, 3 Zhima, 4 all done. It starts
     * at 0, so the button opens the ID form before any status has loaded.
     */
    private int clickType = 0;
    /**
     * Stays null until the first successful authentStatusSuc; until then getCreditLimit(0) passes
     * both flags as unset.
     */
    private AuthentStatusEntity authentStatusEntity = null;

    @Override
    protected void initViews() {
        // This must run first, because registerEvent and authentStatus below use mPresenter, and
        // mPresenter is filled in by this class's members injector.
        getActivityComponent().inject(this);

        initClicks();
        // Until the status response arrives, only the ID row is enabled and styled as current.
        mDataBinding.linearIdcard.setEnabled(true);
        mDataBinding.linearContact.setEnabled(false);
        mDataBinding.linearPhone.setEnabled(false);
        mDataBinding.linearZhima.setEnabled(false);
        // setCurrent has to follow setStatus, because it overwrites the colours, status text and
        // icon that setStatus gave the current row.
        setStatus(false, false, false, false);
        setCurrent(true, false, false, false);
        mPresenter.registerEvent();
        mPresenter.authentStatus(PreferenceUtils.getString("mmd_user_sessionid",""));
        mDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh indicator is closed straight away rather than when the reload
                // finishes; the new status arrives later through authentStatusSuc.
                refreshlayout.finishRefresh();
                mPresenter.authentStatus(PreferenceUtils.getString("mmd_user_sessionid",""));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initClicks() {
        RxViewUtil.clicks(mDataBinding.linearIdcard)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        getCreditLimit(0);
                    }
                });

        RxViewUtil.clicks(mDataBinding.linearContact)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        getCreditLimit(1);
                    }
                });

        RxViewUtil.clicks(mDataBinding.linearPhone)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        getCreditLimit(2);
                    }
                });
        RxViewUtil.clicks(mDataBinding.linearZhima)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        getCreditLimit(3);
                    }
                });
        // Each row passes a fixed step index, but the button reads clickType when it is tapped, so
        // it follows whatever step the latest status response chose.
        RxViewUtil.clicks(mDataBinding.btnBeginCertification)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        getCreditLimit(clickType);
                    }
                });
    }

    /**
     * Restyles the list for the step index chosen in authentStatusSuc. Every step before type is
     * marked certified and complete, the row at type is enabled and styled as current, and the
     * rest are disabled. There is no case for 0, so the initial state set in initViews stays in
     * place.
     */
    private void listenTypeChange(int type) {
        switch (type) {
            case 1:
                mDataBinding.tvIdCertification.setSelected(true);
                mDataBinding.tvIdCertification.setText("已认证");
                mDataBinding.btnBeginCertification.setText("继续认证");
                mDataBinding.linearIdcard.setEnabled(false);
                mDataBinding.linearContact.setEnabled(true);
                mDataBinding.linearPhone.setEnabled(false);
                mDataBinding.linearZhima.setEnabled(false);
                setStatus(true, false, false, false);
                setCurrent(false, true, false, false);
                break;
            case 2:
                mDataBinding.tvIdCertification.setSelected(true);
                mDataBinding.tvIdCertification.setText("已认证");
                mDataBinding.tvContactCertification.setSelected(true);
                mDataBinding.tvContactCertification.setText("已认证");
                mDataBinding.btnBeginCertification.setText("继续认证");
                mDataBinding.linearIdcard.setEnabled(false);
                mDataBinding.linearContact.setEnabled(false);
                mDataBinding.linearPhone.setEnabled(true);
                mDataBinding.linearZhima.setEnabled(false);
                setStatus(true, true, false, false);
                setCurrent(false, false, true, false);
                break;
            case 3:
                mDataBinding.tvIdCertification.setSelected(true);
                mDataBinding.tvIdCertification.setText("已认证");
                mDataBinding.tvContactCertification.setSelected(true);
                mDataBinding.tvContactCertification.setText("已认证");
                mDataBinding.tvPhoneCertification.setSelected(true);
                mDataBinding.tvPhoneCertification.setText("已认证");
                mDataBinding.tvContactCertification.setSelected(true);
                mDataBinding.btnBeginCertification.setText("继续认证");
                mDataBinding.linearIdcard.setEnabled(false);
                mDataBinding.linearContact.setEnabled(false);
                mDataBinding.linearPhone.setEnabled(false);
                mDataBinding.linearZhima.setEnabled(true);
                setStatus(true, true, true, false);
                setCurrent(false, false, false, true);
                break;
            // All four rows are marked complete and disabled, and no row is made current. The
            // button now leads to getCreditLimit(4), the audit-step check.
            case 4:
                mDataBinding.tvIdCertification.setSelected(true);
                mDataBinding.tvIdCertification.setText("已认证");
                mDataBinding.tvContactCertification.setSelected(true);
                mDataBinding.tvContactCertification.setText("已认证");
                mDataBinding.tvPhoneCertification.setSelected(true);
                mDataBinding.tvPhoneCertification.setText("已认证");
                mDataBinding.tvContactCertification.setSelected(true);
                mDataBinding.tvZhimaCertification.setText("已认证");
                mDataBinding.tvZhimaCertification.setSelected(true);
                mDataBinding.tvApplyDescribe.setText("您已完成所有信息认证，可立即获取授信额度");
                mDataBinding.btnBeginCertification.setText("获取授信额度");
                mDataBinding.linearIdcard.setEnabled(false);
                mDataBinding.linearContact.setEnabled(false);
                mDataBinding.linearPhone.setEnabled(false);
                mDataBinding.linearZhima.setEnabled(false);
                setStatus(true, true, true, true);
                break;
        }
    }

    /**
     * type follows the clickType scheme. Case 0 passes both flags as unset while authentStatusEntity
     * is not loaded yet.
     */
    private void getCreditLimit(int type) {
        Intent intent;
        // Steps 0 and 1 open their forms for a result so that onActivityResult can continue the
        // chain. Step 2 first needs a redirect URL from the presenter, which
        // authenticationPhoneSuc then opens. Step 3 opens the Zhima screen without waiting for a
        // result. Step 4 lets the server's audit step choose the next screen in getauditstep.
        switch (type) {
            case 0:
                intent = new Intent(this, IdInformationActivity.class);
                intent.putExtra("msg1", authentStatusEntity != null && authentStatusEntity.getVerified() != 0);
                intent.putExtra("msg2", authentStatusEntity != null && authentStatusEntity.getZhimaCompare() != 0);
                startActivityForResult(intent, IDINFORMCODE);
                break;
            case 1:
                intent = new Intent(this, EmergencyContactActivity.class);
                startActivityForResult(intent, CONTACTCODE);
                break;
            case 2:
                mPresenter.authenticationPhone(PreferenceUtils.getString("mmd_user_sessionid",""));
                break;
            case 3:
                JumpManager.jumpTo(this, ZhiMaCertificateActivity.class);
                break;
            case 4:
                //判断用户进行到哪一步
                mPresenter.getauditstep(PreferenceUtils.getString("mmd_user_sessionid",""));
                break;
        }
    }

    @Override
    public void authentStatusSuc(BaseBean<AuthentStatusEntity> data) {
        // A response that isSuccessUnToast rejects leaves both clickType and the stored entity
        // unchanged.
        if (DataResult.isSuccessUnToast(this, data)) {
            authentStatusEntity = data.getData();
            // Picks the first step whose flag is 0, checking base info, contact, operator and
            // Zhima in that order. For example, baseInfo 1 and contact 0 give CONTACTCODE - 1 = 1,
            // so listenTypeChange(1) marks the ID step done and makes the contact row current. If
            // all four flags are nonzero, clickType becomes 4.
            if (authentStatusEntity.getBaseInfo() == 0) {
                clickType = IDINFORMCODE - 1;
            } else if (authentStatusEntity.getContact() == 0) {
                clickType = CONTACTCODE - 1;
            } else if (authentStatusEntity.getOperator() == 0) {
                clickType = PHONECODE - 1;
            }else if (authentStatusEntity.getZhima() == 0){
                clickType = 3;
            }else{
                clickType = 4;
            }
            listenTypeChange(clickType);
        }
    }

    @Override
    public void lineSuc(BaseBean data) {
        // Code 1 records step 4 under mmd_user_step and opens the result screen. Code 9999 opens
        // the login dialog. A null response or any other code does nothing.
        if (data != null) {
            if (data.getCode() == 1) {
                //数据成功
                PreferenceUtils.put("mmd_user_step", 4);
                JumpManager.jumpTo(this, CertificationResultActivity.class);
            }else if(data.getCode() == 9999){
                DataResult.getLoginDialog(this);
            }
        }
    }

    @Override
    public void authenticationPhoneSuc(BaseBean<AuthPhoneEntity> data) {
        // Code 1 opens the web view with the returned redirect URL in extra msg1. Code -1 shows
        // the server message as a toast. Any other code is ignored.
        if (data.getCode() == 1) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("msg1", data.getData().redirectUrl);
            startActivity(intent);
        } else if (data.getCode() == -1) {
            mToast.showToast(data.getMsg());
        }
    }

    @Override
    public void getauditstep(BaseBean<LoginBean> data) {
        if(data != null){
            if(data.getCode() == 1){
                if(data.getData() != null && data.getData().getUser() != null){
                    // Routes on the audit step in the response. Step 2 sends the line request,
                    // whose answer lands in lineSuc. Steps 3 and 6 both store 3 under
                    // mmd_user_step and go to MainActivity. Step 4 stores 4 and opens the result
                    // screen. Step 5 stores 5 and goes to PreMainActivity. The MainActivity and
                    // PreMainActivity branches finish this activity, while the result-screen
                    // branch leaves it on the back stack. Any other step value does nothing.
                    switch (data.getData().getUser().getAuditStep()){
                        case 2:
                            mPresenter.line(PreferenceUtils.getString("mmd_user_sessionid", ""));
                            break;
                        case 3:
                        case 6:
                            PreferenceUtils.put("mmd_user_step", 3);
                            Intent intent = new Intent(this, MainActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                        case 4:
                            PreferenceUtils.put("mmd_user_step", 4);
                            JumpManager.jumpTo(this, CertificationResultActivity.class);
                            break;
                        case 5:
                            PreferenceUtils.put("mmd_user_step", 5);
                            startActivity(new Intent(this, PreMainActivity.class));
                            finish();
                            break;
                    }
                }
            }else if(data.getCode() == 9999){
                DataResult.getLoginDialog(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act. The returned request code is passed to getCreditLimit as a
        // step index, which lands one past the step that just finished. IDINFORMCODE 1 starts the
        // contact form, CONTACTCODE 2 starts the phone request, and PHONECODE 3 opens the Zhima
        // screen.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case IDINFORMCODE:
                    getCreditLimit(IDINFORMCODE);
                    break;
                case CONTACTCODE:
                    getCreditLimit(CONTACTCODE);
                    break;
                case PHONECODE:
                    getCreditLimit(PHONECODE);
                    break;
                // A result for this code reloads the certification status instead of moving on to
                // a step.
                case Constants.LOGINTIMEOUT:
                    mPresenter.authentStatus(PreferenceUtils.getString("mmd_user_sessionid", ""));
                    break;

            }
        }
    }

    /**
     * 属于是否完成的认证操作
     */
    public void setStatus(boolean id, boolean contact, boolean phone, boolean zhima) {
        // Styles all four rows in one pass. Each flag drives one row's title, description, check
        // mark, status text, icon and arrow.
        setIsComplete(id, mDataBinding.titleIdCertification, mDataBinding.descIdCertification,
                mDataBinding.okIdCertification, mDataBinding.tvIdCertification,
                mDataBinding.ivIdCertification, R.drawable.id_certification,
                R.drawable.id_certification_unable, mDataBinding.arrowIdCertification);
        setIsComplete(contact, mDataBinding.titleContactCertification, mDataBinding.descContactCertification,
                mDataBinding.okContactCertification, mDataBinding.tvContactCertification,
                mDataBinding.ivContactCertification, R.drawable.contact_certification,
                R.drawable.contact_certification_unable, mDataBinding.arrowContactCertification);
        setIsComplete(phone, mDataBinding.titlePhoneCertification, mDataBinding.descPhoneCertification,
                mDataBinding.okPhoneCertification, mDataBinding.tvPhoneCertification,
                mDataBinding.ivPhoneCertification, R.drawable.phone_certification,
                R.drawable.phone_certification_unable, mDataBinding.arrowPhoneCertification);
        setIsComplete(zhima, mDataBinding.titleZhimaCertification, mDataBinding.descZhimaCertification,
                mDataBinding.okZhimaCertification, mDataBinding.tvZhimaCertification,
                mDataBinding.ivZhimaCertification, R.drawable.zhima_certification,
                R.drawable.zhima_certification_unable, mDataBinding.arrowZhimaCertification);
    }

    /**
     * Unlike setStatus, this only touches rows whose flag is true; the other rows keep what
     * setStatus gave them. Every caller shown passes at most one true flag.
     */
    public void setCurrent(boolean id, boolean contact, boolean phone, boolean zhima) {
        if (id) {
            setCurrent(mDataBinding.titleIdCertification, mDataBinding.descIdCertification,
                    mDataBinding.okIdCertification, mDataBinding.tvIdCertification,
                    mDataBinding.ivIdCertification, R.drawable.id_certification,
                    mDataBinding.arrowIdCertification);
        }
        if (contact) {
            setCurrent(mDataBinding.titleContactCertification, mDataBinding.descContactCertification,
                    mDataBinding.okContactCertification, mDataBinding.tvContactCertification,
                    mDataBinding.ivContactCertification, R.drawable.contact_certification,
                    mDataBinding.arrowContactCertification);
        }
        if (phone) {
            setCurrent(mDataBinding.titlePhoneCertification, mDataBinding.descPhoneCertification,
                    mDataBinding.okPhoneCertification, mDataBinding.tvPhoneCertification,
                    mDataBinding.ivPhoneCertification, R.drawable.phone_certification,
                    mDataBinding.arrowPhoneCertification);
        }
        if(zhima){
            setCurrent(mDataBinding.titleZhimaCertification, mDataBinding.descZhimaCertification,
                    mDataBinding.okZhimaCertification, mDataBinding.tvZhimaCertification,
                    mDataBinding.ivZhimaCertification, R.drawable.zhima_certification,
                    mDataBinding.arrowZhimaCertification);
        }
    }

    /**
     * Styles one row as the step to do next. The title and description get the same colours as a
     * completed row, the check mark is hidden, the status text switches to the action text in its
     * own colour, and the row shows the highlighted icon with the grey arrow.
     */
    public void setCurrent(TextView tv_title, TextView tv_desc, ImageView iv_ok, TextView tv_status, ImageView iv, int imagehightlight, ImageView arrow) {
        tv_title.setTextColor(Color.parseColor("#333333"));
        tv_desc.setTextColor(Color.parseColor("#999999"));
        iv_ok.setVisibility(android.view.View.GONE);
        tv_status.setText("去完成");
        tv_status.setTextColor(Color.parseColor("#26c5a8"));
        iv.setImageResource(imagehightlight);
        arrow.setImageResource(R.drawable.arrow_right_gray);
    }

    public void setIsComplete(boolean isComplate, TextView tv_title, TextView tv_desc, ImageView iv_ok, TextView tv_status, ImageView iv, int imagehightlight, int imageGray, ImageView arrow) {
        // Each view takes one of two values depending on isComplate. A completed row shows the
        // check mark, the highlighted icon and the plain arrow. An incomplete row hides the check
        // mark and uses the faded colours, imageGray and the grey arrow.
        tv_title.setTextColor(isComplate ? Color.parseColor("#333333") : Color.parseColor("#dadada"));
        tv_desc.setTextColor(isComplate ? Color.parseColor("#999999") : Color.parseColor("#e9e9e9"));
        iv_ok.setVisibility(isComplate ? android.view.View.VISIBLE : android.view.View.GONE);
        tv_status.setText(isComplate ? "已完成" : "未完成");
        tv_status.setTextColor(isComplate ? Color.parseColor("#333333") : Color.parseColor("#dadada"));
        iv.setImageResource(isComplate ? imagehightlight : imageGray);
        arrow.setImageResource(isComplate ? R.drawable.arrow_right : R.drawable.arrow_right_gray);
    }
}
