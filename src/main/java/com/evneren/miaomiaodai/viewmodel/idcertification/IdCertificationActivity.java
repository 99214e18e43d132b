/*
 * Runs identity-card verification for the signed-in session in three server steps: both sides of
 * the card are captured, uploaded together, read by OCR, and the confirmed name and ID number are
 * checked as a real name. Each side's button asks for camera permission, then fetches a scan
 * license on a background thread. Back on the UI thread it opens IDCardScanActivity for the side
 * held in mSide. onActivityResult stores each side's bytes and flag, and judgeUpload sends only
 * once both flags are set. The presenter's callbacks batchUploadSuc, userOcrCheckSuc and
 * checkRealNameSuc each start the next request or finish the page.
 */
package com.evneren.miaomiaodai.viewmodel.idcertification;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityIdCertificationBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.BooleanEntity;
import com.evneren.miaomiaodai.model.entity.CertificateUpdateEvent;
import com.evneren.miaomiaodai.model.entity.OcrCheckEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxBus;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.utils.UiUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * id认证页面
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_id_certification,
        toolbarTitle = R.string.idcard_inform)
public class IdCertificationActivity extends BaseActivity<IdCertificationPresenter, ActivityIdCertificationBinding> implements IdCertificationContract.View {

    /**
     * Created in initViews before initClicks, because each click stream composes
     * ensureEach(CAMERA) from it and receives one Permission result per click.
     */
    private RxPermissions rxPermissions;

    /**
     * Set true when a side's scan result arrives and reset to false when that side's button is
     * clicked again; only when both are true does judgeUpload send the images.
     */
    private boolean uploadfaceFlag = false;
    private boolean uploadbackFlag = false;

    /**
     * Request codes for the scan screen; authState maps mSide 0 to IDFACECODE and 1 to IDBACKCODE
     * so onActivityResult knows which side came back.
     */
    private static final int IDFACECODE = 1;
    private static final int IDBACKCODE = 2;

    /**
     * Image bytes taken from the scan result's "idcardImg" extra; they become the "front" and
     * "back" upload parts.
     */
    private byte[] faceTyte;
    private byte[] backTyte;

    @Override
    protected void initViews() {
        // Injection comes first because the click handlers and callbacks all go through
        // mPresenter.
        getActivityComponent().inject(this);
        //请求权限的初始化
        rxPermissions = new RxPermissions(this);

        // Must run after rxPermissions is assigned, since the click chains are built from it.
        initClicks();
        listenEditTextEvents();
    }

