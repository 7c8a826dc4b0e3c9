// Stand-in for the SHSwipeRefreshLayout library (com.scu.miomin.shswiperefresh): only the members this app calls.
package com.scu.miomin.shswiperefresh.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pull-to-refresh and pull-to-load-more around exactly one scrolling child (declared in XML).
 * A header sits above the child and a footer below it; their heights follow the drag (at half the
 * finger's distance). A vertical drag is taken over when the child cannot scroll further that way:
 * down at the top pulls the header, up at the bottom pulls the footer (while load-more is enabled).
 * While dragging the listener gets the pull state 1 (below the trigger height) or 2 (over it).
 * Released over the trigger, the header (footer) stays at the trigger height, the listener gets
 * state 3 and then onRefresh() (onLoading()); it stays until finishRefresh() (finishLoadmore()).
 * Released below the trigger, it springs back. No new pull starts while one is running.
 */
public class SHSwipeRefreshLayout extends LinearLayout {

    public static final int NOT_OVER_TRIGGER_POINT = 1;
    public static final int OVER_TRIGGER_POINT = 2;
    public static final int START = 3;

    public interface SHSOnRefreshListener {
        void onRefresh();

        void onLoading();

        void onRefreshPulStateChange(float percent, int state);

        void onLoadmorePullStateChange(float percent, int state);
    }

    private static final int NONE = 0;
    private static final int PULL_REFRESH = 1;
    private static final int PULL_LOADMORE = 2;

    private final FrameLayout header;
    private final FrameLayout footer;
    private final TextView refreshText;
    private final ProgressBar refreshProgress;
    private final int triggerHeight;
    private final int touchSlop;
    private View target;
    private SHSOnRefreshListener listener;
    private boolean loadmoreEnable = true;
    private boolean refreshing;
    private boolean loading;

    private int pull = NONE;
    private float downY;
    private float dragStartY;

    public SHSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        triggerHeight = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        LinearLayout headerContent = new LinearLayout(context);
        headerContent.setGravity(Gravity.CENTER);
        refreshProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        refreshProgress.setVisibility(GONE);
        headerContent.addView(refreshProgress);
        refreshText = new TextView(context);
        refreshText.setText("下拉刷新");
        refreshText.setTextColor(Color.GRAY);
        refreshText.setPadding((int) (8 * density), 0, 0, 0);
        headerContent.addView(refreshText);
        header = new FrameLayout(context);
        header.addView(headerContent, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, triggerHeight, Gravity.BOTTOM));

        TextView footerText = new TextView(context);
        footerText.setText("上拉加载");
        footerText.setTextColor(Color.GRAY);
        footerText.setGravity(Gravity.CENTER);
        footer = new FrameLayout(context);
        footer.addView(footerText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, triggerHeight, Gravity.TOP));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            throw new IllegalStateException("SHSwipeRefreshLayout can host only one direct child");
        }
        target = getChildAt(0);
        if (target != null) {
            LayoutParams params = (LayoutParams) target.getLayoutParams();
            params.height = 0;
            params.weight = 1;
            target.setLayoutParams(params);
        }
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnRefreshListener(SHSOnRefreshListener listener) {
        this.listener = listener;
    }

    /** The text of the default header. */
    public void setRefreshViewText(String text) {
        refreshText.setText(text);
    }

    /** Replaces the footer's content with view. */
    public void setFooterView(View view) {
        footer.removeAllViews();
        footer.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Whether pulling up at the bottom loads more (default true). */
    public void setLoadmoreEnable(boolean enable) {
        loadmoreEnable = enable;
    }

    /** Ends a running refresh and hides the header; does nothing when no refresh is running. */
    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            refreshProgress.setVisibility(GONE);
            setPullHeight(header, 0);
        }
    }

    /** Ends a running load-more and hides the footer; does nothing when none is running. */
    public void finishLoadmore() {
        if (loading) {
            loading = false;
            setPullHeight(footer, 0);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadmoreEnable() {
        return loadmoreEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loading || target == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                startPullIfDragged(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pull = NONE;
                break;
        }
        return pull != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loading || target == null || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the child did not take the touch (e.g. an empty list).
                downY = ev.getY();
                pull = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == NONE) {
                    startPullIfDragged(ev.getY());
                }
                if (pull != NONE) {
                    drag(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                release();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pull == PULL_REFRESH) {
                    setPullHeight(header, 0);
                } else if (pull == PULL_LOADMORE) {
                    setPullHeight(footer, 0);
                }
                pull = NONE;
                return true;
        }
        return true;
    }

    private void startPullIfDragged(float y) {
        float dy = y - downY;
        if (dy > touchSlop && !target.canScrollVertically(-1)) {
            pull = PULL_REFRESH;
            dragStartY = y;
        } else if (dy < -touchSlop && loadmoreEnable && !target.canScrollVertically(1)) {
            pull = PULL_LOADMORE;
            dragStartY = y;
        }
    }

    private void drag(float y) {
        int distance = (int) Math.max(0, (pull == PULL_REFRESH ? y - dragStartY : dragStartY - y) / 2);
        float percent = distance / (float) triggerHeight;
        int state = distance >= triggerHeight ? OVER_TRIGGER_POINT : NOT_OVER_TRIGGER_POINT;
        if (pull == PULL_REFRESH) {
            setPullHeight(header, distance);
            if (listener != null) {
                listener.onRefreshPulStateChange(percent, state);
            }
        } else {
            setPullHeight(footer, distance);
            if (listener != null) {
                listener.onLoadmorePullStateChange(percent, state);
            }
        }
    }

    private void release() {
        int pulled = pull;
        pull = NONE;
        if (pulled == PULL_REFRESH) {
            if (header.getLayoutParams().height < triggerHeight) {
                setPullHeight(header, 0);
                return;
            }
            refreshing = true;
            setPullHeight(header, triggerHeight);
            refreshProgress.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onRefreshPulStateChange(1, START);
                listener.onRefresh();
            }
        } else if (pulled == PULL_LOADMORE) {
            if (footer.getLayoutParams().height < triggerHeight) {
                setPullHeight(footer, 0);
                return;
            }
            loading = true;
            setPullHeight(footer, triggerHeight);
            if (listener != null) {
                listener.onLoadmorePullStateChange(1, START);
                listener.onLoading();
            }
        }
    }

    private static void setPullHeight(View view, int height) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
