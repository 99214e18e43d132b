/*
 * Binds the activity_main_mmd layout, which includes a toolbar layout that gets its own binding
 * object nested inside this one. The constructor maps the root, the included binding and three ids
 * into slots, then registers the toolbar binding as a child. Each state method works on both
 * levels. Invalidating, checking for pending work and running a pass are each passed on to the
 * toolbar binding after this binding handles its own flag.
 */
package com.evneren.miaomiaodai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.miaomiaodai.R;

public class ActivityMainMmdBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 0, the root, contains an include tagged include_toolbar
        // whose binding belongs in slot 1. The table size of 5 covers the root, the include and
        // the three listed ids.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_confirm_fail, 2);
        sViewsWithIds.put(R.id.btn_try_again, 3);
        sViewsWithIds.put(R.id.btn_other_way, 4);
    }

    @NonNull
    public final TextView btnOtherWay;
    @NonNull
    public final TextView btnTryAgain;
    @NonNull
    public final LinearLayout linearConfirmFail;
    private long mDirtyFlags = -1;
    @Nullable
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public ActivityMainMmdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The include is not a plain view in this array. Slot 1 holds an IncludeToolbarBinding,
        // which is why it is cast to that type.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnOtherWay = (TextView) bindings[4];
        this.btnTryAgain = (TextView) bindings[3];
        this.linearConfirmFail = (LinearLayout) bindings[2];
        this.mboundView0 = (IncludeToolbarBinding) bindings[1];
        // Makes the toolbar binding a child of this one, so the library treats the two as one
        // unit.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Without this call, the toolbar's pending state would be left out of a full invalidation
        // of this binding.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0, so the result then depends on the
        // toolbar binding alone.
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
            this.mDirtyFlags = 0;
        }
        // Runs any pass the toolbar binding owes, right after this binding's flags are cleared.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityMainMmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainMmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMainMmdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main_mmd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainMmdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainMmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main_mmd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainMmdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainMmdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still tagged with this layout's tag is accepted. Any other view raises a
        // RuntimeException that names the tag it found.
        if ("layout/activity_main_mmd_0".equals(view.getTag())) {
            return new ActivityMainMmdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
