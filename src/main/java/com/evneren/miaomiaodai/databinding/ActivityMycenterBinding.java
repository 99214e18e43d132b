/*
 * Gives the activity_mycenter layout typed references to one ImageView and nine TextViews, plus a
 * nested binding for an included toolbar. The constructor fills a 12-slot array in one tree scan,
 * picks out each view by its slot, links the toolbar binding as a child and requests the first
 * pass. The flag field is shared state guarded by the instance lock. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's flag and then apply the same
 * operation to the toolbar binding. The static bind and inflate overloads are the ways to get an
 * instance, and those that call bind reject a view whose tag does not name this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.miaomiaodai.R;

public class ActivityMycenterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under the root in slot 0 and its binding takes slot 1, so the listed
        // ids start at 2.
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        // Ten ids in slots 2 through 11, plus the root and the include, make up the 12 slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.iv_center_head, 3);
        sViewsWithIds.put(R.id.tv_myloan, 4);
        sViewsWithIds.put(R.id.tv_myorder, 5);
        sViewsWithIds.put(R.id.tv_coupon, 6);
        sViewsWithIds.put(R.id.tv_bank, 7);
        sViewsWithIds.put(R.id.tv_call, 8);
        sViewsWithIds.put(R.id.tv_activity, 9);
        sViewsWithIds.put(R.id.tv_invitefriend, 10);
        sViewsWithIds.put(R.id.tv_setting, 11);
    }

    @NonNull
    public final ImageView ivCenterHead;
    private long mDirtyFlags = -1;
    @Nullable
    private final IncludeToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    public final TextView tvActivity;
    @NonNull
    public final TextView tvBank;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvInvitefriend;
    @NonNull
    public final TextView tvMyloan;
    @NonNull
    public final TextView tvMyorder;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSetting;

    public ActivityMycenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.tv_setting is listed at slot 11, so bindings[11] becomes tvSetting. An
        // id not found in the inflated tree would leave its slot null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivCenterHead = (ImageView) bindings[3];
        this.mboundView0 = (IncludeToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clearing the root tag means the same root view cannot pass bind a second time.
        this.mboundView01.setTag(null);
        this.tvActivity = (TextView) bindings[9];
        this.tvBank = (TextView) bindings[7];
        this.tvCall = (TextView) bindings[8];
        this.tvCoupon = (TextView) bindings[6];
        this.tvInvitefriend = (TextView) bindings[10];
        this.tvMyloan = (TextView) bindings[4];
        this.tvMyorder = (TextView) bindings[5];
        this.tvPhone = (TextView) bindings[2];
        this.tvSetting = (TextView) bindings[11];
        setRootTag(root);
        // Marks everything dirty and asks for a pass, so hasPendingBindings reports true from the
        // start.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Keeps the toolbar binding in step with a full invalidation of this one.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0, so the answer then rests on the toolbar
        // binding.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The read and the reset happen under the lock, so an invalidateAll on another thread
            // cannot land between them.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Then the toolbar binding runs whatever pass it still owes.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActivityMycenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMycenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMycenterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mycenter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMycenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMycenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_mycenter, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMycenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMycenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including the null left by an earlier bind, raises a RuntimeException
        // that quotes it.
        if ("layout/activity_mycenter_0".equals(view.getTag())) {
            return new ActivityMycenterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
