package com.evneren.miaomiaodai.viewmodel.coupon;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives each current row of a layout a click listener that reports the row and its index.
 */
public class OnItemClickLinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Only children present at this call get a listener, and their indexes are fixed now. Rows
     * added later get none. The final copy gives each lambda its own index.
     */
    public void setOnItemClickListener(ViewGroup layout, final OnItemClickListener listener) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final int position = i;
            layout.getChildAt(i).setOnClickListener(v -> listener.onItemClick(v, position));
        }
    }
}
