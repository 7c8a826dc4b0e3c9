/*
 * Generic single-layout RecyclerView adapter: every row is inflated from layoutId, and the
 * callback's convert fills it with the item at that position.
 */
package com.lanneria.police.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 *  RecyclerView adapter
 */
public  class  CommonRecyAdapter<T> extends RecyclerView.Adapter<RecyClerViewHolder> {
    private Context mContext;
    private int layoutId;
    private List<T> datas = new ArrayList<>();
    CommonRecyAdapterInterface< T> commonAdapterInterface;
    public CommonRecyAdapter(Context context, int layoutId,CommonRecyAdapterInterface<T> commonAdapterInterface) {
        mContext = context;
        this.layoutId = layoutId;
        this.commonAdapterInterface= commonAdapterInterface;
    }

    /**
     * Holds the given list object itself; null is allowed and shows no rows.
     */
    public void setData(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyClerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyClerViewHolder(mContext, LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public long getItemId(int position) {

        // The position serves as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyClerViewHolder holder, int position) {
        // All row content comes from the callback; the adapter sets nothing on the holder itself.
        commonAdapterInterface.convert(mContext,holder, datas.get(position), position);

    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }
}
