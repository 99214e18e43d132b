/*
 * Android screen that gathers a user's personal and employment details, runs face verification,
 * and submits the form through the presenter as multipart fields. initViews reads two intent flags
 * for earlier identity and face checks, wires the click handlers and builds the option pickers.
 * One shared listener stores each pick as a code; for the work-status picker it shows one of three
 * detail blocks and starts a combineLatest gate over that block's inputs, and the gate enables
 * Next only when those inputs are filled and both checks are done. Face verification fetches a
 * license on a worker thread, opens the liveness screen and uploads the best frame from
 * onActivityResult. Presenter callbacks then mark checks done, post CertificateUpdateEvent on
 * RxBus and, after a successful submit, finish with RESULT_OK.
 */
package com.evneren.miaomiaodai.viewmodel.idinformation;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.OptionsPickerView;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityIdInformationBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CertificateUpdateEvent;
import com.evneren.miaomiaodai.model.entity.StringEntity;
import com.evneren.miaomiaodai.model.entity.ZhiMaResultEntity;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxBus;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.utils.UiUtils;
import com.evneren.miaomiaodai.viewmodel.idcertification.IdCertificationActivity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.util.SharedUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function7;
import io.reactivex.functions.Function8;
import io.reactivex.functions.Function9;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Description : 身份信息页
 */

@ActivityFragmentInject(contentViewId = R.layout.activity_id_information, toolbarTitle = R.string.id_inform)
public class IdInformationActivity extends BaseActivity<IdInformationPresenter, ActivityIdInformationBinding> implements IdInformationContract.View {
    /**
     * 实名
     */
    private final static int REALNAMECODE = 0x01;
    /**
     * Request code for the image selector. It differs from REALNAMECODE (1) and PAGE_INTO_LIVENESS
     * (3), which is how onActivityResult tells the three returning screens apart.
     */
    private final static int REQUEST_IMAGE = 0X02;
    /**
     * Set from the "msg2" extra or by faceRecognitionSetting. Nothing in this class sets it back
     * to false. It is one of the conditions every gate checks before enabling Next.
     */
    private boolean isFaceRecognition = false;
    /**
     * Set from the "msg1" extra or by realnameSetting once the identity screen returns RESULT_OK.
     * The face-check click refuses to start while it is false.
     */
    private boolean isRealName = false;
    /**
     * Set to true when the face flow starts, and cleared by both face result callbacks whether the
     * check passed or not.
     */
    private boolean updateFaceFlag = false;

    /**
     * All seven pickers are built in initPickerView with the same pickerListener, which tells them
     * apart by the anchor view passed to show().
     */
    private OptionsPickerView educationPickerView;//教育背景
    private OptionsPickerView nationPickerView;//民族
    private OptionsPickerView marryPickerView;//婚姻状况
    private OptionsPickerView workstatusPickerView;//目前职业
    private OptionsPickerView worklimitPickerView;//现单位工作年限
    private OptionsPickerView businesslicensePickerView;//营业执照
    private OptionsPickerView relationshipWorkstatus3PickerView;//与法人代表关系

    /**
     * Created at the end of initViews and read only inside the upload click handler.
     */
    private RxPermissions rxPermissions;

    /**
     * Each list is backed by a string array resource. For most pickers the list index is the code
     * that pickerListener stores and submitBaseInform sends; nation is the exception and stores
     * the text itself.
     */
    private List<String> educationData;//教育背景
    private List<String> nationData;//民族
    private List<String> marryData;//婚姻状况
    private List<String> workStatusData;//目前职业
    private List<String> worklimitData;//现单位工作年限
    private List<String> businesslicenseData;//营业执照
    private List<String> relationshipWorkstatus3Data;//与法人代表关系
    //按钮是否可点标识
    private String qqCode = "";
    private String companyWorkstatus1Code = "";
    private String addressDetailWorkstatus1Code = "";
    private String rapaysourceWorkstatus1Code = "";
    private String monthlyIncomeStr = "";
    /**
     * Result of the latest gate evaluation. judgeClickEnable reuses it after a face check passes
     * instead of reading the fields again.
     */
    private boolean mostEnable = false;

