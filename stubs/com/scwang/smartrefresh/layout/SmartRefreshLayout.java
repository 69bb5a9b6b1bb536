// Replacement of SmartRefreshLayout 1.0.x for this project: holds one content child; pulling it down past the
// top calls the refresh listener, pulling it up past the bottom calls the load-more listener.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * No header or footer view is drawn; the library's layout shows both, animating them while
 * pulling, refreshing and loading.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true, loadmoreFinished, refreshing, loading;
    private float downY;
    private final int slop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
    }

    @Override
    public void finishRefresh() {
        // Only clears the flag, whereas the library also animates its header closed.
        refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void finishLoadmore() {
        loading = false;
    }

    private boolean canLoadmore() {
        return enableLoadmore && !loadmoreFinished && loadmoreListener != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        View content = getChildAt(0);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE || content == null) return false;
        float dy = e.getY() - downY;
        return dy > slop && !content.canScrollVertically(-1) || dy < -slop && canLoadmore() && !content.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View content = getChildAt(0);
        float dy = e.getY() - downY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (content != null) content.setTranslationY(dy / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                if (e.getActionMasked() == MotionEvent.ACTION_CANCEL) break;
                // Refresh fires on release past four touch slops with no header; the library
                // measures the pull against its header height.
                if (dy > slop * 4 && refreshListener != null && !refreshing) {
                    refreshing = true;
                    refreshListener.onRefresh(this);
                } else if (dy < -slop * 4 && canLoadmore() && !loading) {
                    loading = true;
                    loadmoreListener.onLoadmore(this);
                }
                break;
        }
        return true;
    }
}
