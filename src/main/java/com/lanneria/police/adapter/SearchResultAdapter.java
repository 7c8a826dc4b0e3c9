/*
 * RecyclerView adapter that shows search results in two row layouts, chosen per item by its
 * isVertical flag. getItemViewType turns that flag into an ITEM_TYPE ordinal, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills title and content the same way for both
 * holder types. setData swaps in a whole list and redraws every row.
 */
package com.lanneria.police.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.model.common.SearchRsultBean;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SearchRsultBean> searchRsultBeans = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;

    public SearchResultAdapter(Context c) {
        layoutInflater = LayoutInflater.from(c);
    }

    /**
     * Keeps the caller's list object itself; passing null makes getItemCount report zero rows.
     */
    public void setData(List<SearchRsultBean> searchRsultBeans) {
        this.searchRsultBeans = searchRsultBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return searchRsultBeans != null ? searchRsultBeans.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose isVertical is true gives 0, any other gives 1; onCreateViewHolder
        // compares against the same ordinal to pick the layout.
        return searchRsultBeans.get(position).isVertical() ? ITEM_TYPE.VERTICAL.ordinal() : ITEM_TYPE.HORIZONTAL.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_TYPE.VERTICAL.ordinal() ? new VerticalHolder(layoutInflater.inflate(R.layout.adapter_search_result_vertical, parent, false)) : new HorizontalHolder(layoutInflater.inflate(R.layout.adapter_search_result_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holders differ only in their inflated layout; both layouts must contain tv_title and
        // tv_content ids.
        if (holder instanceof VerticalHolder) {
            ((VerticalHolder) holder).tv_title.setText(searchRsultBeans.get(position).getTitle());
            ((VerticalHolder) holder).tv_content.setText(searchRsultBeans.get(position).getContent());
        } else if (holder instanceof HorizontalHolder) {
            ((HorizontalHolder) holder).tv_title.setText(searchRsultBeans.get(position).getTitle());
            ((HorizontalHolder) holder).tv_content.setText(searchRsultBeans.get(position).getContent());
        }
    }

    public static class VerticalHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_content;

        public VerticalHolder(View v) {
            super(v);
            tv_title = v.findViewById(R.id.tv_title);
            tv_content = v.findViewById(R.id.tv_content);


        }
    }

    public static class HorizontalHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_content;

        public HorizontalHolder(View v) {
            super(v);
            tv_title = v.findViewById(R.id.tv_title);
            tv_content = v.findViewById(R.id.tv_content);


        }
    }

    /**
     * Only the ordinals are used, as RecyclerView view type numbers, and both sides read them from
     * here, so reordering stays consistent.
     */
    public enum ITEM_TYPE {
        VERTICAL, HORIZONTAL
    }
}
