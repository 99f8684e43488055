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

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.a_2;
import com.scwang.smartrefresh.layout.d.c;

/**
 * Wraps one scrolling child. A pull down while the child is at its top starts a refresh; a pull up
 * while it is at its end starts a load-more. Each starts only while enabled and not already
 * running, and runs until l() or m() ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements h {
    private c refreshListener;
    private a_2 loadMoreListener;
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

    public void a(c listener) {
        refreshListener = listener;
    }

    public void a(a_2 listener) {
        loadMoreListener = listener;
    }

    /**
     * Enables or disables the pull-down refresh.
     */
    public void b(boolean enabled) {
        refreshEnabled = enabled;
    }

    /**
     * Enables or disables the pull-up load-more.
     */
    public void a(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Ends the running refresh.
     */
    public void l() {
        refreshing = false;
    }

    /**
     * Ends the running load-more.
     */
    public void m() {
        loadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pull(event) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(event);
            if (pull > 0) {
                refreshing = true;
                refreshListener.a_(this);
            } else if (pull < 0) {
                loadingMore = true;
                loadMoreListener.a(this);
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
