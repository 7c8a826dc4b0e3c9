/*
 * Item offsets for a vertical list. Every item gets space on its left, right and bottom, and only
 * the first item gets space on top, so neighbours are exactly one space apart.
 */
package com.lanneria.police.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向列表的条目间距（px）：左、右、下各留 space，第一条上方也留 space。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        } else {
            // An item with no adapter position is not 0 either, so it also gets no top space.
            outRect.top = 0;
        }
    }
}
