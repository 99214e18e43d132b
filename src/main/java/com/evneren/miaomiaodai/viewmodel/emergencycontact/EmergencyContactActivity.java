/*
 * Collects the relation of contact 1 from a picker and the names and phones of two contacts,
 * checks them in a fixed order, and submits them through EmergencyContactPresenter. The presenter
 * answers through contactsSuc. On an accepted reply that method posts CertificateUpdateEvent on
 * RxBus and returns RESULT_OK.
 */
package com.evneren.miaomiaodai.viewmodel.emergencycontact;

import android.text.TextUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.annotation.ActivityFragmentInject;
import com.evneren.miaomiaodai.base.BaseActivity;
import com.evneren.miaomiaodai.databinding.ActivityEmergencycontactBinding;
import com.evneren.miaomiaodai.model.entity.BaseBean;
import com.evneren.miaomiaodai.model.entity.CertificateUpdateEvent;
import com.evneren.miaomiaodai.model.http.DataResult;
import com.evneren.miaomiaodai.utils.PreferenceUtils;
import com.evneren.miaomiaodai.utils.RxBus;
import com.evneren.miaomiaodai.utils.RxViewUtil;
import com.evneren.miaomiaodai.utils.StringUtils;
import com.evneren.miaomiaodai.utils.UiUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Certification step 2: one relative (relation picked from a list) and one other contact.
 * Contact 1 is sent with type 1 (relative), contact 2 with type 2 (other).
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_emergencycontact,
        toolbarTitle = R.string.emergency_contact_title)
public class EmergencyContactActivity extends BaseActivity<EmergencyContactPresenter, ActivityEmergencycontactBinding>
        implements EmergencyContactContract.View {

    /**
     * Single-level picker whose chosen index is mapped back through relationData.
     */
    private OptionsPickerView relationPickerView;
    /**
     * The same list is handed to the picker and read in its callback, so the index it reports
     * always points at the text it showed.
     */
    private List<String> relationData;

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
        relationData = Arrays.asList(getResources().getStringArray(R.array.contact_relation_data));
        // Only options1 is read, because setPicker gets a single level.
        relationPickerView = UiUtils.initOptionPicker(this,
                (options1, options2, options3, v) -> mDataBinding.tvRelation1.setText(relationData.get(options1)),
                R.string.pls_chose_contact_relation);
        relationPickerView.setPicker(relationData);
        // The picker opens from the relation text and writes its choice back there; submit reads
        // that text.
        RxViewUtil.clicks(mDataBinding.tvRelation1).subscribe(o -> relationPickerView.show(mDataBinding.tvRelation1));
        RxViewUtil.clicks(mDataBinding.btnContactSubmit).subscribe(o -> submit());
    }

    private void submit() {
        String relation1 = mDataBinding.tvRelation1.getText().toString();
        String name1 = mDataBinding.etName1.getText().toString().trim();
        String phone1 = mDataBinding.etPhone1.getText().toString().trim();
        String name2 = mDataBinding.etName2.getText().toString().trim();
        String phone2 = mDataBinding.etPhone2.getText().toString().trim();
        // Checks stop at the first failure, so only one toast appears, in this order: relation,
        // then both names, then both phones. A blank second name together with a bad first phone
        // shows only the name toast.
        if (TextUtils.isEmpty(relation1)) {
            toast(R.string.pls_chose_contact_relation);
        } else if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(name2)) {
            toast("请填写联系人姓名");
        } else if (!StringUtils.isMobileNO(phone1) || !StringUtils.isMobileNO(phone2)) {
            toast(R.string.phone_formal_error);
        } else {
            // Arguments follow the contract order: name, phone, relation and type for contact 1,
            // then name, phone and type for contact 2.
            mPresenter.contacts(PreferenceUtils.getString("mmd_user_sessionid", ""),
                    name1, phone1, relation1, 1, name2, phone2, 2);
        }
    }

    @Override
    public void contactsSuc(BaseBean baseBean) {
        if (DataResult.isSuccessUnToast(this, baseBean)) {
            // As the other steps do: tell the certification centre, then return RESULT_OK so it
            // moves on to the phone step.
            RxBus.getDefault().post(new CertificateUpdateEvent());
            setResult(RESULT_OK);
            finish();
        }
    }
}
