/*
 * Binds the identity-check screen: a toolbar include, two image views, two text fields and a next
 * button. Here the root LinearLayout is mboundView0 and the toolbar binding is mboundView01. The
 * toolbar binding is attached as a child, so invalidation, pending checks and bind passes reach
 * it. No variables or observed fields exist, and the dirty-flag word, declared below the methods,
 * is the only state. Every static factory reaches the constructor, either through DataBindingUtil
 * or after bind checks the root's tag.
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

public class ActivityIdCertificationBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, toolbar 1, and the five id-mapped views from 2 to 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits in the root at index 0, and its binding fills index 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        // iv_upload_face is 2, iv_upload_back is 3, et_name is 4, et_servesecret is 5 and btn_next
        // is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_upload_face, 2);
        sViewsWithIds.put(R.id.iv_upload_back, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.et_servesecret, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnNext;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etServesecret;
    @NonNull
    public final android.widget.ImageView ivUploadBack;
    @NonNull
    public final android.widget.ImageView ivUploadFace;
    /**
     * This is the root view, slot 0; in this file the toolbar field carries the 01 suffix.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.evneren.miaomiaodai.databinding.IncludeToolbarBinding mboundView01;

    public ActivityIdCertificationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 7 must equal the IncludedLayouts size above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slot 6 must be an AppCompatButton, or this cast throws.
        this.btnNext = (android.support.v7.widget.AppCompatButton) bindings[6];
        this.etName = (android.widget.EditText) bindings[4];
        this.etServesecret = (android.widget.EditText) bindings[5];
        this.ivUploadBack = (android.widget.ImageView) bindings[3];
        this.ivUploadFace = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, so bind on this same view later throws.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evneren.miaomiaodai.databinding.IncludeToolbarBinding) bindings[1];
        // Adopts the toolbar binding as a child, so its rebinding follows this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Runs after the field initializer for mDirtyFlags sets every bit, and overwrites it with
        // 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the toolbar dirty before requesting the rebind, so the coming pass covers both.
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
        // A pending toolbar update also counts, even when this binding's flags are 0.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every field change falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock, so a concurrent invalidateAll leads to
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions, so the pass only forwards to the toolbar binding.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityIdCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityIdCertificationBinding>inflate(inflater, R.layout.activity_id_certification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIdCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the view through bind.
        return bind(inflater.inflate(R.layout.activity_id_certification, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIdCertificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIdCertificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this exact layout tag passes. A null or foreign tag throws, and the
        // message shows that tag.
        if (!"layout/activity_id_certification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIdCertificationBinding(bindingComponent, view);
    }
}
