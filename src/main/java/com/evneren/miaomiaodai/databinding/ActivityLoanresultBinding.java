/*
 * Binds the activity_loanresult layout: an ImageView and three TextViews found by ID, plus the
 * included toolbar exposed as the public includeTitle binding. The constructor reserves one
 * observable local field, and onFieldChange treats field 0 as the toolbar binding, so a change the
 * toolbar reports marks this binding dirty. Two dirty bits are kept, 0x1 for a toolbar change and
 * 0x2 for a full invalidate, and executeBindings clears both before running the toolbar's
 * bindings.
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

public class ActivityLoanresultBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeToolbarBinding includeTitle;
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final TextView tvAmountShow;
    @NonNull
    public final TextView tvDescribeShow;
    @NonNull
    public final TextView tvResultShow;
    /**
     * Bit 0x1 records a toolbar change and bit 0x2 a full invalidate; zero means no pass is
     * pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The 6 slots are the root, the toolbar at 1 and four ID-mapped views at 2 to 5.
        sIncludes =  new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_result, 2);
        sViewsWithIds.put(R.id.tv_result_show, 3);
        sViewsWithIds.put(R.id.tv_amount_show, 4);
        // Example: tv_result_show maps to 3, and the constructor casts that slot to tvResultShow.
        sViewsWithIds.put(R.id.tv_describe_show, 5);
    }
    
    public ActivityLoanresultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 1 reserves one observable local field, the one onFieldChange numbers 0.
        super(bindingComponent, root, 1);
        // All bits stay set until invalidateAll at the end of the constructor narrows them to 0x2.
        this.mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.includeTitle = (IncludeToolbarBinding) bindings[1];
        setContainedBinding(this.includeTitle);
        this.ivResult = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removing the layout marker from the root makes a repeat bind on this view throw.
        this.rootLayout.setTag(null);
        this.tvAmountShow = (TextView) bindings[4];
        this.tvDescribeShow = (TextView) bindings[5];
        this.tvResultShow = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full invalidate uses 0x2, which keeps 0x1 free for toolbar changes. Example:
                // an invalidate followed by a toolbar change leaves 0x3 until the next pass.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts even when this binding's own flags are zero.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when fieldId is 0, after setting bit 0x1 under the lock. Any other fieldId
     * leaves the flags unchanged and returns false.
     */
    private boolean onChangeIncludeTitle(IncludeToolbarBinding IncludeTitle, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock drops both bits together, so a toolbar change
            // that arrives after this waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the toolbar's bindings is the only effect of this pass.
        executeBindingsOn(includeTitle);
    }
    @NonNull
    public static ActivityLoanresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoanresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoanresultBinding)DataBindingUtil.inflate(inflater, R.layout.activity_loanresult, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoanresultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoanresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag-checked bind.
        return bind(inflater.inflate(R.layout.activity_loanresult, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoanresultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoanresultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The marker must match exactly. A null tag also fails and appears as null in the
        // exception message.
        if (!"layout/activity_loanresult_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoanresultBinding(bindingComponent, view);
    }
}
