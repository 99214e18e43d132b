/*
 * Binding for the emergency-contact layout. mapBindings fills eight slots: index 0 is the root
 * LinearLayout, index 1 the included toolbar's binding, and 2 to 7 a relation text view, two name
 * fields, two phone fields and a submit button, all found by id. No variables are bound, so a
 * rebind only forwards to the included toolbar. As in the change-password binding, mboundView0 is
 * the include and mboundView01 the root.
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

public class ActivityEmergencycontactBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root, the include and six id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits in the root, slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        // The slots follow layout order, not field order: et_phone1 is 4 and et_name2 is 5, so
        // each field has to read its own index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_relation1, 2);
        sViewsWithIds.put(R.id.et_name1, 3);
        sViewsWithIds.put(R.id.et_phone1, 4);
        sViewsWithIds.put(R.id.et_name2, 5);
        sViewsWithIds.put(R.id.et_phone2, 6);
        sViewsWithIds.put(R.id.btn_contact_submit, 7);
    }
    // views
    @NonNull
    public final AppCompatButton btnContactSubmit;
    @NonNull
    public final EditText etName1;
    @NonNull
    public final EditText etName2;
    @NonNull
    public final EditText etPhone1;
    @NonNull
    public final EditText etPhone2;
    @Nullable
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final TextView tvRelation1;

    // runtime flags
    private long mDirtyFlags = -1L;

    public ActivityEmergencycontactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills all eight slots in one walk of the view tree.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnContactSubmit = (AppCompatButton) bindings[7];
        this.etName1 = (EditText) bindings[3];
        this.etName2 = (EditText) bindings[5];
        this.etPhone1 = (EditText) bindings[4];
        this.etPhone2 = (EditText) bindings[6];
        this.mboundView0 = (IncludeToolbarBinding) bindings[1];
        // Registers the include as a child binding so that its rebinds follow this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping.
        this.mboundView01.setTag(null);
        this.tvRelation1 = (TextView) bindings[2];
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks this binding dirty, invalidates the include and schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then the include's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are never handled.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock so that hasPendingBindings reports false once the rebind has
            // started.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings, which are the only work this layout has.
        executeBindingsOn(mboundView0);
    }
    @NonNull
    public static ActivityEmergencycontactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmergencycontactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates this binding.
        return DataBindingUtil.<ActivityEmergencycontactBinding>inflate(inflater, R.layout.activity_emergencycontact, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEmergencycontactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmergencycontactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and then validated through bind.
        return bind(inflater.inflate(R.layout.activity_emergencycontact, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEmergencycontactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmergencycontactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view is rejected, with its
        // actual tag in the message.
        if (!"layout/activity_emergencycontact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmergencycontactBinding(bindingComponent, view);
    }
}
