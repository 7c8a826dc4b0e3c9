/*
 * A 3x3 pattern lock drawn over a square grid. Touches are traced through the cells, each cell
 * that is hit joins the pattern once, and lifting the finger compares the pattern with the stored
 * answer. mSelected holds ids 1..9 in touch order, mChosen marks the taken indexes 0..8, and
 * mState plus the last touch point complete the state; reset clears all of it, and each
 * ACTION_DOWN calls reset first. finishGesture sets the result state and counts down mTryTimes on
 * a miss before calling the listener. All geometry comes from the measured size alone.
 */
package com.lanneria.police.view.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 九宫格手势密码。格子编号 1..9，从左到右、从上到下。
 * 滑动经过的格子按顺序选中（每格只选一次）并通过 onBlockSelected 通知；
 * 抬手时与 setAnswer 设置的答案比较，通过 onGestureEvent 通知结果；
 * 不匹配会消耗一次剩余次数，用完时回调 onUnmatchedExceedBoundary。
 * 画出的结果一直保留，直到调用 reset() 或开始下一次滑动。
 * 格子位置只由控件的测量尺寸决定（取内容区中的最大正方形）。
 */
public class GestureLockViewGroup extends RelativeLayout {
    /**
     * Cells per side; index i sits at row i / COUNT and column i % COUNT.
     */
    private static final int COUNT = 3;
    private static final int DEFAULT_SIZE_DP = 300;

    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#1E7FE0");
    private static final int COLOR_WRONG = Color.parseColor("#FF4444");

    /**
     * MATCHED and WRONG keep the finished pattern on screen; only DRAWING accepts MOVE and UP and
     * draws the segment that trails the finger.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAWING = 1;
    private static final int STATE_MATCHED = 2;
    private static final int STATE_WRONG = 3;

    /**
     * Ids are 1-based to match the answer, while mChosen holds the same cells 0-based so that
     * track can skip repeats without a search.
     */
    private final List<Integer> mSelected = new ArrayList<>();
    private final boolean[] mChosen = new boolean[COUNT * COUNT];
    private int mState = STATE_IDLE;
    private float mTouchX;
    private float mTouchY;

    /**
     * Stays null until setAnswer is called, and while it is null no pattern can match.
     */
    private int[] mAnswer;
    /**
     * Misses left. The count only decreases, and the limit callback fires when it reaches exactly
     * 0, so a start value of 0 or less never fires it.
     */
    private int mTryTimes = 5;
    private OnGestureLockViewListener mListener;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;

    public interface OnGestureLockViewListener {
        /**
         * 选中一个格子，cId 为 1..9
         */
        void onBlockSelected(int cId);

        /**
         * 一次手势结束，matched 表示是否与答案一致
         */
        void onGestureEvent(boolean matched);

        /**
         * 不匹配的次数用完
         */
        void onUnmatchedExceedBoundary();
    }

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setAnswer(int[] answer) {
        // A copy is kept, so later changes to the caller's array do not change the answer; ids are
        // 1-based, as in {1, 2, 3, 6, 9}.
        mAnswer = answer == null ? null : answer.clone();
    }

    /**
     * 设置允许的不匹配次数
     */
    public void setUnMatchExceedBoundary(int boundary) {
        // Replaces the remaining count, so calling this midway restarts the count of misses.
        mTryTimes = boundary;
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        mListener = listener;
    }

