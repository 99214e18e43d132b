/*
 * Connects the list-item layout "item_item_rv_myloan" to typed references for its root
 * LinearLayout and five TextViews. The static inflate methods either hand the layout id to
 * DataBindingUtil or inflate it themselves and pass the result to bind. bind checks the root tag
 * and then runs the constructor. The constructor maps each view into a slot and sets the dirty
 * flag. The class declares no binding variables, so executeBindings only clears that flag and
 * writes nothing to the views.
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

public class ItemItemRvMyloanBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot, for example tv_amount goes to slot 1. Slot 0 is left for the
        // root view, which mapBindings places there without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_amount, 1);
        sViewsWithIds.put(R.id.tv_loan1, 2);
        sViewsWithIds.put(R.id.tv_loan_lastday, 3);
        sViewsWithIds.put(R.id.tv_loan_time, 4);
        sViewsWithIds.put(R.id.tv_loan_type, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvLoan1;
    @NonNull
    public final android.widget.TextView tvLoanLastday;
    @NonNull
    public final android.widget.TextView tvLoanTime;
    @NonNull
    public final android.widget.TextView tvLoanType;

    public ItemItemRvMyloanBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root in slot 0 plus the five ids listed in sViewsWithIds, each read back
        // below by its slot index.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag held the layout marker that bind checked; it is cleared once the views
        // are mapped.
        this.mboundView0.setTag(null);
        this.tvAmount = (android.widget.TextView) bindings[1];
        this.tvLoan1 = (android.widget.TextView) bindings[2];
        this.tvLoanLastday = (android.widget.TextView) bindings[3];
        this.tvLoanTime = (android.widget.TextView) bindings[4];
        this.tvLoanType = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class uses. Setting it makes hasPendingBindings
                // report true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields in the layout there is no case to handle, so every change
        // reports false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock so that a concurrent invalidateAll is
            // not lost. No view is updated after that.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemItemRvMyloanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemItemRvMyloanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemItemRvMyloanBinding>inflate(inflater, R.layout.item_item_rv_myloan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemItemRvMyloanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemItemRvMyloanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so the result is detached and must be added to a
        // container by the caller.
        return bind(inflater.inflate(R.layout.item_item_rv_myloan, null, false), bindingComponent);
    }

    @NonNull
    public static ItemItemRvMyloanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemItemRvMyloanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view that does not carry this layout tag, including one with a null tag, is rejected
        // with a RuntimeException that shows the tag it found.
        if (!"layout/item_item_rv_myloan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemItemRvMyloanBinding(bindingComponent, view);
    }
}
