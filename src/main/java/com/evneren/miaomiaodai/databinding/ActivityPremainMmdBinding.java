/*
 * Gives the main pre-home screen typed fields for its twenty-one ID-carrying views under a
 * LinearLayout root. These include title-bar ImageViews, a ScrollView, message and repayment
 * TextViews, a ProgressBar and two AppCompatButtons. There are no includes, so mapBindings fills a
 * twenty-two-slot array using only the ID table. The constructor copies each slot into its field
 * and invalidates. The layout declares no variables, so a binding pass just clears the dirty flags
 * and changes no view. The static inflate and bind methods reach the constructor after checking
 * the root's layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evneren.miaomiaodai.utils.view.ListViewForScrollView;

public class ActivityPremainMmdBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so there is no include table and no child binding to
        // link.
        sIncludes = null;
        // IDs map to slots 1 through 21 in layout order; slot 0 is the root, giving 22 slots in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.linear_title, 1);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.iv_mycenter, 2);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.iv_refresh, 3);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.iv_help, 4);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.sv_main, 5);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.linear_top_bg, 6);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.linear_top, 7);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.linear_tv_msg1, 8);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_msg1, 9);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_msg2, 10);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_repay_date_hint, 11);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_repay_date, 12);
        // For example, progress goes to slot 13, and the constructor casts bindings[13] to
        // ProgressBar.
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.progress, 13);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_hint, 14);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.btn, 15);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_late_fee, 16);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.linear_add, 17);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_title, 18);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.btn_add, 19);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.linear_all, 20);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.lv, 21);
    }
    // views
    @NonNull
    public final AppCompatButton btn;
    @NonNull
    public final AppCompatButton btnAdd;
    @NonNull
    public final ImageView ivHelp;
    @NonNull
    public final ImageView ivMycenter;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final RelativeLayout linearAdd;
    @NonNull
    public final LinearLayout linearAll;
    @NonNull
    public final LinearLayout linearTitle;
    @NonNull
    public final RelativeLayout linearTop;
    @NonNull
    public final LinearLayout linearTopBg;
    @NonNull
    public final LinearLayout linearTvMsg1;
    @NonNull
    public final ListViewForScrollView lv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ScrollView svMain;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvLateFee;
    @NonNull
    public final TextView tvMsg1;
    @NonNull
    public final TextView tvMsg2;
    @NonNull
    public final TextView tvRepayDate;
    @NonNull
    public final TextView tvRepayDateHint;
    @NonNull
    public final TextView tvTitle;

    // Dirty Flag
    private long mDirtyFlags = -1;

    public ActivityPremainMmdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The size 22 is one more than the highest slot in sViewsWithIds, 21, since slot 0 is the
        // root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Each cast must match the view type the layout declares for that ID, or construction
        // throws ClassCastException.
        this.btn = (AppCompatButton) bindings[15];
        this.btnAdd = (AppCompatButton) bindings[19];
        this.ivHelp = (ImageView) bindings[4];
        this.ivMycenter = (ImageView) bindings[2];
        this.ivRefresh = (ImageView) bindings[3];
        // linear_add and linear_top are cast to RelativeLayout despite their names, so the casts
        // must follow the layout's actual view types.
        this.linearAdd = (RelativeLayout) bindings[17];
        this.linearAll = (LinearLayout) bindings[20];
        this.linearTitle = (LinearLayout) bindings[1];
        this.linearTop = (RelativeLayout) bindings[7];
        this.linearTopBg = (LinearLayout) bindings[6];
        this.linearTvMsg1 = (LinearLayout) bindings[8];
        this.lv = (ListViewForScrollView) bindings[21];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root, which is the same view as mboundView0; setRootTag
        // then stores this binding there.
        this.mboundView0.setTag(null);
        this.progress = (ProgressBar) bindings[13];
        this.svMain = (ScrollView) bindings[5];
        this.tvHint = (TextView) bindings[14];
        this.tvLateFee = (TextView) bindings[16];
        this.tvMsg1 = (TextView) bindings[9];
        this.tvMsg2 = (TextView) bindings[10];
        this.tvRepayDate = (TextView) bindings[12];
        this.tvRepayDateHint = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[18];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, even though the pass has nothing to
        // update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting a single bit under the lock is enough to make hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        // Without includes, no child bindings need invalidating before the rebind request.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because no child bindings exist.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock is the whole pass; views are set up by
            // the screen code through the public fields.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityPremainMmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPremainMmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPremainMmdBinding)DataBindingUtil.<ActivityPremainMmdBinding>inflate(inflater, com.evneren.miaomiaodai.R.layout.activity_premain_mmd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPremainMmdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPremainMmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated detached, with no parent, and then verified by bind before the
        // binding is built.
        return bind(inflater.inflate(com.evneren.miaomiaodai.R.layout.activity_premain_mmd, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPremainMmdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPremainMmdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged as layout/activity_premain_mmd_0 is accepted; any other tag raises a
        // RuntimeException that reports it.
        if (!"layout/activity_premain_mmd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPremainMmdBinding(bindingComponent, view);
    }
}
