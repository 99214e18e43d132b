/*
 * Binds the activity_myloan layout: a LinearLayout, a RecyclerView and an included toolbar with
 * its own nested binding. One scan of the inflated tree fills four slots, for the root, the
 * toolbar binding and the two listed ids, and the constructor reads each one out by index.
 * Pending-work state is a single long under the instance lock. Each state operation is also
 * applied to the toolbar binding, which is registered as a child right after it is cast.
 */
package com.evneren.miaomiaodai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evneren.miaomiaodai.R;

public class ActivityMyloanBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root that contains the include, and the toolbar's binding goes in slot 1,
        // giving 4 slots in all.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_loading, 2);
        sViewsWithIds.put(R.id.rl_myloan, 3);
    }

    @NonNull
    public final LinearLayout linearLoading;
    private long mDirtyFlags = -1;
    @Nullable
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final RecyclerView rlMyloan;

    public ActivityMyloanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.rl_myloan is listed at slot 3, so bindings[3] is cast to RecyclerView
        // and kept as rlMyloan.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.linearLoading = (LinearLayout) bindings[2];
        this.mboundView0 = (IncludeToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root, so bind rejects this root from now on.
        this.mboundView01.setTag(null);
        this.rlMyloan = (RecyclerView) bindings[3];
        // Attaches this binding to the root view so the library can look it up later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 under the lock because executeBindings resets the same field to 0.
            this.mDirtyFlags = 1;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar binding may still owe a pass even when this binding's own flag is 0.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // After this reset, hasPendingBindings depends only on the toolbar binding.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityMyloanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyloanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyloanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_myloan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyloanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyloanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false inflates with no parent, so the caller has to attach the returned
        // root itself.
        return bind(inflater.inflate(R.layout.activity_myloan, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyloanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyloanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's tag is refused with a RuntimeException.
        if ("layout/activity_myloan_0".equals(view.getTag())) {
            return new ActivityMyloanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
