package com.evneren.xyxlibrary.loading;

import android.content.Context;
import android.view.View;

/**
 * The interface Vary view helper.
 */
public interface IVaryViewHelper {

    /**
     *
     * Get the current show lay out view.
     *
     * @return the view
     */
    View getCurrentLayout();

    /**
     *
     * Restore the  show lay out view.
     */
    void hideView();

    /**
     *
     * Show the layout view.
     */
    void showLayout(View view);

    /**
     *
     * Get the target to inflate view.
     *
     * @return the view
     */
    View getView();

    /**
     *
     * Get the context info.
     *
     * @return the context
     */
    Context getContext();

    /**
     *
     * Inflate the layout .
     *
     * @param layoutId the layout id  R.layout.xxx
     * @return the inflated view
     */
    View inflate(int layoutId);

}
