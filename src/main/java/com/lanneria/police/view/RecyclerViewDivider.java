/*
 * Draws 1px dividers in a RecyclerView. getItemOffsets reserves one pixel on the right and/or
 * bottom of each item, and onDraw fills exactly those strips with the given colour. Both methods
 * decide the sides through drawRight and drawBottom, so the reserved space and the painted lines
 * match. A GridLayoutManager gets both lines whatever orientation was passed in.
 */
package com.lanneria.police.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 1px 分割线，颜色由调用方给出（颜色值，不是资源 id）。
 * 网格：每个条目下方和右侧各画一条线；线性列表：VERTICAL 画在下方，HORIZONTAL 画在右侧。
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private static final int DIVIDER_SIZE = 1;
    private final Paint mPaint;
    private final int mOrientation;

    public RecyclerViewDivider(Context context, int orientation, int dividerColor) {
        mOrientation = orientation;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean drawBottom(RecyclerView parent) {
        return parent.getLayoutManager() instanceof GridLayoutManager
                || mOrientation == LinearLayoutManager.VERTICAL;
    }

    private boolean drawRight(RecyclerView parent) {
        return parent.getLayoutManager() instanceof GridLayoutManager
                || mOrientation == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right and bottom sides are reserved, so the first row and first column get no
        // line on their top or left edges.
        outRect.set(0, 0, drawRight(parent) ? DIVIDER_SIZE : 0, drawBottom(parent) ? DIVIDER_SIZE : 0);
    }

    /**
     * onDraw paints before the children, so the lines show only in the reserved one-pixel gaps.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean bottom = drawBottom(parent);
        boolean right = drawRight(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The edges include the item's margins and its translation, so the lines follow items
            // while they animate.
            int left = child.getLeft() - params.leftMargin + Math.round(child.getTranslationX());
            int top = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
            int rightEdge = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            int bottomEdge = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            if (bottom) {
                // 下方横线，延长到右侧竖线的宽度，让交叉处没有缺口
                c.drawRect(left, bottomEdge, rightEdge + (right ? DIVIDER_SIZE : 0), bottomEdge + DIVIDER_SIZE, mPaint);
            }
            if (right) {
                // The vertical line runs from the top edge to the bottom edge; the corner below it
                // is covered by the extended horizontal line.
                c.drawRect(rightEdge, top, rightEdge + DIVIDER_SIZE, bottomEdge, mPaint);
            }
        }
    }
}
