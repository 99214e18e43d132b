/*
 * Binds the activity_zhimacertificate layout to typed fields: an EditText, a TextView, the root
 * LinearLayout and an included toolbar. All four are taken from a four-slot array on construction.
 * There are no variables or observed fields, so each binding pass just clears mDirtyFlags and
 * hands off to the toolbar binding. The flag is shared by invalidateAll, hasPendingBindings and
 * executeBindings under this object's lock, and every static inflate or bind path ends in the
 * constructor.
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

public class ActivityZhimacertificateBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots, the same count passed to mapBindings: 0 is the root, 1 the include, 2 the
        // EditText and 3 the TextView.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include inside slot 0 is built from R.layout.include_toolbar into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        // Maps ids to slots. For example, R.id.btn_zhima_confirm maps to 3 and is read as
        // bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et, 2);
        sViewsWithIds.put(R.id.btn_zhima_confirm, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView btnZhimaConfirm;
    @NonNull
    public final android.widget.EditText et;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.evneren.miaomiaodai.databinding.IncludeToolbarBinding mboundView01;

    public ActivityZhimacertificateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below depend on each slot holding the widget type the layout declares; any
        // other type throws a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnZhimaConfirm = (android.widget.TextView) bindings[3];
        this.et = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root, so a direct bind on this view would now
        // throw.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.evneren.miaomiaodai.databinding.IncludeToolbarBinding) bindings[1];
        // Links the toolbar binding so that its rebind requests go through this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Must run after mboundView01 is set, since invalidateAll dereferences it. The all-ones
        // initial flags become 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the nested toolbar binding too, so both refresh on the next pass.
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
        // The toolbar's state is checked only after this binding's own flag is found to be clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so nothing is stored and every id is accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields declared, there is no case to handle and the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock, so an invalidation cannot slip in between the two steps
        // and be wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work within this pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityZhimacertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZhimacertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent and attachToRoot on to DataBindingUtil.inflate.
        return DataBindingUtil.<ActivityZhimacertificateBinding>inflate(inflater, R.layout.activity_zhimacertificate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZhimacertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZhimacertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the view goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_zhimacertificate, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityZhimacertificateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZhimacertificateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag, or for a tag from a different layout.
        if (!"layout/activity_zhimacertificate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZhimacertificateBinding(bindingComponent, view);
    }
}