    /**
     * 清除已选格子和连线，恢复初始状态
     */
    public void reset() {
        // The answer and mTryTimes are left alone, so misses still count across resets.
        mSelected.clear();
        Arrays.fill(mChosen, false);
        mState = STATE_IDLE;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // 300dp is used for any side the parent leaves unspecified, for example 900px at density
        // 3.
        int defaultSize = (int) (DEFAULT_SIZE_DP * mDensity);
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = defaultSize;
        }
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = defaultSize;
        }
        // 未写死的一边取正方形
        int side = Math.min(width, height);
        // For example, AT_MOST 1080 wide with an UNSPECIFIED height at density 3 gives 900 tall,
        // so the view is 900x900. A side given EXACTLY keeps its size, and the grid is centred
        // inside it instead.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = side;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = side;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    // ---------------------------------------------------------------- 几何

    private float squareSide() {
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Padding larger than the view gives 0 here, which makes cellSize 0 and turns off hit
        // testing and drawing.
        return Math.max(0, Math.min(w, h));
    }

    private float cellSize() {
        return squareSide() / COUNT;
    }

    private float squareLeft() {
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Centres the square in the content area: 1000x700 content with no padding gives a 700
        // square that starts at x = 150.
        return getPaddingLeft() + (w - squareSide()) / 2f;
    }

    private float squareTop() {
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        return getPaddingTop() + (h - squareSide()) / 2f;
    }

    private float centerX(int index) {
        // Index 5 is row 1, column 2, so its centre lies 2.5 cells across and 1.5 cells down from
        // the square's corner.
        return squareLeft() + (index % COUNT + 0.5f) * cellSize();
    }

    private float centerY(int index) {
        return squareTop() + (index / COUNT + 0.5f) * cellSize();
    }

    private float circleRadius() {
        return cellSize() * 0.3f;
    }

    /**
     * 返回 (x, y) 所在格子的下标 0..8，不在任何格子的触摸范围内时返回 -1
     */
    private int hitCell(float x, float y) {
        float cell = cellSize();
        if (cell <= 0) {
            return -1;
        }
        // The hit radius of 0.4 cell is larger than the drawn 0.3 cell circle, so near misses
        // still count. Centres are a full cell apart, so at most one cell can match.
        float hitRadius = cell * 0.4f;
        for (int i = 0; i < COUNT * COUNT; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= hitRadius * hitRadius) {
                return i;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- 触摸

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag once it has started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                reset();
                mState = STATE_DRAWING;
                track(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_DRAWING) {
                    // Batched historical points are tracked too, so a fast swipe that crosses a
                    // cell between two MOVE events still selects it.
                    for (int h = 0; h < event.getHistorySize(); h++) {
                        track(event.getHistoricalX(h), event.getHistoricalY(h));
                    }
                    track(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mState == STATE_DRAWING) {
                    // The lift point can still add a last cell before the pattern is judged.
                    track(event.getX(), event.getY());
                    finishGesture();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without being judged and without using up a try.
                reset();
                break;
        }
        // Every event is consumed, including DOWN, so this view keeps receiving the rest of the
        // gesture.
        return true;
    }

    private void track(float x, float y) {
        mTouchX = x;
        mTouchY = y;
        int index = hitCell(x, y);
        // A cell that is crossed again is ignored, and cells between two hits are not filled in,
        // so a jump from 1 to 3 leaves out 2 unless the finger passes over it.
        if (index >= 0 && !mChosen[index]) {
            mChosen[index] = true;
            mSelected.add(index + 1);
            if (mListener != null) {
                mListener.onBlockSelected(index + 1);
            }
        }
        invalidate();
    }

    private void finishGesture() {
        // A touch that hit no cell goes back to idle with no callback and uses no try.
        if (mSelected.isEmpty()) {
            mState = STATE_IDLE;
            invalidate();
            return;
        }
        int[] selected = new int[mSelected.size()];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = mSelected.get(i);
        }
        // Order matters: {1, 2, 3} does not match an answer of {3, 2, 1}.
        boolean matched = mAnswer != null && Arrays.equals(selected, mAnswer);
        mState = matched ? STATE_MATCHED : STATE_WRONG;
        boolean exceed = false;
        if (!matched) {
            // With a limit of 5, the fifth miss takes the count to 0 and fires the limit callback;
            // later misses go negative and do not fire it again.
            mTryTimes--;
            exceed = mTryTimes == 0;
        }
        invalidate();
        // 回调里可能调用 reset()/setAnswer()，之后不再改动状态
        if (mListener != null) {
            // For the same gesture, onGestureEvent always runs before onUnmatchedExceedBoundary.
            mListener.onGestureEvent(matched);
            if (exceed) {
                mListener.onUnmatchedExceedBoundary();
            }
        }
    }

    // ---------------------------------------------------------------- 绘制

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the circles and the path appear on top of them.
        super.dispatchDraw(canvas);
        float cell = cellSize();
        if (cell <= 0) {
            return;
        }
        float radius = circleRadius();
        // Chosen cells and the path turn red only after a miss; while drawing and after a match
        // they use the selected blue.
        int activeColor = mState == STATE_WRONG ? COLOR_WRONG : COLOR_SELECTED;

        for (int i = 0; i < COUNT * COUNT; i++) {
            float cx = centerX(i);
            float cy = centerY(i);
            if (mChosen[i]) {
                // 浅色底 + 外圈 + 实心圆点
                mCirclePaint.setStyle(Paint.Style.FILL);
                mCirclePaint.setColor(activeColor);
                // The alpha is set after setColor because setColor also replaces the alpha; 0x33
                // gives the pale fill, and 0xFF then gives the solid dot.
                mCirclePaint.setAlpha(0x33);
                canvas.drawCircle(cx, cy, radius, mCirclePaint);
                mCirclePaint.setAlpha(0xFF);
                canvas.drawCircle(cx, cy, radius * 0.35f, mCirclePaint);
                mCirclePaint.setStyle(Paint.Style.STROKE);
                mCirclePaint.setStrokeWidth(2 * mDensity);
                canvas.drawCircle(cx, cy, radius, mCirclePaint);
            } else {
                mCirclePaint.setStyle(Paint.Style.STROKE);
                mCirclePaint.setStrokeWidth(1.5f * mDensity);
                mCirclePaint.setColor(COLOR_NORMAL);
                canvas.drawCircle(cx, cy, radius, mCirclePaint);
            }
        }

        if (mSelected.isEmpty()) {
            return;
        }
        mPath.reset();
        for (int i = 0; i < mSelected.size(); i++) {
            // Ids in mSelected are 1-based, so 1 is subtracted to get the cell index.
            int index = mSelected.get(i) - 1;
            if (i == 0) {
                mPath.moveTo(centerX(index), centerY(index));
            } else {
                mPath.lineTo(centerX(index), centerY(index));
            }
        }
        if (mState == STATE_DRAWING) {
            // 跟随手指的那一段
            mPath.lineTo(mTouchX, mTouchY);
        }
        mPathPaint.setColor(activeColor);
        // As with the circles, the alpha is set after the colour; 0xAA leaves the line partly
        // see-through.
        mPathPaint.setAlpha(0xAA);
        mPathPaint.setStrokeWidth(3 * mDensity);
        canvas.drawPath(mPath, mPathPaint);
    }
}
