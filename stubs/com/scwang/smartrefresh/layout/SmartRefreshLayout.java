/*
 * Small working replacement for SmartRefreshLayout 1.0.x: wraps its content (first child). Pulling the
 * content down from its top past 60dp calls onRefresh; pulling it up from its end calls onLoadmore (only
 * with a load-more listener, and not after finishLoadmoreWithNoMoreData until resetNoMoreData). The content
 * stays shifted until finishRefresh / finishLoadmore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Only the first child is shifted and no header or footer view is drawn, unlike the library, which
 * shows its refresh header and load-more footer while pulling.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int trigger;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing, loading, noMoreData;
    private float startY;
    private int pulling;

    /**
     * Only the XML constructor exists here; the library also has a Context-only one for building
     * the layout in code.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            settle(0);
        }
    }

    public void finishLoadmore() {
        if (loading) {
            loading = false;
            settle(0);
        }
    }

    public void finishLoadmoreWithNoMoreData() {
        noMoreData = true;
        finishLoadmore();
    }

    public void resetNoMoreData() {
        noMoreData = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        if (pulling != 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float offset = (ev.getY() - startY) / 2;
            getChildAt(0).setTranslationY(pulling > 0 ? Math.max(0, offset) : Math.min(0, offset));
        }
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                if (pulling == 0 && Math.abs(dy) > touchSlop && canPull(dy)) {
                    pulling = dy > 0 ? 1 : -1;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling != 0) {
                    release();
                }
                pulling = 0;
                break;
        }
    }

    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (content == null || refreshing || loading) {
            return false;
        }
        return dy > 0 ? refreshListener != null && !content.canScrollVertically(-1)
                : loadmoreListener != null && !noMoreData && !content.canScrollVertically(1);
    }

    private void release() {
        float offset = getChildAt(0).getTranslationY();
        if (offset >= trigger) {
            refreshing = true;
            settle(trigger);
            refreshListener.onRefresh(this);
        } else if (offset <= -trigger) {
            loading = true;
            settle(-trigger);
            loadmoreListener.onLoadmore(this);
        } else {
            settle(0);
        }
    }

    private void settle(float translationY) {
        getChildAt(0).animate().translationY(translationY).setDuration(200);
    }
}
