package com.evneren.xyxlibrary.loading;

import android.view.View;
import android.widget.ImageView;

import com.evneren.xyxlibrary.R;

/**
 * The type Loading target view helper.
 */
public class LoadingTargetViewHelper {

    /**
     * Null only if the second constructor is given null; every method then does nothing.
     */
    private IVaryViewHelper helper;

    /**
     * Instantiates a new Loading target view helper.
     *
     * @param view the view
     */
    public LoadingTargetViewHelper(View view) {
        // Wraps the view in a VaryViewHelper, which does the actual swapping.
        this(new VaryViewHelper(view));
    }

    /**
     * Instantiates a new Loading target view helper.
     *
     * @param helper the helper
     */
    public LoadingTargetViewHelper(IVaryViewHelper helper) {
        this.helper = helper;
    }

    /**
     * Show load error view.
     *
     * @param onClickListener the on click listener
     */
    public void loadingError(View.OnClickListener onClickListener) {
        if (helper != null) {
            // Each call inflates a fresh copy of the shared message layout, which loadingEmpty
            // also uses.
            View layout = helper.inflate(R.layout.message);
            ImageView messageIcon = (ImageView) layout.findViewById(R.id.message_icon);
            // A null listener leaves the default icon without a click handler.
            if (onClickListener != null) {
                messageIcon.setOnClickListener(onClickListener);
            }
            helper.showLayout(layout);
        }
    }

    /**
     * Show load empty view.
     *
     * @param errorIcon the empty icon R.drawable.xxx
     */
    public void loadingEmpty(int errorIcon) {
        if (helper != null) {
            View layout = helper.inflate(R.layout.message);
            ImageView messageIcon = (ImageView) layout.findViewById(R.id.message_icon);
            // errorIcon must be a drawable resource id; it replaces the layout's default icon.
            messageIcon.setImageResource(errorIcon);
            helper.showLayout(layout);
        }
    }

    /**
     * Show loading view.
     */
    public void showLoading() {
        if (helper != null) {
            View layout = helper.inflate(R.layout.main_loading);
            helper.showLayout(layout);
        }
    }

    /**
     * Hide loading view.
     */
    public void hideLoading() {
        if (helper != null) {
            // Undoes whichever layout showLoading, loadingError or loadingEmpty put in place.
            helper.hideView();
        }
    }
}
