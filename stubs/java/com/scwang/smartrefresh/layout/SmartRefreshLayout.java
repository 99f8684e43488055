/*
 * Stand-in for the SmartRefreshLayout 1.x library, which no registry serves for the support
 * library: only what this app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one scrolling child. A pull down while the child is at its top starts a refresh; a pull up
 * while it is at its end starts a load-more. Each starts only while enabled and not already
 * running, and runs until finishRefresh() or finishLoadMore() ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Enables or disables the pull-down refresh.
     */
    public void setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    /**
     * Enables or disables the pull-up load-more.
     */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Ends the running refresh.
     */
    public void finishRefresh() {
        // The flag clears at once here, whereas the library first plays its finish animation.
        refreshing = false;
    }

    /**
     * Ends the running load-more.
     */
    public void finishLoadMore() {
        loadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pull(event) != 0;
    }

    /**
     * A release anywhere past the touch slop starts a refresh or load-more here, where the library
     * needs a drag past the header's or footer's trigger height.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(event);
            if (pull > 0) {
                refreshing = true;
                refreshListener.onRefresh(this);
            } else if (pull < 0) {
                loadingMore = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }

    /**
     * 1 for a pull down that may refresh, -1 for a pull up that may load more, else 0.
     */
    private int pull(MotionEvent event) {
        float dy = event.getY() - downY;
        View list = getChildAt(0);
        if (dy > touchSlop && refreshEnabled && !refreshing
                && !list.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && loadMoreEnabled && !loadingMore
                && !list.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }
}
