/*
 * Binds the registration screen: a toolbar include, three text entry fields, a show-password
 * checkbox, a register button and three text controls. Here the root LinearLayout is mboundView0
 * and the toolbar binding is mboundView01. The constructor maps ten slots, casts them to fields,
 * and attaches the toolbar binding as a child for invalidation, pending checks and rebinding. No
 * variables or observed fields exist, so a bind pass only forwards to the toolbar after clearing
 * the dirty word. The inflate and bind overloads all reach the constructor, and bind first checks
 * the layout tag.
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

public class ActivityRegisterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root 0, toolbar 1, and the eight id-mapped views from 2 to 9.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include is inside the root at index 0, and its binding goes in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        // et_regiseter_account is 2, et_register_code is 3, btn_register_sendcode is 4,
        // et_register_password is 5 and ck_register_showpwd is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_regiseter_account, 2);
        sViewsWithIds.put(R.id.et_register_code, 3);
        sViewsWithIds.put(R.id.btn_register_sendcode, 4);
        sViewsWithIds.put(R.id.et_register_password, 5);
        sViewsWithIds.put(R.id.ck_register_showpwd, 6);
        // btn_register is 7, btn_register_agreement is 8 and btn_enter_login is 9.
        sViewsWithIds.put(R.id.btn_register, 7);
        sViewsWithIds.put(R.id.btn_register_agreement, 8);
        sViewsWithIds.put(R.id.btn_enter_login, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView btnEnterLogin;
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnRegister;
    @NonNull
    public final android.widget.TextView btnRegisterAgreement;
    @NonNull
    public final android.widget.TextView btnRegisterSendcode;
    @NonNull
    public final android.widget.CheckBox ckRegisterShowpwd;
    @NonNull
    public final android.widget.EditText etRegiseterAccount;
    @NonNull
    public final android.widget.EditText etRegisterCode;
    @NonNull
    public final android.widget.EditText etRegisterPassword;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.evneren.miaomiaodai.databinding.IncludeToolbarBinding mboundView01;

    public ActivityRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 10 must match the IncludedLayouts size, or the higher slots read below would
        // be missing.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnEnterLogin = (android.widget.TextView) bindings[9];
        // Slot 7 must be an AppCompatButton and slot 6 a CheckBox, or these casts throw.
        this.btnRegister = (android.support.v7.widget.AppCompatButton) bindings[7];
        this.btnRegisterAgreement = (android.widget.TextView) bindings[8];
        this.btnRegisterSendcode = (android.widget.TextView) bindings[4];
        this.ckRegisterShowpwd = (android.widget.CheckBox) bindings[6];
        this.etRegiseterAccount = (android.widget.EditText) bindings[2];
        this.etRegisterCode = (android.widget.EditText) bindings[3];
        this.etRegisterPassword = (android.widget.EditText) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so a later bind on this view is rejected.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evneren.miaomiaodai.databinding.IncludeToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child so it rebinds with this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Runs after the all-bits field initializer and leaves the flags at 1 with a pass
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the toolbar before requesting the pass, so both bindings refresh together.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending work makes this binding report pending too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are defined, and any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags in one locked block, keeping them consistent with
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions on this layout, so only the toolbar's bindings run.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds through the tag check.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view is accepted only with exactly this tag. Anything else throws, and the message
        // shows the tag found, or null.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
