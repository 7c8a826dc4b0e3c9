/*
 * Holds one row view and remembers each child found by findViewById in a SparseArray keyed by view
 * id. The setters look views up through getView and return the holder, so calls can be chained.
 */
package com.lanneria.police.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * RecyclerView 通用 ViewHolder; child views are looked up once and cached by id.
 */
public class RecyClerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;

    public RecyClerViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(int viewId) {
        // A hit returns the cached view without searching the row's tree again.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // An id that is not found caches null, and get returns null for it, so the next call
            // searches again.
            mViews.put(viewId, view);
        }
        // The cast is unchecked; a view of another type fails with ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public RecyClerViewHolder setText(int viewId, String text) {
        // The id must belong to a TextView; a missing id makes tv null and setText throws.
        TextView tv = getView(viewId);
        tv.setText(text);
        // Returning this allows chains such as setText(a, "x").setImageResource(b, r).
        return this;
    }

    public RecyClerViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public RecyClerViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }
}
