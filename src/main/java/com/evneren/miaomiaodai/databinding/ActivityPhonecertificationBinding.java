/*
 * Holds typed references for the phone-certification screen. The screen has a toolbar include, a
 * phone TextView, an EditText, an AppCompatButton, a CheckBox and a TextView stored as
 * btnLoanAgreement. mapBindings fills a seven-slot array using the include table and the ID table.
 * The constructor casts each slot to its field, links the toolbar binding and invalidates.
 * Rebinding carries no data of its own and only forwards to the toolbar. Callers reach the
 * constructor only through the static inflate and bind overloads, which check the root's layout
 * tag.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivityPhonecertificationBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 for the root, 1 for the toolbar binding, and 2 through 6 for the five
        // ID-mapped views.
        sIncludes = new IncludedLayouts(7);
        // The root in slot 0 includes include_toolbar, whose binding is placed in slot 1.
        sIncludes.setIncludes(0,
                new String[] {"include_toolbar"},
                new int[] {1},
                new int[] {com.evneren.miaomiaodai.R.layout.include_toolbar});
        // Each ID gets a fixed slot; for example, ck_confirm_agreement is mapped to 5, so the
        // constructor casts bindings[5] to CheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_phone, 2);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.et_servesecret, 3);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.btn_phone_next, 4);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.ck_confirm_agreement, 5);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.btn_loan_agreement, 6);
    }
    // views
    @NonNull
    public final TextView btnLoanAgreement;
    @NonNull
    public final AppCompatButton btnPhoneNext;
    @NonNull
    public final CheckBox ckConfirmAgreement;
    @NonNull
    public final EditText etServesecret;
    @Nullable
    private final IncludeToolbarBinding includeToolbar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvPhone;

    // Dirty Flag
    private long mDirtyFlags = -1;

    public ActivityPhonecertificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields are declared for this layout.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slot 6 holds btn_loan_agreement, which is a TextView, so the cast must stay TextView.
        this.btnLoanAgreement = (TextView) bindings[6];
        // The cast to AppCompatButton must match the view type in the layout, or a
        // ClassCastException is thrown during construction.
        this.btnPhoneNext = (AppCompatButton) bindings[4];
        this.ckConfirmAgreement = (CheckBox) bindings[5];
        this.etServesecret = (EditText) bindings[3];
        this.includeToolbar = (IncludeToolbarBinding) bindings[1];
        // Makes the toolbar a contained binding so parent settings also apply to it.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the marker tag bind relied on; setRootTag afterwards stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.tvPhone = (TextView) bindings[2];
        setRootTag(root);
        // Schedules the first binding pass, which is where the toolbar gets bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only touched under the monitor of this, keeping reads and resets
        // consistent across threads.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child toolbar is invalidated too, so its own pending state is refreshed.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no local flags set, pending toolbar work keeps this result true.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are declared, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field exists whose change would require rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-then-clear under the lock ensures an invalidation arriving mid-pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegates the pass to the included toolbar, the only part of this layout with bindings.
        executeBindingsOn(includeToolbar);
    }

    @NonNull
    public static ActivityPhonecertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhonecertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPhonecertificationBinding)DataBindingUtil.<ActivityPhonecertificationBinding>inflate(inflater, com.evneren.miaomiaodai.R.layout.activity_phonecertification, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPhonecertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhonecertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false yields a detached root whose tag is
        // then checked in bind.
        return bind(inflater.inflate(com.evneren.miaomiaodai.R.layout.activity_phonecertification, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPhonecertificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhonecertificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not the marker for activity_phonecertification, for
        // example when a view from another layout is passed.
        if (!"layout/activity_phonecertification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhonecertificationBinding(bindingComponent, view);
    }
}