    /**
     * Picker index, 0 until a pick is made. The gates require tvEducation to have text, which only
     * the picker sets, so Next cannot be enabled before a real pick.
     */
    private int educationCode;//教育背景code
    private int marryCode;//婚姻状况Code
    /**
     * Index from the work-limit picker. It is sent as workYear only in the employed branch; the
     * other branches send "-1".
     */
    private int worklimitWorkstatus1Code;
    private String incomeWorkstatus2Code = "";//月收入
    private String rapaysourceWorkstatus2Code = "";//稳定收入
    private String companyWorkstatus3Code = ""; //现就职单位
    private String addressDetailWorkstatus3Code = "";//详细地址
    private String cityCode = "";//市编码
    private String provinceCode = "";//省级
    /**
     * Stays -1 until the license picker is used. In the self-employed branch it is sent as
     * businessLicense, and only the value 1 adds registration, legal name and relationship.
     */
    private int businesslicenseWorkstatus3Code = -1;//营业执照
    private String relationshipWorkstatus3Code = "";//法人
    /**
     * Work status index: -1 before any pick, then 0, 1 or 2, following the order of the
     * work_status array. Next can only be enabled by a gate, and a gate only starts after a work
     * status is picked, so submit never runs with -1 through the button.
     */
    private int performance = -1; //目前职业
    /**
     * Holds the chosen nation's display text, not an index. The gates also require it to be
     * non-empty before enabling Next.
     */
    private String nationCode = "";//民族code
    private boolean nationChose = false;//民族编码是否合法
    /**
     * Only one gate may drive btnNext at a time. The work-status picker disposes the gate held
     * here before it starts a new one.
     */
    private Disposable workStatusDisposable;//当前就职状态的输入监听


    /**
     * Request code for the liveness screen, handled in onActivityResult.
     */
    private static final int PAGE_INTO_LIVENESS = 3;

    /**
     * Paths returned by the image selector. It stays null until a pick is made, and only the first
     * entry is uploaded.
     */
    private ArrayList<String> mSelectPath = null;


    @Override
    protected void initViews() {
        // Injection has to come first, because mPresenter is used by the click and result handlers
        // set up afterwards.
        getActivityComponent().inject(this);
        isRealName = getIntent().getBooleanExtra("msg1", false);
        isFaceRecognition = getIntent().getBooleanExtra("msg2", false);
        // When the caller reports that a check already passed, its row is marked done and disabled
        // at once, so the user is not asked again.
        if (isRealName) {
            realnameSetting();
        }
        if (isFaceRecognition) {
            faceRecognitionSetting();
        }
        // The click handlers read the picker fields and rxPermissions only when a click arrives.
        // That is why they can be built after initClicks within the same initViews call.
        initClicks();
        initPickerView();
        rxPermissions = new RxPermissions(this);
    }


