/*
 * Binds the personal-data screen: the root LinearLayout, an included toolbar and two TextViews for
 * phone and ID card. Static tables give mapBindings a four-slot layout. The constructor pulls the
 * views out of the filled array, makes the toolbar binding a child and invalidates. No variables
 * are declared, so executeBindings only runs the toolbar's pending work. The inflate and bind
 * overloads all funnel into the tag check in bind(View, DataBindingComponent) and then the
 * constructor.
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

public class ActivityPersondataBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the toolbar binding, and slots 2 and 3 hold tv_phone and
        // tv_idcard.
        sIncludes = new IncludedLayouts(4);
        // Only the root, slot 0, contains an include; its generated binding fills slot 1.
        sIncludes.setIncludes(0,
                new String[] {"include_toolbar"},
                new int[] {1},
                new int[] {com.evneren.miaomiaodai.R.layout.include_toolbar});
        // tv_phone is mapped to slot 2 and tv_idcard to slot 3; the constructor reads them back at
        // those indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_phone, 2);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.tv_idcard, 3);
    }
    // views
    @Nullable
    private final IncludeToolbarBinding includeToolbar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvIdcard;
    @NonNull
    public final TextView tvPhone;

    // Dirty Flag
    private long mDirtyFlags = -1;

    public ActivityPersondataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument counts observed fields; with 0, onFieldChange is never reached for
        // this binding.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includeToolbar = (IncludeToolbarBinding) bindings[1];
        // Linking the toolbar as a contained binding lets parent-level settings propagate into it.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout marker tag is removed once consumed; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.tvIdcard = (TextView) bindings[3];
        this.tvPhone = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags against concurrent rebind requests.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child keeps hasPendingBindings true until the toolbar has also been
        // rebound.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported while either this binding or the included toolbar is dirty.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are defined, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared atomically, so an invalidation during the pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings, the only work this layout needs.
        executeBindingsOn(includeToolbar);
    }

    @NonNull
    public static ActivityPersondataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersondataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersondataBinding)DataBindingUtil.<ActivityPersondataBinding>inflate(inflater, com.evneren.miaomiaodai.R.layout.activity_persondata, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersondataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersondataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout parameters from XML are not resolved against a
        // container.
        return bind(inflater.inflate(com.evneren.miaomiaodai.R.layout.activity_persondata, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersondataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersondataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched tag means the view did not come from activity_persondata, and a
        // RuntimeException naming the tag is thrown.
        if (!"layout/activity_persondata_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersondataBinding(bindingComponent, view);
    }
}
