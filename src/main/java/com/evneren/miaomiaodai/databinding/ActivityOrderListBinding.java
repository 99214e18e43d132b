/*
 * Gives the order-list screen typed access to its views: the root LinearLayout, an included
 * toolbar layout, a SmartRefreshLayout and a RecyclerView. The static tables tell
 * ViewDataBinding.mapBindings where each view goes in a four-slot array. The constructor reads
 * those slots, links the toolbar's binding as a child, then marks everything dirty. The layout
 * declares no variables or observed fields, so a rebind only forwards to the toolbar binding.
 * Every static inflate and bind overload ends in the constructor.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityOrderListBinding extends ViewDataBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included toolbar and 2 to 3 the views in sViewsWithIds;
        // this count must equal the one passed to mapBindings.
        sIncludes = new IncludedLayouts(4);
        // The view at slot 0 includes include_toolbar, and that layout's binding object is stored
        // in slot 1.
        sIncludes.setIncludes(0,
                new String[] {"include_toolbar"},
                new int[] {1},
                new int[] {com.evneren.miaomiaodai.R.layout.include_toolbar});
        // Maps view IDs to slots so mapBindings can place views found by ID; for example,
        // refreshLayout lands in bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.evneren.miaomiaodai.R.id.rl_myloan, 3);
    }
    // views
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Nullable
    private final IncludeToolbarBinding includeToolbar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rlMyloan;

    // Dirty Flag
    private long mDirtyFlags = -1;

    public ActivityOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed fields, and this layout declares none.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includeToolbar = (IncludeToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding so settings made on this binding also reach it.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.rlMyloan = (RecyclerView) bindings[3];
        setRootTag(root);
        // Forces a first pass so the toolbar's bindings run after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Dirty flags may be changed from any thread, so every read and write holds the lock on
        // this.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated as well, because hasPendingBindings checks its state
        // separately.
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
        // A clean parent still reports pending work while the toolbar binding has any.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is accepted and true is returned without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives during the
            // pass marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in a pass is running the toolbar's pending bindings.
        executeBindingsOn(includeToolbar);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderListBinding)DataBindingUtil.<ActivityOrderListBinding>inflate(inflater, com.evneren.miaomiaodai.R.layout.activity_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so layout_* attributes on the root are
        // not applied against a parent; bind then checks the tag.
        return bind(inflater.inflate(com.evneren.miaomiaodai.R.layout.activity_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the marker tag for this layout; a view with any other tag, such as
        // the root of a different layout, throws here.
        if (!"layout/activity_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderListBinding(bindingComponent, view);
    }
}
