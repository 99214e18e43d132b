/*
 * Holds typed references to the views of the activity_maimaiborrow layout so callers can reach
 * them without repeated id lookups, and has no bindable variables. A static id-to-slot table
 * drives one scan of the inflated tree in the constructor, and each view found is cast and kept in
 * a final field. Each inflate overload ends either in the library's DataBindingUtil.inflate or in
 * bind. bind accepts a view only while its root still carries this layout's tag. A dirty-flag
 * long, guarded by the instance lock, records whether a binding pass is still owed.
 */
package com.evneren.miaomiaodai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.miaomiaodai.R;
import com.evneren.miaomiaodai.utils.view.progress.ArcProgress;

public class ActivityMaimaiborrowBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
        // and is not listed, so the eleven ids plus the root give the array size of 12 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arc_progress, 1);
        sViewsWithIds.put(R.id.linear_top, 2);
        sViewsWithIds.put(R.id.iv_reduce, 3);
        sViewsWithIds.put(R.id.tv_borrowamount, 4);
        sViewsWithIds.put(R.id.iv_add, 5);
        sViewsWithIds.put(R.id.tv_profit_show, 6);
        sViewsWithIds.put(R.id.tv_profit_msg, 7);
        sViewsWithIds.put(R.id.textView1, 8);
        sViewsWithIds.put(R.id.rv_borrow, 9);
        sViewsWithIds.put(R.id.btn_borrow_rightnow, 10);
        sViewsWithIds.put(R.id.linearLayout3, 11);
    }

    @NonNull
    public final ArcProgress arcProgress;
    @NonNull
    public final AppCompatButton btnBorrowRightnow;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivReduce;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final ConstraintLayout linearTop;
    /**
     * Starts at -1, with all bits set, so a pass is owed from construction. invalidateAll sets it
     * to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvBorrow;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView tvBorrowamount;
    @NonNull
    public final TextView tvProfitMsg;
    @NonNull
    public final TextView tvProfitShow;

    public ActivityMaimaiborrowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once. For example, R.id.tv_borrowamount is listed at slot 4, so
        // bindings[4] is that TextView and is stored in tvBorrowamount.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.arcProgress = (ArcProgress) bindings[1];
        this.btnBorrowRightnow = (AppCompatButton) bindings[10];
        this.ivAdd = (ImageView) bindings[5];
        this.ivReduce = (ImageView) bindings[3];
        this.linearLayout3 = (LinearLayout) bindings[11];
        this.linearTop = (ConstraintLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so a second bind on the same view sees a null tag and
        // throws.
        this.mboundView0.setTag(null);
        this.rvBorrow = (RecyclerView) bindings[9];
        this.textView1 = (TextView) bindings[8];
        this.tvBorrowamount = (TextView) bindings[4];
        this.tvProfitMsg = (TextView) bindings[7];
        this.tvProfitShow = (TextView) bindings[6];
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Written under the lock because executeBindings reads and resets the same field.
     * requestRebind then asks for a pass instead of running one now.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags, because no view in this class takes a value from a variable.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMaimaiborrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMaimaiborrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMaimaiborrowBinding) DataBindingUtil.inflate(inflater, R.layout.activity_maimaiborrow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMaimaiborrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMaimaiborrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the tag through bind instead of
        // going through DataBindingUtil.inflate.
        return bind(inflater.inflate(R.layout.activity_maimaiborrow, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMaimaiborrowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMaimaiborrowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one already bound, fails this check. It raises a
        // RuntimeException with its tag in the message.
        if ("layout/activity_maimaiborrow_0".equals(view.getTag())) {
            return new ActivityMaimaiborrowBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
