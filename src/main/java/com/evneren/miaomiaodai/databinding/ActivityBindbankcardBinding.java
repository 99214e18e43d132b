/*
 * Connects the activity_bindbankcard layout to typed view fields. A static table gives every view
 * with an id, and the included toolbar, a slot number. The constructor walks the inflated tree
 * once to fill those slots, and the public fields expose them. The layout declares no variables,
 * so rebinding only passes through to the nested toolbar binding, which is checked, invalidated
 * and run together with this one. Instances come from the static inflate or bind methods, and bind
 * rejects any view whose tag names a different layout.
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

public class ActivityBindbankcardBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: slot 0 is the root, slot 1 holds the included toolbar's binding, and
        // slots 2 to 7 hold the views with ids listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // The root in slot 0 contains one include_toolbar, and that include's binding goes into
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.evneren.miaomiaodai.R.layout.include_toolbar});
        // Each view id maps to a slot, so a view found with id et_userbank is placed in
        // bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_username, 2);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.et_userbank, 3);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.et_reserved_phonenumb, 4);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.btn_bindcard, 5);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.ck_confirm_agreement, 6);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.btn_pay_agreement, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView btnBindcard;
    @NonNull
    public final android.widget.TextView btnPayAgreement;
    @NonNull
    public final android.widget.CheckBox ckConfirmAgreement;
    @NonNull
    public final com.evneren.miaomiaodai.utils.view.DeleteEditText etReservedPhonenumb;
    @NonNull
    public final com.evneren.miaomiaodai.utils.view.DeleteEditText etUserbank;
    @Nullable
    private final com.evneren.miaomiaodai.databinding.IncludeToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    public final android.widget.TextView tvUsername;

    public ActivityBindbankcardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array of length 8 indexed by the slots above; every cast below depends on
        // this numbering matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnBindcard = (android.widget.TextView) bindings[5];
        this.btnPayAgreement = (android.widget.TextView) bindings[7];
        this.ckConfirmAgreement = (android.widget.CheckBox) bindings[6];
        this.etReservedPhonenumb = (com.evneren.miaomiaodai.utils.view.DeleteEditText) bindings[4];
        this.etUserbank = (com.evneren.miaomiaodai.utils.view.DeleteEditText) bindings[3];
        this.mboundView0 = (com.evneren.miaomiaodai.databinding.IncludeToolbarBinding) bindings[1];
        // Registering the toolbar binding as a child makes it rebind and follow the lifecycle
        // together with this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag from the root in slot 0, which bind has already checked.
        this.mboundView01.setTag(null);
        this.tvUsername = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        // Starts with a pending bind, so the nested toolbar is bound on the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated before the rebind request, so both are bound in the same pass.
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
        // Pending work in the included toolbar also counts as pending here, even when this
        // binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No layout variables exist, so the id and the value are both ignored and the result is always
     * true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observed fields, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock that invalidateAll uses, so an
        // invalidation made at the same time is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the toolbar's pending bindings is the only work a rebind does.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityBindbankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindbankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, optionally attaches it, and builds the
        // binding from the result.
        return DataBindingUtil.<ActivityBindbankcardBinding>inflate(inflater, R.layout.activity_bindbankcard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindbankcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindbankcardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_bindbankcard, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindbankcardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindbankcardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_bindbankcard_0" is accepted; any other tag,
        // including null, throws.
        if (!"layout/activity_bindbankcard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindbankcardBinding(bindingComponent, view);
    }
}
