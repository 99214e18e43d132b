/*
 * Binds the activity_id_information layout to typed view fields. A static table maps each view ID
 * to a slot in the array that mapBindings fills from the inflated tree, and the constructor casts
 * each slot into its public final field. The layout's only nested binding is the included toolbar
 * at slot 1, so invalidation, pending-binding checks and binding execution all pass through to it.
 * Instances come from the inflate overloads, which end in DataBindingUtil.inflate or in bind, and
 * bind refuses any root view whose tag is not this layout's marker. No variables or observable
 * fields are tracked, so the one dirty bit only records that a rebind was requested.
 */
package com.evneren.miaomiaodai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.miaomiaodai.R;

public class ActivityIdInformationBinding extends ViewDataBinding {
    /**
     * Describes the included layouts for each parent slot: slot 0, the root, includes
     * include_toolbar, and that binding is stored at slot 1 of the 31-slot array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view resource IDs to binding slots 2 to 30, and mapBindings places each found view by
     * this table, so every number here must match the index the constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btnNext;
    @NonNull
    public final EditText etAddressdetailWorkstatus1;
    @NonNull
    public final EditText etAddressdetailWorkstatus3;
    @NonNull
    public final EditText etCompanyWorkstatus1;
    @NonNull
    public final EditText etCompanyWorkstatus3;
    @NonNull
    public final EditText etFundsWorkstatus1;
    @NonNull
    public final EditText etLegalnameWorkstatus3;
    @NonNull
    public final EditText etMonthlyincomeWorkstatus2;
    @NonNull
    public final EditText etQq;
    @NonNull
    public final EditText etRapaysourceWorkstatus1;
    @NonNull
    public final EditText etRapaysourceWorkstatus2;
    @NonNull
    public final EditText etRegisterWorkstatus3;
    @NonNull
    public final EditText etWorktelephoneWorkstatus1;
    @NonNull
    public final LinearLayout linearFaceCertification;
    @NonNull
    public final LinearLayout linearIdcertification;
    @NonNull
    public final LinearLayout linearWorkstatus1;
    @NonNull
    public final LinearLayout linearWorkstatus2;
    @NonNull
    public final LinearLayout linearWorkstatus3;
    @NonNull
    public final LinearLayout linearWorkstatus3Optional;
    @NonNull
    public final TextView tvBusinesslicenseWorkstatus3;
    @NonNull
    public final TextView tvEducation;
    @NonNull
    public final TextView tvFaceCertification;
    @NonNull
    public final TextView tvIdCertification;
    @NonNull
    public final TextView tvMaritalStatus;
    @NonNull
    public final TextView tvNation;
    @NonNull
    public final TextView tvRelationshipWorkstatus3;
    @NonNull
    public final TextView tvUploadWorkstatus1;
    @NonNull
    public final TextView tvWorkStatus;
    @NonNull
    public final TextView tvWorklimitWorkstatus1;
    /**
     * Pending-rebind bits, read and written only under the instance lock. Bit 0x1 is the
     * full-invalidate request, and zero means nothing is pending.
     */
    private long mDirtyFlags;
    /**
     * Private nested binding for the toolbar include, so outside code cannot reach it. Every
     * lifecycle call on this binding is forwarded to it.
     */
    @Nullable
    private final IncludeToolbarBinding includeToolbar;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The size 31 equals the total slot count: the root, the included toolbar and the 29
        // ID-mapped views.
        sIncludes =  new IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_idcertification, 2);
        sViewsWithIds.put(R.id.tv_id_certification, 3);
        sViewsWithIds.put(R.id.linear_face_certification, 4);
        sViewsWithIds.put(R.id.tv_face_certification, 5);
        sViewsWithIds.put(R.id.tv_education, 6);
        sViewsWithIds.put(R.id.et_qq, 7);
        sViewsWithIds.put(R.id.tv_nation, 8);
        sViewsWithIds.put(R.id.tv_marital_status, 9);
        sViewsWithIds.put(R.id.tv_work_status, 10);
        sViewsWithIds.put(R.id.linear_workstatus1, 11);
        sViewsWithIds.put(R.id.et_company_workstatus1, 12);
        sViewsWithIds.put(R.id.et_addressdetail_workstatus1, 13);
        sViewsWithIds.put(R.id.et_rapaysource_workstatus1, 14);
        sViewsWithIds.put(R.id.tv_worklimit_workstatus1, 15);
        sViewsWithIds.put(R.id.et_worktelephone_workstatus1, 16);
        sViewsWithIds.put(R.id.et_funds_workstatus1, 17);
        sViewsWithIds.put(R.id.tv_upload_workstatus1, 18);
        sViewsWithIds.put(R.id.linear_workstatus2, 19);
        sViewsWithIds.put(R.id.et_monthlyincome_workstatus2, 20);
        sViewsWithIds.put(R.id.etRapaysourceWorkstatus2, 21);
        sViewsWithIds.put(R.id.linear_workstatus3, 22);
        sViewsWithIds.put(R.id.et_company_workstatus3, 23);
        sViewsWithIds.put(R.id.et_addressdetail_workstatus3, 24);
        sViewsWithIds.put(R.id.tv_businesslicense_workstatus3, 25);
        sViewsWithIds.put(R.id.linear_workstatus3_optional, 26);
        sViewsWithIds.put(R.id.et_register_workstatus3, 27);
        sViewsWithIds.put(R.id.et_legalname_workstatus3, 28);
        sViewsWithIds.put(R.id.tv_relationship_workstatus3, 29);
        // Example: btn_next maps to 30, so the constructor's cast of bindings[30] yields btnNext.
        sViewsWithIds.put(R.id.btn_next, 30);
    }
    
    public ActivityIdInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the count of observable local fields, so onFieldChange has no registered
        // field to report.
        super(bindingComponent, root, 0);
        // All bits set marks everything dirty while the constructor runs, and invalidateAll at its
        // end replaces this with 0x1.
        this.mDirtyFlags = -1;
        // Walks the view tree under root and fills a 31-element array: slot 0 holds the root, slot
        // 1 the toolbar binding via sIncludes, and slots 2 to 30 the views via sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.btnNext = (AppCompatButton) bindings[30];
        this.etAddressdetailWorkstatus1 = (EditText) bindings[13];
        this.etAddressdetailWorkstatus3 = (EditText) bindings[24];
        this.etCompanyWorkstatus1 = (EditText) bindings[12];
        this.etCompanyWorkstatus3 = (EditText) bindings[23];
        this.etFundsWorkstatus1 = (EditText) bindings[17];
        this.etLegalnameWorkstatus3 = (EditText) bindings[28];
        this.etMonthlyincomeWorkstatus2 = (EditText) bindings[20];
        this.etQq = (EditText) bindings[7];
        this.etRapaysourceWorkstatus1 = (EditText) bindings[14];
        this.etRapaysourceWorkstatus2 = (EditText) bindings[21];
        this.etRegisterWorkstatus3 = (EditText) bindings[27];
        this.etWorktelephoneWorkstatus1 = (EditText) bindings[16];
        this.linearFaceCertification = (LinearLayout) bindings[4];
        this.linearIdcertification = (LinearLayout) bindings[2];
        this.linearWorkstatus1 = (LinearLayout) bindings[11];
        this.linearWorkstatus2 = (LinearLayout) bindings[19];
        this.linearWorkstatus3 = (LinearLayout) bindings[22];
        this.linearWorkstatus3Optional = (LinearLayout) bindings[26];
        this.includeToolbar = (IncludeToolbarBinding) bindings[1];
        // Registering the toolbar binding as contained makes its rebind requests go through this
        // binding.
        setContainedBinding(this.includeToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root view that carried the layout/activity_id_information_0 tag. Clearing
        // that tag after mapping means a later bind call on the same view fails the tag check and
        // throws.
        this.rootLayout.setTag(null);
        this.tvBusinesslicenseWorkstatus3 = (TextView) bindings[25];
        this.tvEducation = (TextView) bindings[6];
        this.tvFaceCertification = (TextView) bindings[5];
        this.tvIdCertification = (TextView) bindings[3];
        this.tvMaritalStatus = (TextView) bindings[9];
        this.tvNation = (TextView) bindings[8];
        this.tvRelationshipWorkstatus3 = (TextView) bindings[29];
        this.tvUploadWorkstatus1 = (TextView) bindings[18];
        this.tvWorkStatus = (TextView) bindings[10];
        this.tvWorklimitWorkstatus1 = (TextView) bindings[15];
        // Attaches this binding to the root view so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against executeBindings, which reads and clears it on the
        // rebind pass.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so the next pass refreshes it even when it has no
        // changes of its own.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding has a dirty bit set or the included toolbar reports work of
        // its own. The toolbar is asked only after the lock is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0, so this never
        // reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a flag set by invalidateAll
        // after this point is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is running the toolbar's pending bindings; this layout's own views
        // receive no values here.
        executeBindingsOn(includeToolbar);
    }
    @NonNull
    public static ActivityIdInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_id_information into root, attaching it if attachToRoot
        // is set, and returns the binding for the inflated root view.
        return (ActivityIdInformationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_id_information, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIdInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then hands the view
        // to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_id_information, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIdInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIdInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The _0 marker is the tag the layout's root carries before binding. Any other tag throws,
        // including the null left on a view that this class has already bound.
        if (!"layout/activity_id_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIdInformationBinding(bindingComponent, view);
    }
}
