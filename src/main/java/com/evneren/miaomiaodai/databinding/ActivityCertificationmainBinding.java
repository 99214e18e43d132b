/*
 * Connects the activity_certificationmain layout to typed view fields. A static table gives the
 * included toolbar one slot and each view with an id its own slot. The constructor fills all 37
 * slots from the inflated tree in a single walk. Twenty-eight of those views form four rows that
 * share one seven-view pattern, so a row's parts can be found from its first slot. The layout has
 * no variables, so rebinding only forwards to the nested toolbar binding. The static inflate and
 * bind methods create instances after bind checks the root's tag.
 */
package com.evneren.miaomiaodai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evneren.miaomiaodai.R;

public class ActivityCertificationmainBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirty-seven slots: slot 0 is the root, slot 1 holds the toolbar binding, and slots 2 to
        // 36 hold the views with ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(37);
        // The root in slot 0 contains one include_toolbar, whose binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.evneren.miaomiaodai.R.layout.include_toolbar});
        // Slots 2 to 8 hold the refresh container, the top area, two message texts, a description,
        // a button and the container of the rows.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.linear_top, 3);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_msg1, 4);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_msg2, 5);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_apply_describe, 6);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.btn_begin_certification, 7);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.gl_certificate, 8);
        // Slots 9 to 15 form one row in a fixed order: container, icon, title, description, ok
        // mark, text, arrow.
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.linear_idcard, 9);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.iv_id_certification, 10);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.title_id_certification, 11);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.desc_id_certification, 12);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.ok_id_certification, 13);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_id_certification, 14);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.arrow_id_certification, 15);
        // Slots 16 to 22 repeat the same seven-view order for the contact row.
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.linear_contact, 16);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.iv_contact_certification, 17);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.title_contact_certification, 18);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.desc_contact_certification, 19);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.ok_contact_certification, 20);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_contact_certification, 21);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.arrow_contact_certification, 22);
        // Slots 23 to 29 follow the same order for the phone row.
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.linear_phone, 23);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.iv_phone_certification, 24);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.title_phone_certification, 25);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.desc_phone_certification, 26);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.ok_phone_certification, 27);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_phone_certification, 28);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.arrow_phone_certification, 29);
        // Slots 30 to 36 hold the last row; slot 36 is the highest, one less than the total of 37.
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.linear_zhima, 30);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.iv_zhima_certification, 31);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.title_zhima_certification, 32);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.desc_zhima_certification, 33);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.ok_zhima_certification, 34);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_zhima_certification, 35);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.arrow_zhima_certification, 36);
    }
    // views
    @NonNull
    public final android.widget.ImageView arrowContactCertification;
    @NonNull
    public final android.widget.ImageView arrowIdCertification;
    @NonNull
    public final android.widget.ImageView arrowPhoneCertification;
    @NonNull
    public final android.widget.ImageView arrowZhimaCertification;
    /**
     * Typed as the support library's AppCompatButton; the view in slot 7 must have that class for
     * the cast to succeed.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnBeginCertification;
    /**
     * The root view itself, from slot 0; it has no entry in the id table.
     */
    @NonNull
    public final android.widget.LinearLayout certificatemainLoading;
    @NonNull
    public final android.widget.TextView descContactCertification;
    @NonNull
    public final android.widget.TextView descIdCertification;
    @NonNull
    public final android.widget.TextView descPhoneCertification;
    @NonNull
    public final android.widget.TextView descZhimaCertification;
    @NonNull
    public final android.widget.LinearLayout glCertificate;
    @NonNull
    public final android.widget.ImageView ivContactCertification;
    @NonNull
    public final android.widget.ImageView ivIdCertification;
    @NonNull
    public final android.widget.ImageView ivPhoneCertification;
    @NonNull
    public final android.widget.ImageView ivZhimaCertification;
    @NonNull
    public final android.widget.LinearLayout linearContact;
    @NonNull
    public final android.widget.LinearLayout linearIdcard;
    @NonNull
    public final android.widget.LinearLayout linearPhone;
    @NonNull
    public final android.widget.RelativeLayout linearTop;
    @NonNull
    public final android.widget.LinearLayout linearZhima;
    @Nullable
    private final com.evneren.miaomiaodai.databinding.IncludeToolbarBinding mboundView0;
    @NonNull
    public final android.widget.ImageView okContactCertification;
    @NonNull
    public final android.widget.ImageView okIdCertification;
    @NonNull
    public final android.widget.ImageView okPhoneCertification;
    @NonNull
    public final android.widget.ImageView okZhimaCertification;
    /**
     * The SmartRefreshLayout from slot 2.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView titleContactCertification;
    @NonNull
    public final android.widget.TextView titleIdCertification;
    @NonNull
    public final android.widget.TextView titlePhoneCertification;
    @NonNull
    public final android.widget.TextView titleZhimaCertification;
    @NonNull
    public final android.widget.TextView tvApplyDescribe;
    @NonNull
    public final android.widget.TextView tvContactCertification;
    @NonNull
    public final android.widget.TextView tvIdCertification;
    @NonNull
    public final android.widget.TextView tvMsg1;
    @NonNull
    public final android.widget.TextView tvMsg2;
    @NonNull
    public final android.widget.TextView tvPhoneCertification;
    @NonNull
    public final android.widget.TextView tvZhimaCertification;

    public ActivityCertificationmainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array of length 37 indexed by the slots above; each cast below depends on
        // that numbering matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        // Each arrow sits six slots after its row's container: the contact row starts at 16, so
        // its arrow is at 16 + 6 = 22.
        this.arrowContactCertification = (android.widget.ImageView) bindings[22];
        this.arrowIdCertification = (android.widget.ImageView) bindings[15];
        this.arrowPhoneCertification = (android.widget.ImageView) bindings[29];
        this.arrowZhimaCertification = (android.widget.ImageView) bindings[36];
        this.btnBeginCertification = (android.support.v7.widget.AppCompatButton) bindings[7];
        this.certificatemainLoading = (android.widget.LinearLayout) bindings[0];
        // The root's marker tag is cleared once mapping no longer needs it.
        this.certificatemainLoading.setTag(null);
        // Descriptions are at the row start plus 3: 16 + 3 = 19, 9 + 3 = 12, 23 + 3 = 26, 30 + 3 =
        // 33.
        this.descContactCertification = (android.widget.TextView) bindings[19];
        this.descIdCertification = (android.widget.TextView) bindings[12];
        this.descPhoneCertification = (android.widget.TextView) bindings[26];
        this.descZhimaCertification = (android.widget.TextView) bindings[33];
        this.glCertificate = (android.widget.LinearLayout) bindings[8];
        // Icons are at the row start plus 1; for the ID row this is 9 + 1 = 10.
        this.ivContactCertification = (android.widget.ImageView) bindings[17];
        this.ivIdCertification = (android.widget.ImageView) bindings[10];
        this.ivPhoneCertification = (android.widget.ImageView) bindings[24];
        this.ivZhimaCertification = (android.widget.ImageView) bindings[31];
        // Row containers are the first slot of each row: 16, 9, 23 and 30.
        this.linearContact = (android.widget.LinearLayout) bindings[16];
        this.linearIdcard = (android.widget.LinearLayout) bindings[9];
        this.linearPhone = (android.widget.LinearLayout) bindings[23];
        this.linearTop = (android.widget.RelativeLayout) bindings[3];
        this.linearZhima = (android.widget.LinearLayout) bindings[30];
        this.mboundView0 = (com.evneren.miaomiaodai.databinding.IncludeToolbarBinding) bindings[1];
        // Registering the toolbar binding as a child makes it rebind together with this binding.
        setContainedBinding(this.mboundView0);
        // Ok marks are at the row start plus 4, so the phone row, which starts at 23, gives 27.
        this.okContactCertification = (android.widget.ImageView) bindings[20];
        this.okIdCertification = (android.widget.ImageView) bindings[13];
        this.okPhoneCertification = (android.widget.ImageView) bindings[27];
        this.okZhimaCertification = (android.widget.ImageView) bindings[34];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        // Titles are at the row start plus 2; for the last row this is 30 + 2 = 32.
        this.titleContactCertification = (android.widget.TextView) bindings[18];
        this.titleIdCertification = (android.widget.TextView) bindings[11];
        this.titlePhoneCertification = (android.widget.TextView) bindings[25];
        this.titleZhimaCertification = (android.widget.TextView) bindings[32];
        this.tvApplyDescribe = (android.widget.TextView) bindings[6];
        // Per-row texts are at the row start plus 5; for the contact row this is 16 + 5 = 21.
        this.tvContactCertification = (android.widget.TextView) bindings[21];
        this.tvIdCertification = (android.widget.TextView) bindings[14];
        // The two message texts sit in slots 4 and 5, next to the top area in slot 3.
        this.tvMsg1 = (android.widget.TextView) bindings[4];
        this.tvMsg2 = (android.widget.TextView) bindings[5];
        this.tvPhoneCertification = (android.widget.TextView) bindings[28];
        this.tvZhimaCertification = (android.widget.TextView) bindings[35];
        setRootTag(root);
        // Starts with a pending bind, so the toolbar is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets, and it requests a full rebind.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated before the rebind is scheduled, so both are bound in the same
        // pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so the id and the value are ignored and true is always returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, which matches the 0 passed to the super constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the same lock that invalidateAll holds, so a concurrent
            // invalidation is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the toolbar's pending bindings is the only effect of a rebind.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityCertificationmainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCertificationmainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout under root, optionally attaches it, and builds the binding from the
        // result.
        return DataBindingUtil.<ActivityCertificationmainBinding>inflate(inflater, R.layout.activity_certificationmain, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCertificationmainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCertificationmainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind keeps the tag check on this path.
        return bind(inflater.inflate(R.layout.activity_certificationmain, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCertificationmainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCertificationmainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_certificationmain_0" is accepted; any other tag,
        // null included, throws a RuntimeException.
        if (!"layout/activity_certificationmain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCertificationmainBinding(bindingComponent, view);
    }
}