    /**
     * 就职状态监听
     */
    private void listenEventsWorkStatus1() {
        //教育背景
        Flowable<CharSequence> f1 = RxTextView.textChanges(mDataBinding.tvEducation)
                .toFlowable(BackpressureStrategy.LATEST); //当前事件是否输入
        //QQ
        Flowable<CharSequence> f2 = RxTextView.textChanges(mDataBinding.etQq)
                .toFlowable(BackpressureStrategy.LATEST); //当前事件是否输入
        //民族
        Flowable<CharSequence> f3 = RxTextView.textChanges(mDataBinding.tvNation)
                .toFlowable(BackpressureStrategy.LATEST);
        //婚姻状况
        Flowable<CharSequence> f4 = RxTextView.textChanges(mDataBinding.tvMaritalStatus)
                .toFlowable(BackpressureStrategy.LATEST);
        //目前职业
        Flowable<CharSequence> f5 = RxTextView.textChanges(mDataBinding.tvWorkStatus)
                .toFlowable(BackpressureStrategy.LATEST);
        //现工作单位
        Flowable<CharSequence> f6 = RxTextView.textChanges(mDataBinding.etCompanyWorkstatus1)
                .toFlowable(BackpressureStrategy.LATEST);
        //详情地址
        Flowable<CharSequence> f7 = RxTextView.textChanges(mDataBinding.etAddressdetailWorkstatus1)
                .toFlowable(BackpressureStrategy.LATEST);
        //稳定收入
        Flowable<CharSequence> f8 = RxTextView.textChanges(mDataBinding.etRapaysourceWorkstatus1)
                .toFlowable(BackpressureStrategy.LATEST);
        //现单位工作年限
        Flowable<CharSequence> f9 = RxTextView.textChanges(mDataBinding.tvWorklimitWorkstatus1)
                .toFlowable(BackpressureStrategy.LATEST);
        // combineLatest emits only after every source has emitted once. RxTextView.textChanges
        // emits the current text on subscribe, so the first check runs immediately with whatever
        // the fields already hold. The function also copies the free-text inputs into the fields
        // that submitBaseInform sends.
        workStatusDisposable = Flowable.combineLatest(f1, f2, f3, f4, f5, f6, f7, f8, f9, new Function9<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence educationStr, @NonNull CharSequence qqStr, @NonNull CharSequence nationStr, @NonNull CharSequence marryStr,
                                 @NonNull CharSequence workstatusStr, @NonNull CharSequence companyStr, @NonNull CharSequence addressStr,
                                 @NonNull CharSequence fundsStr, @NonNull CharSequence worklimitStr) throws Exception {
                qqCode = qqStr + "";
                companyWorkstatus1Code = companyStr + "";
                addressDetailWorkstatus1Code = addressStr + "";
                rapaysourceWorkstatus1Code = fundsStr + "";

                // Employed rule: all nine inputs must be non-empty, and QQ needs at least 6
                // characters, so "12345" gives false and "123456" passes that part. Work phone,
                // provident fund and the photo are not required.
                mostEnable = !TextUtils.isEmpty(educationStr) && !TextUtils.isEmpty(qqCode) && qqCode.length() >= 6 &&
                        !TextUtils.isEmpty(nationStr) && !TextUtils.isEmpty(marryStr) && !TextUtils.isEmpty(workstatusStr)
                        && !TextUtils.isEmpty(companyWorkstatus1Code) && !TextUtils.isEmpty(addressDetailWorkstatus1Code)
                        && !TextUtils.isEmpty(rapaysourceWorkstatus1Code) && !TextUtils.isEmpty(worklimitStr);

                return mostEnable;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                // Even when all inputs are filled, Next stays disabled until both identity and
                // face checks are done and a nation is chosen.
                if (aBoolean && isRealName && isFaceRecognition && !TextUtils.isEmpty(nationCode)) {
                    mDataBinding.btnNext.setEnabled(true);
                } else {
                    mDataBinding.btnNext.setEnabled(false);
                }
            }
        }, new Consumer<Throwable>() {
            // Errors are ignored here. A failed stream simply stops updating the button, which
            // keeps its last state.
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * 就职状态监听
     */
    private void listenEventsWorkStatus2() {
        //教育背景
        Flowable<CharSequence> f1 = RxTextView.textChanges(mDataBinding.tvEducation)
                .toFlowable(BackpressureStrategy.LATEST); //当前事件是否输入
        //QQ
        Flowable<CharSequence> f2 = RxTextView.textChanges(mDataBinding.etQq)
                .toFlowable(BackpressureStrategy.LATEST); //当前事件是否输入
        //民族
        Flowable<CharSequence> f3 = RxTextView.textChanges(mDataBinding.tvNation)
                .toFlowable(BackpressureStrategy.LATEST);
        //婚姻状况
        Flowable<CharSequence> f4 = RxTextView.textChanges(mDataBinding.tvMaritalStatus)
                .toFlowable(BackpressureStrategy.LATEST);
        //目前职业
        Flowable<CharSequence> f5 = RxTextView.textChanges(mDataBinding.tvWorkStatus)
                .toFlowable(BackpressureStrategy.LATEST);
        //月收入
        Flowable<CharSequence> f6 = RxTextView.textChanges(mDataBinding.etMonthlyincomeWorkstatus2)
                .toFlowable(BackpressureStrategy.LATEST);
        //稳定收入
        Flowable<CharSequence> f7 = RxTextView.textChanges(mDataBinding.etRapaysourceWorkstatus2)
                .toFlowable(BackpressureStrategy.LATEST);

        // Unemployed gate over seven inputs. Monthly income and stable income replace the
        // employer, address and work-limit fields of the employed gate.
        workStatusDisposable = Flowable.combineLatest(f1, f2, f3, f4, f5, f6, f7, new Function7<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence educationStr, @NonNull CharSequence qqStr, @NonNull CharSequence nationStr,
                                 @NonNull CharSequence marryStr, @NonNull CharSequence workstatusStr, @NonNull CharSequence incomStr, @NonNull CharSequence stableStr) throws Exception {
                qqCode = qqStr + "";//qq 编码
                incomeWorkstatus2Code = incomStr + "";
                rapaysourceWorkstatus2Code = stableStr + "";//稳定 收入
                // Same QQ rule as the other gates (at least 6 characters). Both income fields must
                // be non-empty.
                mostEnable = !TextUtils.isEmpty(educationStr) && !TextUtils.isEmpty(qqCode) && qqCode.length() >= 6 &&
                        !TextUtils.isEmpty(nationStr) && !TextUtils.isEmpty(marryStr) && !TextUtils.isEmpty(workstatusStr)
                        && !TextUtils.isEmpty(incomeWorkstatus2Code) && !TextUtils.isEmpty(rapaysourceWorkstatus2Code);
                return mostEnable;

            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                if (aBoolean && isRealName && isFaceRecognition && !TextUtils.isEmpty(nationCode)) {
                    mDataBinding.btnNext.setEnabled(true);
                } else {
                    mDataBinding.btnNext.setEnabled(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * 就职状态监听
     */
    private void listenEventsWorkStatus3() {
        //教育背景
        Flowable<CharSequence> f1 = RxTextView.textChanges(mDataBinding.tvEducation)
                .toFlowable(BackpressureStrategy.LATEST); //当前事件是否输入
        //QQ
        Flowable<CharSequence> f2 = RxTextView.textChanges(mDataBinding.etQq)
                .toFlowable(BackpressureStrategy.LATEST); //当前事件是否输入
        //民族
        Flowable<CharSequence> f3 = RxTextView.textChanges(mDataBinding.tvNation)
                .toFlowable(BackpressureStrategy.LATEST);
        //婚姻状况
        Flowable<CharSequence> f4 = RxTextView.textChanges(mDataBinding.tvMaritalStatus)
                .toFlowable(BackpressureStrategy.LATEST);
        //目前职业
        Flowable<CharSequence> f5 = RxTextView.textChanges(mDataBinding.tvWorkStatus)
                .toFlowable(BackpressureStrategy.LATEST);
        //现单位
        Flowable<CharSequence> f6 = RxTextView.textChanges(mDataBinding.etCompanyWorkstatus3)
                .toFlowable(BackpressureStrategy.LATEST);
        //地址详情
        Flowable<CharSequence> f7 = RxTextView.textChanges(mDataBinding.etAddressdetailWorkstatus3)
                .toFlowable(BackpressureStrategy.LATEST);
        //营业执照
        Flowable<CharSequence> f8 = RxTextView.textChanges(mDataBinding.tvBusinesslicenseWorkstatus3)
                .toFlowable(BackpressureStrategy.LATEST);

        // Self-employed gate over eight inputs. A license choice is required, but registration
        // number, legal name and relationship are not checked here.
        workStatusDisposable = Flowable.combineLatest(f1, f2, f3, f4, f5, f6, f7, f8, new Function8<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence educationStr, @NonNull CharSequence qqStr, @NonNull CharSequence nationStr, @NonNull CharSequence marryStr,
                                 @NonNull CharSequence workstatusStr, @NonNull CharSequence companyStr, @NonNull CharSequence addressStr, @NonNull CharSequence licenseStr) throws Exception {
                qqCode = qqStr + "";//qq 编码
                companyWorkstatus3Code = companyStr + "";
                addressDetailWorkstatus3Code = addressStr + "";
                // Company, address and the license text must be non-empty, along with the shared
                // personal fields and the QQ length rule.
                mostEnable = !TextUtils.isEmpty(educationStr) && !TextUtils.isEmpty(qqCode) && qqCode.length() >= 6 &&
                        !TextUtils.isEmpty(nationStr) && !TextUtils.isEmpty(marryStr) && !TextUtils.isEmpty(workstatusStr) && !TextUtils.isEmpty(companyWorkstatus3Code)
                        && !TextUtils.isEmpty(addressDetailWorkstatus3Code) && !TextUtils.isEmpty(licenseStr);
                return mostEnable;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                if (aBoolean && isRealName && isFaceRecognition && !TextUtils.isEmpty(nationCode)) {
                    mDataBinding.btnNext.setEnabled(true);
                } else {
                    mDataBinding.btnNext.setEnabled(false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * 控制下一步按钮状态
     */
    private void judgeClickEnable() {
        // Called when a face check passes. It combines the new face state with the last gate
        // result, so the button reflects inputs checked earlier.
        if (isFaceRecognition && isRealName && mostEnable) {
            mDataBinding.btnNext.setEnabled(true);
        } else {
            mDataBinding.btnNext.setEnabled(false);
        }
    }


    /**
     * 初始化picker的数据
     */
    private void initPickerView() {
        //教育背景
        educationData = Arrays.asList(getResources().getStringArray(R.array.education_data));
        // The title string resource is the prompt shown on the picker. Every picker shares
        // pickerListener.
        educationPickerView = UiUtils.initOptionPicker(this, pickerListener, R.string.pls_chose_education);
        // Loads the options; the index of the chosen entry comes back as options1 in
        // pickerListener.
        educationPickerView.setPicker(educationData);

        //民族
        nationData = Arrays.asList(getResources().getStringArray(R.array.nation_data));
        nationPickerView = UiUtils.initOptionPicker(this, pickerListener, R.string.pls_chose_nation);
        nationPickerView.setPicker(nationData);

        //婚姻状况
        marryData = Arrays.asList(getResources().getStringArray(R.array.marry_data));
        marryPickerView = UiUtils.initOptionPicker(this, pickerListener, R.string.pls_chose_marrystate);
        marryPickerView.setPicker(marryData);

        //工作状况
        workStatusData = Arrays.asList(getResources().getStringArray(R.array.work_status));
        workstatusPickerView = UiUtils.initOptionPicker(this, pickerListener, R.string.pls_chose_workstatus);
        workstatusPickerView.setPicker(workStatusData);

        //现单位工作年限
        worklimitData = Arrays.asList(getResources().getStringArray(R.array.work_limit));
        worklimitPickerView = UiUtils.initOptionPicker(this, pickerListener, R.string.pls_chose_worklimit);
        worklimitPickerView.setPicker(worklimitData);

        //营业执照
        businesslicenseData = Arrays.asList(getResources().getStringArray(R.array.business_license));
        businesslicensePickerView = UiUtils.initOptionPicker(this, pickerListener, R.string.pls_chose_business_license);
        businesslicensePickerView.setPicker(businesslicenseData);

        //与法人代表关系
        relationshipWorkstatus3Data = Arrays.asList(getResources().getStringArray(R.array.workstatus3_realtionship));
        relationshipWorkstatus3PickerView = UiUtils.initOptionPicker(this, pickerListener, R.string.pls_chose_workstatus3_realtionship);
        relationshipWorkstatus3PickerView.setPicker(relationshipWorkstatus3Data);

    }

    /**
     * 初始化点击控件
     */
    private void initClicks() {
        //实名
        RxViewUtil.clicks(mDataBinding.tvIdCertification)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The identity screen's result comes back with REALNAMECODE, and on
                        // RESULT_OK the row is marked done.
                        startActivityForResult(new Intent(IdInformationActivity.this, IdCertificationActivity.class), REALNAMECODE);
                    }
                });
        //人脸识别
        RxViewUtil.clicks(mDataBinding.tvFaceCertification)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Face verification depends on a completed identity check, so it stops
                        // here with a toast until that check is done.
                        if (!isRealName) {
                            toast("请先身份证识别");
                            return;
                        }
                        updateFaceFlag = true;
                        // The license is fetched over the network, so the work runs on a new
                        // thread. Starting the activity and showing the toast are posted back to
                        // the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                Manager manager = new Manager(IdInformationActivity.this);
                                LivenessLicenseManager licenseManager = new LivenessLicenseManager(IdInformationActivity.this);
                                manager.registerLicenseManager(licenseManager);

                                // The device id comes from getUUIDString, which keeps the same
                                // value in storage across calls.
                                manager.takeLicenseFromNetwork(getUUIDString(IdInformationActivity.this));

                                // A positive result from checkCachedLicense is taken as a usable
                                // license. Otherwise the user only sees a failure toast and can
                                // tap again.
                                if (licenseManager.checkCachedLicense() > 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(IdInformationActivity.this, LivenessActivity.class);
                                            startActivityForResult(intent, PAGE_INTO_LIVENESS);
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mToast.showToast("验证失败！");
                                        }
                                    });
                                }
                            }
                        }).start();
                    }
                });
        //选择教育背景
        RxViewUtil.clicks(mDataBinding.tvEducation)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The anchor passed to show() comes back as v in pickerListener, and its
                        // id selects which field the pick belongs to. The same pattern is used by
                        // every picker below.
                        educationPickerView.show(mDataBinding.tvEducation);
                    }
                });

        //选择民族
        RxViewUtil.clicks(mDataBinding.tvNation)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        nationPickerView.show(mDataBinding.tvNation);
                    }
                });
        //选择婚姻状况
        RxViewUtil.clicks(mDataBinding.tvMaritalStatus)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        marryPickerView.show(mDataBinding.tvMaritalStatus);
                    }
                });
        //选择目前职业
        RxViewUtil.clicks(mDataBinding.tvWorkStatus)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        workstatusPickerView.show(mDataBinding.tvWorkStatus);
                    }
                });
        //选择现单位工作年限
        RxViewUtil.clicks(mDataBinding.tvWorklimitWorkstatus1)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        worklimitPickerView.show(mDataBinding.tvWorklimitWorkstatus1);
                    }
                });
        //选择营业执照
        RxViewUtil.clicks(mDataBinding.tvBusinesslicenseWorkstatus3)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        businesslicensePickerView.show(mDataBinding.tvBusinesslicenseWorkstatus3);
                    }
                });
        //选择法人关系
        RxViewUtil.clicks(mDataBinding.tvRelationshipWorkstatus3)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        relationshipWorkstatus3PickerView.show(mDataBinding.tvRelationshipWorkstatus3);
                    }
                });
        //选择图片
        RxViewUtil.clicks(mDataBinding.tvUploadWorkstatus1)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // RxPermissions emits one combined boolean, true only when both camera and
                        // storage are granted. Otherwise a dialog points the user to the
                        // permission settings.
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            MultiImageSelector selector = MultiImageSelector.create();
                                            selector.showCamera(true);
                                            // Single-selection mode. The result returns with
                                            // REQUEST_IMAGE and fills mSelectPath.
                                            selector.single();
                                            selector.start(IdInformationActivity.this, REQUEST_IMAGE);
                                        } else {
                                            new MaterialDialog.Builder(IdInformationActivity.this)
                                                    .title("温馨提示")
                                                    .content("请去权限管理打开相机和手机存储权限")
                                                    .positiveText("知道了")
                                                    .show();
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });
                    }
                });

        //下一步
        RxViewUtil.clicks(mDataBinding.btnNext)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        submitBaseInform();
                    }
                });
    }

    /**
     * 添加基本信息
     */
    private void submitBaseInform() {
        // Stays null unless the employed branch runs with a selected image, so the presenter can
        // receive a null part.
        MultipartBody.Part photo = null;
        Map<String, RequestBody> map = new HashMap<>();
        // The session id comes from preferences and is "" when absent. Every value is sent as a
        // text part with no media type.
        map.put("sessionId", RequestBody.create(null, PreferenceUtils.getString("mmd_user_sessionid", "")));
        // The int codes become strings, so the first entry of a picker is sent as "0".
        map.put("education", RequestBody.create(null, educationCode + ""));
        map.put("contactQq", RequestBody.create(null, qqCode + ""));
        map.put("nation", RequestBody.create(null, nationCode + ""));
        map.put("marriage", RequestBody.create(null, marryCode + ""));
        //目前就职情况 标识字段
        map.put("performance", RequestBody.create(null, performance + ""));
        if (performance == 0) {
            map.put("companyName", RequestBody.create(null, companyWorkstatus1Code + ""));
            map.put("workAddress", RequestBody.create(null, addressDetailWorkstatus1Code + ""));
            map.put("payMent", RequestBody.create(null, rapaysourceWorkstatus1Code + ""));
                map.put("workYear", RequestBody.create(null, worklimitWorkstatus1Code + ""));
                map.put("workTelephone", RequestBody.create(null, mDataBinding.etWorktelephoneWorkstatus1.getText().toString().trim()));
        // Only the first selected path is used. The upload file name is the current time in
        // milliseconds followed by "workdata.jpg", under the form name workInformation.
        if (mSelectPath != null && mSelectPath.size() != 0) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/jpg"), new File(mSelectPath.get(0)));

            //创建上传图片部分
            photo = MultipartBody.Part.createFormData("workInformation", System.currentTimeMillis() + "workdata.jpg", requestFile);

        }
                map.put("providentAccount", RequestBody.create(null, mDataBinding.etFundsWorkstatus1.getText().toString().trim()));
            //后期提交信息
            map.put("monthlyIncome", RequestBody.create(null, ""));
            map.put("businessLicense", RequestBody.create(null, ""));
            map.put("registrationNumber", RequestBody.create(null, ""));
            map.put("legalName", RequestBody.create(null, ""));
            map.put("relationship", RequestBody.create(null, ""));

        } else if (performance == 1) {
            map.put("monthlyIncome", RequestBody.create(null, incomeWorkstatus2Code + ""));
            map.put("payMent", RequestBody.create(null, rapaysourceWorkstatus2Code + ""));

            map.put("companyName", RequestBody.create(null, ""));
            map.put("workAddress", RequestBody.create(null, ""));
            // "-1" stands for no work year, matching the other non-employed branch.
            map.put("workYear", RequestBody.create(null, "-1"));
            map.put("workTelephone", RequestBody.create(null, ""));
            map.put("providentAccount", RequestBody.create(null, ""));
            // Here workInformation is sent as an empty text field instead of a file part.
            map.put("workInformation", RequestBody.create(null, ""));
            map.put("businessLicense", RequestBody.create(null, ""));
            map.put("registrationNumber", RequestBody.create(null, ""));
            map.put("legalName", RequestBody.create(null, ""));
            map.put("relationship", RequestBody.create(null, ""));
        } else if (performance == 2) {
            map.put("companyName", RequestBody.create(null, companyWorkstatus3Code + ""));
            map.put("workAddress", RequestBody.create(null, addressDetailWorkstatus3Code + ""));
            //3、营业执照   -1、请选择     1、有        0、无
            map.put("businessLicense", RequestBody.create(null, businesslicenseWorkstatus3Code + ""));
            // Only the value 1 sends registration number, legal name and relationship; 0 and -1
            // send empty strings.
            if (businesslicenseWorkstatus3Code == 1) {
                //注册号
                map.put("registrationNumber", RequestBody.create(null, mDataBinding.etRegisterWorkstatus3.getText().toString().trim()));
                //法人姓名
                map.put("legalName", RequestBody.create(null, mDataBinding.etLegalnameWorkstatus3.getText().toString().trim()));
                //营业执照选有后与法人代表的关系
                map.put("relationship", RequestBody.create(null, relationshipWorkstatus3Code + ""));
            } else {
                map.put("registrationNumber", RequestBody.create(null, ""));
                map.put("legalName", RequestBody.create(null, ""));
                map.put("relationship", RequestBody.create(null, ""));
            }
            map.put("payMent", RequestBody.create(null, ""));
            map.put("workYear", RequestBody.create(null, "-1"));
            map.put("workTelephone", RequestBody.create(null, ""));
            map.put("workInformation", RequestBody.create(null, ""));
            map.put("providentAccount", RequestBody.create(null, ""));
            map.put("monthlyIncome", RequestBody.create(null, ""));
        }

        // The result arrives in userBaseInfoSuc, which finishes the screen on success.
        mPresenter.userBaseInfo(map,photo);
    }


    /**
     * Opens the given verification URL inside the Alipay app through the alipays scheme. If no app
     * handles that scheme, it offers a dialog that opens the download site in a browser.
     */
    private void doVerify(String url) {
        //调起支付宝进行认证
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            url = URLEncoder.encode(url);
            String alipays = "alipays://platformapi/startapp?appId=20000067&url=" + url;
            intent.setData(Uri.parse(alipays));
            startActivity(intent);
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(action);
                        }
                    }).setNegativeButton("算了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();

        }
    }


    /**
     * 是否安装支付宝
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }


    /**
     * Shared listener for every picker. v is the anchor given to show(), and options1 is the
     * chosen index; options2 and options3 are not used.
     */
    private OptionsPickerView.OnOptionsSelectListener pickerListener = new OptionsPickerView.OnOptionsSelectListener() {

        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {

            switch (v.getId()) {
                case R.id.tv_education:
                    // Stores the index as the code and shows the text. The same pattern applies to
                    // marriage, work limit and license.
                    educationCode = options1;
                    mDataBinding.tvEducation.setText(educationData.get(options1));
                    break;
                case R.id.tv_marital_status:
                    marryCode = options1;
                    mDataBinding.tvMaritalStatus.setText(marryData.get(options1));
                    break;
                case R.id.tv_nation:
                    // Nation is stored as text, so nationCode is non-empty as soon as any option
                    // is picked.
                    nationCode = nationData.get(options1);
                    mDataBinding.tvNation.setText(nationCode);
                    break;
                case R.id.tv_work_status:
                    // The index order of the work_status array sets what 0, 1 and 2 mean in the
                    // gates and in submitBaseInform.
                    performance = options1;
                    mDataBinding.tvWorkStatus.setText(workStatusData.get(options1));
                    // Each choice shows exactly one of the three detail blocks and starts the
                    // matching input gate, after the gate of the previous choice is disposed.
                    if (workStatusDisposable != null) {
                        workStatusDisposable.dispose();
                    }
                    if (options1 == 0) {
                        //受雇
                        mDataBinding.linearWorkstatus1.setVisibility(View.VISIBLE);
                        mDataBinding.linearWorkstatus2.setVisibility(View.GONE);
                        mDataBinding.linearWorkstatus3.setVisibility(View.GONE);
                        listenEventsWorkStatus1();
                    } else if (options1 == 1) {
                        //无就职
                        mDataBinding.linearWorkstatus1.setVisibility(View.GONE);
                        mDataBinding.linearWorkstatus2.setVisibility(View.VISIBLE);
                        mDataBinding.linearWorkstatus3.setVisibility(View.GONE);
                        listenEventsWorkStatus2();
                    } else if (options1 == 2) {
                        mDataBinding.linearWorkstatus1.setVisibility(View.GONE);
                        mDataBinding.linearWorkstatus2.setVisibility(View.GONE);
                        mDataBinding.linearWorkstatus3.setVisibility(View.VISIBLE);
                        listenEventsWorkStatus3();
                    }
                    break;
                case R.id.tv_worklimit_workstatus1:
                    worklimitWorkstatus1Code = options1;
                    mDataBinding.tvWorklimitWorkstatus1.setText(worklimitData.get(options1));
                    break;
                case R.id.tv_businesslicense_workstatus3:
                    businesslicenseWorkstatus3Code = options1;
                    mDataBinding.tvBusinesslicenseWorkstatus3.setText(businesslicenseData.get(options1));
                    // Choice 0 hides the extra license fields, and any other choice shows them;
                    // submit sends their values only when the choice is 1.
                    if (options1 == 0) {
                        mDataBinding.linearWorkstatus3Optional.setVisibility(View.GONE);
                    } else {
                        mDataBinding.linearWorkstatus3Optional.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.tv_relationship_workstatus3:
                    // Relationship is kept as the index in string form, for example "2" for the
                    // third entry.
                    relationshipWorkstatus3Code = options1 + "";
                    mDataBinding.tvRelationshipWorkstatus3.setText(relationshipWorkstatus3Data.get(options1));
                    break;
            }
        }
    };


    @Override
    public void initcompareSuc(BaseBean<StringEntity> baseBean) {
        // An empty URL ends the flow silently; otherwise the URL is handed to doVerify.
        if (DataResult.isSuccess(this, baseBean)) {
            if (TextUtils.isEmpty(baseBean.getData().getUrl())) {
                return;
            } else {
                doVerify(baseBean.getData().getUrl());
            }
        }
    }

    @Override
    public void queryZhiMaResultSuc(BaseBean<ZhiMaResultEntity> booleanBaseBean) {
        if (DataResult.isSuccess(this, booleanBaseBean)) {
            // On a pass, face is marked done, listeners are notified through RxBus and the button
            // state is checked again. On a fail only a toast is shown, so the user can retry.
            boolean queryResult = booleanBaseBean.getData().isResult();
            updateFaceFlag = false;
            if (queryResult) {
                faceRecognitionSetting();
                RxBus.getDefault().post(new CertificateUpdateEvent());
                judgeClickEnable();
            } else {
                toast("人脸识别未通过，请重新识别");
            }
        }
    }


    @Override
    public void userBaseInfoSuc(BaseBean baseBean) {
        if (DataResult.isSuccess(this, baseBean)) {
            RxBus.getDefault().post(new CertificateUpdateEvent());
            // RESULT_OK tells the calling screen that the form was saved before this one closes.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 人脸识别图片上传结果
     */
    @Override
    public void livingidentifysaveSuc(BaseBean baseBean) {
        if (DataResult.isSuccess(this, baseBean)) {
            updateFaceFlag = false;
            // Here a response code of 1 counts as a passed face check, even though the response
            // already counted as successful.
            if (baseBean.getCode() == 1) {
                faceRecognitionSetting();
                RxBus.getDefault().post(new CertificateUpdateEvent());
                judgeClickEnable();
            } else {
                toast("人脸识别未通过，请重新识别");
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or unknown results fall through every branch and change nothing.
        if (resultCode == RESULT_OK && requestCode == REALNAMECODE) {
            realnameSetting();
        } else if (requestCode == PAGE_INTO_LIVENESS && resultCode == RESULT_OK) {
            try {
                // The "result" extra is a JSON string, and its "result" value is compared with the
                // verify_success resource text. Any exception in this block, such as missing
                // extras or invalid JSON, shows the same retry toast.
                String resultOBJ = data.getExtras().getString("result");
                JSONObject jsonObj1 = new JSONObject(resultOBJ);
                boolean isSuccess = jsonObj1.getString("result").equals(getResources().getString(R.string.verify_success));
                if (isSuccess) {
                    Map<String, byte[]> images = (Map<String, byte[]>) data.getExtras().getSerializable("images");
                    byte[] backTyte = null;
                    // Scans the returned image map for the "image_best" key and keeps its bytes
                    // for the upload.
                    for (String name : images.keySet()) {
                        if (name.equals("image_best")) {
                            backTyte = images.get(name);
                            break;
                        }
                    }
                    byte[] idcardImg = data.getByteArrayExtra("idcardImg");
                    Map<String, RequestBody> map = new HashMap<>();
                    // Identity values come from preferences and are "" when missing.
                    map.put("sessionId", RequestBody.create(null, PreferenceUtils.getString("mmd_user_sessionid", "")));
                    map.put("name", RequestBody.create(null, PreferenceUtils.getString("mmd_user_realname", "")));
                    map.put("idNumber", RequestBody.create(null, PreferenceUtils.getString("mmd_user_idcard", "")));
                    map.put("phoneNumber", RequestBody.create(null, PreferenceUtils.getString("mmd_user_phone", "")));

                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/jpg"), backTyte);

                    //创建上传图片部分
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("file", "face.jpg", requestFile);

                    // The outcome arrives in livingidentifysaveSuc.
                    mPresenter.livingidentifysave(map,photo);

                } else {
                    mToast.showToast("识别失败，请重试");
                }
            } catch (Exception e) {
                mToast.showToast("识别失败，请重试");
            }
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The paths are kept for the next submit, and the label changes so the user can see
            // that a picture was chosen.
            mSelectPath = data.getStringArrayListExtra("select_result");
            mDataBinding.tvUploadWorkstatus1.setText("已选择");
        }
    }

    /**
     * 设置实名认证状态
     */
    private void realnameSetting() {
        // Marks the identity check done and disables its row so it cannot be started again.
        isRealName = true;
        UiUtils.setDrawPadding(ContextCompat.getDrawable(this, R.drawable.recognise),
                mDataBinding.tvIdCertification, 0);
        mDataBinding.tvIdCertification.setEnabled(false);
        mDataBinding.tvIdCertification.setText(R.string.already_recognise);
    }

    /**
     * 设置人脸识别状态
     */
    private void faceRecognitionSetting() {
        // Same as realnameSetting, for the face row.
        isFaceRecognition = true;
        UiUtils.setDrawPadding(ContextCompat.getDrawable(this, R.drawable.recognise),
                mDataBinding.tvFaceCertification, 0);
        mDataBinding.tvFaceCertification.setEnabled(false);
        mDataBinding.tvFaceCertification.setText(R.string.already_recognise);
    }


    /**
     * Preference key under which getUUIDString stores the device id.
     */
    private final static String KEY_UUID = "key_uuid";

    /**
     * Returns the stored id, or on the first call (or when the stored value is blank) creates a
     * random UUID, Base64-encodes its 36-character text into 48 characters and saves it.
     * Base64.DEFAULT adds a trailing newline, which becomes part of the stored value, and later
     * calls return that same string.
     */
    public static String getUUIDString(Context mContext) {
        SharedUtil sharedUtil = new SharedUtil(mContext);
        String uuid = sharedUtil.getStringValueByKey(KEY_UUID);
        if (uuid == null || uuid.trim().length() == 0) {
            uuid = Base64.encodeToString(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT);
            sharedUtil.saveStringValue(KEY_UUID, uuid);
        }
        return uuid;
    }

}
