// Stand-in for the RollViewPager library (com.jude:rollviewpager): only the members this app calls.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.lang.reflect.Field;

/**
 * A banner: a ViewPager with a page indicator (HintView) along its bottom edge. While the adapter
 * has more than one page it moves to the next page every play delay, wrapping from the last page
 * to the first; it pauses while being touched and only advances while shown. A change of the
 * adapter's data refreshes the indicator and restarts the timer.
 */
public class RollPagerView extends RelativeLayout {

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View hintView;
    private PagerAdapter adapter;
    private int playDelay = 3000;
    private boolean touching;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = getCount();
            if (count <= 1) {
                return;
            }
            if (isShown() && !touching) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, playDelay);
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshHint();
            startPlay();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView instanceof HintView) {
                    ((HintView) hintView).setCurrent(position);
                }
            }
        });
        setHintView(new ColorPointHintView(context, Color.WHITE, Color.argb(0x88, 0xff, 0xff, 0xff)));
    }

    /** Milliseconds between two automatic page changes. */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        startPlay();
    }

    /** Milliseconds one page-change animation takes. */
    public void setAnimationDurtion(final int duration) {
        // ViewPager has no public setter for its scroll duration, so its Scroller is replaced by
        // one that always takes the given time.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Interpolator interpolator = new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            };
            field.set(viewPager, new Scroller(getContext(), interpolator) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            // Keeps ViewPager's own duration.
        }
    }

    /** Replaces the page indicator; hintView must be a View. */
    public void setHintView(HintView hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = (View) hint;
        if (hintView != null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView(hintView, params);
            refreshHint();
        }
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        refreshHint();
        startPlay();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Restarts the timer: the next page change comes one play delay from now. */
    private void startPlay() {
        handler.removeCallbacks(advance);
        if (getCount() > 1) {
            handler.postDelayed(advance, playDelay);
        }
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void refreshHint() {
        if (hintView instanceof HintView) {
            ((HintView) hintView).initView(getCount());
            ((HintView) hintView).setCurrent(viewPager.getCurrentItem());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
