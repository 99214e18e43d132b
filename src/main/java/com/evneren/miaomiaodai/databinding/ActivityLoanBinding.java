/*
 * Binds the activity_loan layout to typed fields for its text views, a checkbox, a container and a
 * guideline, using the same slot scheme: the root at slot 0, the included toolbar binding at slot
 * 1 and 18 ID-mapped views at slots 2 to 19. Rebinding carries no data of its own, because
 * invalidateAll, hasPendingBindings and executeBindings each forward to the toolbar binding. The
 * static inflate and bind factories end in DataBindingUtil.inflate or in bind, which checks the
 * root tag before constructing.
 */
package com.evneren.miaomiaodai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evneren.miaomiaodai.R;

public class ActivityLoanBinding extends ViewDataBinding {
    /**
     * Root slot 0 includes include_toolbar, whose binding occupies slot 1 of the 20 slots.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Holds the view IDs for slots 2 to 19; each number must match the index the constructor
     * casts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnLoanAgreement;
    @NonNull
    public final TextView btnLoanRightnow;
    @NonNull
    public final CheckBox ckConfirmAgreement;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final LinearLayout linearLoading;
    @NonNull
    public final TextView tvActualAccount;
    @NonNull
    public final TextView tvLoanAmount;
    @NonNull
    public final TextView tvLoanDeadline;
    @NonNull
    public final TextView tvLoanIntention;
    @NonNull
    public final TextView tvLoanInterest;
    @NonNull
    public final TextView tvLoanL1;
    @NonNull
    public final TextView tvLoanL2;
    @NonNull
    public final TextView tvLoanL3;
    @NonNull
    public final TextView tvLoanR1;
    @NonNull
    public final TextView tvLoanR2;
    @NonNull
    public final TextView tvLoanR3;
    @NonNull
    public final TextView tvLoanRate;
    @NonNull
    public final TextView tvRepayDate;
    /**
     * Only bit 0x1 is used: invalidateAll sets it and executeBindings clears it.
     */
    private long mDirtyFlags;
    @Nullable
    private final IncludeToolbarBinding includeToolbar;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The 20 slots are the root, the toolbar include and 18 views.
        sIncludes =  new IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_loading, 2);
        sViewsWithIds.put(R.id.tv_loan_l1, 3);
        sViewsWithIds.put(R.id.tv_loan_amount, 4);
        sViewsWithIds.put(R.id.tv_loan_l2, 5);
        sViewsWithIds.put(R.id.tv_loan_rate, 6);
        sViewsWithIds.put(R.id.tv_loan_l3, 7);
        sViewsWithIds.put(R.id.tv_actual_account, 8);
        // Example: guideline maps to 9, so bindings[9] is cast to Guideline.
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.tv_loan_r1, 10);
        sViewsWithIds.put(R.id.tv_loan_deadline, 11);
        sViewsWithIds.put(R.id.tv_loan_r2, 12);
        sViewsWithIds.put(R.id.tv_loan_interest, 13);
        sViewsWithIds.put(R.id.tv_loan_r3, 14);
        sViewsWithIds.put(R.id.tv_repay_date, 15);
        sViewsWithIds.put(R.id.tv_loan_intention, 16);
        sViewsWithIds.put(R.id.btn_loan_rightnow, 17);
        sViewsWithIds.put(R.id.ck_confirm_agreement, 18);
        sViewsWithIds.put(R.id.btn_loan_agreement, 19);
    }
    
    public ActivityLoanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observable local fields, so onFieldChange below has nothing to report.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills the 20-slot array from the tree under root, using the two static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnLoanAgreement = (TextView) bindings[19];
        this.btnLoanRightnow = (TextView) bindings[17];
        this.ckConfirmAgreement = (CheckBox) bindings[18];
        this.guideline = (Guideline) bindings[9];
        this.linearLoading = (LinearLayout) bindings[2];
        this.includeToolbar = (IncludeToolbarBinding) bindings[1];
        setContainedBinding(this.includeToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the marker tag on the root means calling bind on this view again will throw.
        this.rootLayout.setTag(null);
        this.tvActualAccount = (TextView) bindings[8];
        this.tvLoanAmount = (TextView) bindings[4];
        this.tvLoanDeadline = (TextView) bindings[11];
        this.tvLoanIntention = (TextView) bindings[16];
        this.tvLoanInterest = (TextView) bindings[13];
        this.tvLoanL1 = (TextView) bindings[3];
        this.tvLoanL2 = (TextView) bindings[5];
        this.tvLoanL3 = (TextView) bindings[7];
        this.tvLoanR1 = (TextView) bindings[10];
        this.tvLoanR2 = (TextView) bindings[12];
        this.tvLoanR3 = (TextView) bindings[14];
        this.tvLoanRate = (TextView) bindings[6];
        this.tvRepayDate = (TextView) bindings[15];
        setRootTag(root);
        // Replaces the constructor's all-ones flags with the single invalidate bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Forwarding the invalidate keeps the toolbar in step with this binding on the next pass.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending work also counts, and it is checked outside this binding's
        // lock.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value and answers true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Clearing the flags above and then running the toolbar's bindings is the whole pass; no
        // view of this layout is written.
        executeBindingsOn(includeToolbar);
    }
    @NonNull
    public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoanBinding)DataBindingUtil.inflate(inflater, R.layout.activity_loan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then follows the tag-checked bind path.
        return bind(inflater.inflate(R.layout.activity_loan, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view tagged layout/activity_loan_0 passes. A view tagged for another layout,
        // or untagged, triggers the RuntimeException with its tag in the message.
        if (!"layout/activity_loan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoanBinding(bindingComponent, view);
    }
}