    private void initClicks() {
        // Front-side button: every click is routed through a camera permission request before
        // anything else happens.
        RxView
                .clicks(mDataBinding.ivUploadFace)
                .compose(rxPermissions.ensureEach(Manifest.permission.CAMERA))
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(@NonNull Permission permission) throws Exception {
                        //重新拍摄前重置正面的上传标记
                        uploadfaceFlag = false;
                        //点击后判断权限
                        if (permission.granted) {
                            // Read later by authState on the UI thread to choose the scan side
                            // extra and the request code.
                            mSide = 0;
                            // The network license request runs off the UI thread; UIAuthState
                            // posts its outcome back to the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Manager manager = new Manager(IdCertificationActivity.this);
                                    IDCardQualityLicenseManager idCardLicenseManager = new IDCardQualityLicenseManager(IdCertificationActivity.this);
                                    manager.registerLicenseManager(idCardLicenseManager);

                                    // The same identifier is passed to both the license request
                                    // and getContext.
                                    String uuid = "13213214321424";

                                    //读取授权信息、联网授权
                                    manager.takeLicenseFromNetwork(uuid);
                                    manager.getContext(uuid);

                                    //判断是否获取到该功能授权
                                    if (idCardLicenseManager.checkCachedLicense() > 0)
                                        UIAuthState(true);
                                    else
                                        UIAuthState(false);
                                }
                            }).start();

                        } else {

                            // When permission is denied, no scan starts and the user is sent to
                            // the settings with a camera-permission message.
                            UiUtils.openSetting(IdCertificationActivity.this, R.string.open_camera_permission);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Errors are only logged; in RxJava an error ends this subscription, so
                        // the button stops reacting to clicks afterwards.
                        Log.e("Permission", "onError", throwable);
                    }
                });

        // Back-side button, the same as the front but with mSide 1 and uploadbackFlag.
        RxView
                .clicks(mDataBinding.ivUploadBack)
                .compose(rxPermissions.ensureEach(Manifest.permission.CAMERA))
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(@NonNull Permission permission) throws Exception {
                        //重新拍摄前重置反面的上传标记
                        uploadbackFlag = false;
                        //点击后判断权限
                        if (permission.granted) {
                            mSide = 1;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Manager manager = new Manager(IdCertificationActivity.this);
                                    IDCardQualityLicenseManager idCardLicenseManager = new IDCardQualityLicenseManager(IdCertificationActivity.this);
                                    manager.registerLicenseManager(idCardLicenseManager);

                                    String uuid = "13213214321424";

                                    //读取授权信息、联网授权
                                    manager.takeLicenseFromNetwork(uuid);
                                    manager.getContext(uuid);

                                    //判断是否获取到该功能授权
                                    if (idCardLicenseManager.checkCachedLicense() > 0)
                                        UIAuthState(true);
                                    else
                                        UIAuthState(false);
                                }
                            }).start();

                        } else {

                            UiUtils.openSetting(IdCertificationActivity.this, R.string.open_camera_permission);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Log.e("Permission", "onError", throwable);
                    }
                });

        // Sends whatever userName and userIdCard last held from the text fields, so any edits made
        // after the OCR fill are what gets checked; the button is enabled only while both fields
        // are non-empty.
        RxViewUtil.clicks(mDataBinding.btnNext).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                mPresenter.checkRealName(PreferenceUtils.getString("mmd_user_sessionid", ""), userName, userIdCard);
            }
        });

    }

    /**
     * Kept up to date by listenEditTextEvents on every keystroke, and saved to preferences when
     * the real-name check passes.
     */
    private String userName = "";
    private String userIdCard = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a missing intent leaves both flags and images as they were; a side
        // reset by its click stays unset.
        if (resultCode != RESULT_OK || data == null)
            return;

        switch (requestCode) {
            case IDFACECODE:
                //如果是正面的，展示正面
                uploadfaceFlag = true;
                faceTyte = data.getByteArrayExtra("idcardImg");
                // Shows the captured bytes in place of the upload button; while loading or on a
                // decode error the default front image is shown.
                Glide.with(this)
                        .asBitmap()
                        .load(faceTyte)
                        .apply(new RequestOptions().placeholder(R.drawable.upload_face).error(R.drawable.upload_face))
                        .into(mDataBinding.ivUploadFace);
                break;
            case IDBACKCODE:
                //如果是反面的，展示反面
                uploadbackFlag = true;
                backTyte = data.getByteArrayExtra("idcardImg");
                Glide.with(this)
                        .asBitmap()
                        .load(backTyte)
                        .apply(new RequestOptions().placeholder(R.drawable.upload_back)
                                .error(R.drawable.upload_back))
                        .into(mDataBinding.ivUploadBack);
                break;
            // Any other request code still falls through to judgeUpload, which does nothing unless
            // both flags are set.
            default:
                break;
        }
        //两面都拍好后上传
        judgeUpload();

    }

    /**
     * Example: after the front scan the flags are true and false, so nothing is sent; after the
     * back scan both are true and the pair is uploaded. If the user retakes one side, its flag
     * drops at the click, and both images are sent again once the new result arrives.
     */
    private void judgeUpload() {
        if (uploadfaceFlag && uploadbackFlag) {

            // Both images are labelled image/jpg; the form field names "front" and "back" and the
            // file names go into each part's header.
            RequestBody front = RequestBody.create(MediaType.parse("image/jpg"), faceTyte);
            RequestBody back = RequestBody.create(MediaType.parse("image/jpg"), backTyte);

            MultipartBody.Part frontPart = MultipartBody.Part.createFormData("front", "idcardfront.jpg", front);
            MultipartBody.Part backPart = MultipartBody.Part.createFormData("back", "idcardback.jpg", back);

            // The session id goes as its own request body with no media type, alongside the two
            // image parts.
            mPresenter.batchUpload(RequestBody.create(null, PreferenceUtils.getString("mmd_user_sessionid", "")), frontPart, backPart);

        }
    }


    @Override
    public void batchUploadSuc(BaseBean baseBean) {
        // The OCR check only starts after a successful upload, so it reads the images just sent.
        if (DataResult.isSuccess(this, baseBean))
            mPresenter.userOcrCheck(PreferenceUtils.getString("mmd_user_sessionid", ""));
    }

    @Override
    public void userOcrCheckSuc(BaseBean<OcrCheckEntity> ocrCheckEntityBaseBean) {
        if (DataResult.isSuccessUnToast(this, ocrCheckEntityBaseBean)) {

            // Only an inner code of 0 is treated as a usable OCR result; any other code leaves the
            // page unchanged.
            if (ocrCheckEntityBaseBean.getData().getCode() == 0) {

                OcrCheckEntity.DataBean dataBean = ocrCheckEntityBaseBean.getData().getData();

                // The front is checked first: a missing name or ID number asks for a retake of the
                // portrait side. Only if both are present does a missing issuing authority or
                // validity period ask for a retake of the emblem side.
                if (TextUtils.isEmpty(dataBean.getName()) || TextUtils.isEmpty(dataBean.getCertid())) {

                    toast("请重新拍摄人像面");

                } else if (TextUtils.isEmpty(dataBean.getIssue_authority()) || TextUtils.isEmpty(dataBean.getVaild_priod())) {

                    toast("请重新拍摄国徽面");

                } else {
                    //如果拍摄正确可识别，则按钮不可点——重新拍摄也不行
                    mDataBinding.ivUploadFace.setEnabled(false);
                    // With both buttons disabled, a successful recognition can't be replaced by a
                    // new capture.
                    mDataBinding.ivUploadBack.setEnabled(false);


                    // Filling the fields fires their text-change streams, which update userName
                    // and userIdCard and enable btnNext.
                    mDataBinding.etName.setEnabled(true);
                    mDataBinding.etServesecret.setEnabled(true);
                    mDataBinding.etName.setText(dataBean.getName());
                    //移动光标到输入的时候尾部
                    mDataBinding.etName.setSelection(mDataBinding.etName.getText().length());
                    // The cursor is moved to the end of each filled value so that editing
                    // continues after the text.
                    mDataBinding.etServesecret.setText(dataBean.getCertid());
                    //移动光标到输入的时候尾部
                    mDataBinding.etServesecret.setSelection(mDataBinding.etServesecret.getText().length());

                }
            }
        }
    }

    @Override
    public void checkRealNameSuc(BaseBean<BooleanEntity> baseBean) {
        // Only a true check_result closes the page; a false result leaves it open for correction.
        if (DataResult.isSuccess(this, baseBean)) {
            if (baseBean.getData().isCheck_result()) {
                //通知用户信息页面更新信息
                RxBus.getDefault().post(new CertificateUpdateEvent());
                //保存信息到本地
                PreferenceUtils.put("mmd_user_realname", userName);
                PreferenceUtils.put("mmd_user_idcard", userIdCard);
                // Tells the activity that started this page for a result that verification passed.
                setResult(RESULT_OK);
                finish();
            }
        }
    }



    private void listenEditTextEvents() {

        // LATEST keeps only the newest text if the combiner falls behind.
        Flowable<CharSequence> nameObservable = RxTextView
                .textChanges(mDataBinding.etName)
                .toFlowable(BackpressureStrategy.LATEST);
        Flowable<CharSequence> serverSecretObservable = RxTextView
                .textChanges(mDataBinding.etServesecret)
                .toFlowable(BackpressureStrategy.LATEST);

        // combineLatest emits only after both fields have emitted once. RxBinding's textChanges
        // emits the current text on subscribe, so the button state is set right away.
        Flowable
                .combineLatest(nameObservable, serverSecretObservable, new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull CharSequence charSequence, @NonNull CharSequence charSequence2) throws Exception {
                        // Side effect: the latest text of both fields is stored for btnNext,
                        // whichever field changed.
                        userName = charSequence + "";
                        userIdCard = charSequence2 + "";
                        // Example: a name filled in with an empty ID field gives false, so btnNext
                        // is disabled; both non-empty gives true.
                        return !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean)
                            mDataBinding.btnNext.setEnabled(true);
                        else mDataBinding.btnNext.setEnabled(false);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored, which also ends the combined stream.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });

    }

    /**
     * authState 联网授权状态, true为成功
     */
    private void UIAuthState(final boolean authState) {
        // 切换到主线程
        runOnUiThread(new Runnable() {
            // Starting an activity or showing a toast must happen on the main thread, and the
            // license check calls this from a worker thread.
            @Override
            public void run() {
                authState(authState);
            }
        });
    }

    /**
     * 0 for the front side and 1 for the back; set on the click thread before the license thread
     * starts and read in authState.
     */
    int mSide = 0;

    private void authState(final boolean authState) {
        if (authState) {
            // The "side" extra tells the scan screen which face of the card to capture.
            Intent intent = new Intent(this, IDCardScanActivity.class);
            intent.putExtra("side", mSide);
            startActivityForResult(intent, mSide == 0 ? IDFACECODE : IDBACKCODE);
        } else {
            // When the license can't be obtained, no scan starts and the side's flag stays reset
            // until a later scan succeeds.
            mToast.showToast("联网授权失败");
        }
    }


}
