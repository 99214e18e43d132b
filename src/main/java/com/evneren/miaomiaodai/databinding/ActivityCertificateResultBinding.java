/*
 * Connects the activity_certificate_result layout to typed view fields. A static table assigns
 * slots to the views with ids and to the included toolbar, and the constructor fills those slots
 * from the inflated tree in one walk. The layout has no variables, so checking, invalidating and
 * running bindings are all passed on to the nested toolbar binding. The static inflate and bind
 * methods create instances, and bind checks the root's tag first.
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

public class ActivityCertificateResultBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0 is the root, slot 1 an inner LinearLayout, slot 2 the toolbar
        // binding, and slots 3 and 4 the views with ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // Unlike a root-level include, the toolbar sits inside the inner layout in slot 1, and its
        // binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {com.evneren.miaomiaodai.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // linear_loading goes to slot 3 and btn_zhima_confirm to slot 4.
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.linear_loading, 3);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.btn_zhima_confirm, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView btnZhimaConfirm;
    @NonNull
    public final android.widget.LinearLayout linearLoading;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.evneren.miaomiaodai.databinding.IncludeToolbarBinding mboundView11;

    public ActivityCertificateResultBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array of length 5 indexed by the slots above; the casts below depend on that
        // numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnZhimaConfirm = (android.widget.TextView) bindings[4];
        this.linearLoading = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both untagged containers, root slot 0 and inner slot 1, have their marker tags cleared
        // once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.evneren.miaomiaodai.databinding.IncludeToolbarBinding) bindings[2];
        // Registering the toolbar binding as a child makes it rebind together with this binding.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Starts with a pending bind, so the toolbar is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used here, and it marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        // The nested toolbar is invalidated first, and then one rebind is scheduled for both.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar counts as pending here too.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so any id and value are ignored and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, matching the 0 passed to the super constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock used by invalidateAll keeps a concurrent
        // invalidation for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work done is running the toolbar's own bindings.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityCertificateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCertificateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout under root, optionally attaches it, and returns the binding built
        // from it.
        return DataBindingUtil.<ActivityCertificateResultBinding>inflate(inflater, R.layout.activity_certificate_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCertificateResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCertificateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind keeps the tag check in this path.
        return bind(inflater.inflate(R.layout.activity_certificate_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCertificateResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCertificateResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_certificate_result_0" passes; any other tag, null
        // included, throws.
        if (!"layout/activity_certificate_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCertificateResultBinding(bindingComponent, view);
    }
}
