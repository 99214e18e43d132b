/*
 * Swaps a target view in and out of its parent. On the first showLayout it records the parent, the
 * target's child index and its layout params, then puts the given view into that slot with those
 * params; hideView puts the target back. The slot index and params stay fixed after that first
 * call.
 */
package com.evneren.xyxlibrary.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps the target view in its parent for another layout (loading, empty, error) and back.
 */
public class VaryViewHelper implements IVaryViewHelper {
    private View view;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
    }

    /**
     * Runs lazily from the first showLayout, so the target can be given before it is attached.
     */
    private void init() {
        params = view.getLayoutParams();
        if (view.getParent() != null) {
            parentView = (ViewGroup) view.getParent();
        } else {
            // A view not yet attached falls back to the window's content frame; the loop below
            // then finds no match, and viewIndex keeps its default 0.
            parentView = (ViewGroup) view.getRootView().findViewById(android.R.id.content);
        }
        int count = parentView.getChildCount();
        for (int index = 0; index < count; index++) {
            if (view == parentView.getChildAt(index)) {
                viewIndex = index;
                break;
            }
        }
        currentView = view;
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public void hideView() {
        showLayout(view);
    }

    @Override
    public void showLayout(View view) {
        if (parentView == null) {
            init();
        }
        this.currentView = view;
        // Nothing moves when the view already fills the slot, so repeated calls with the same view
        // change nothing.
        if (parentView.getChildAt(viewIndex) != view) {
            // A view still held by another parent must be detached first, since a view can have
            // only one parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            parentView.removeViewAt(viewIndex);
            // The target's original params are reused, so each swapped-in view takes its size and
            // placement.
            parentView.addView(view, viewIndex, params);
        }
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View inflate(int layoutId) {
        // Inflated with no parent; showLayout later gives it the target's params.
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null);
    }
}
