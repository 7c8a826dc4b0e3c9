/*
 * Gives a rollviewpager one ImageView per BannerDataRep, using each item's getImg() as a drawable
 * resource id. setData swaps the list and notifies the pager. getCount returns 0 while the list is
 * null, so no page is asked for before data is set.
 */
package com.lanneria.police.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.lanneria.police.model.home.BannerDataRep;

import java.util.List;

/**
 * 首页轮播图: one full-size ImageView per local banner image
 */
public class HomeBannerAdapter extends StaticPagerAdapter {
    private Context mContext;
    private List<BannerDataRep> list;

    public HomeBannerAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<BannerDataRep> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // Each page fills its container, and FIT_XY stretches the image to that size without
        // keeping its aspect ratio.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // getImg() must be a drawable resource id, since it goes to setImageResource.
        imageView.setImageResource(list.get(position).getImg());
        return imageView;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return list != null ? list.size() : 0;
    }
}
