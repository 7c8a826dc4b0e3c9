/*
 * Shows a list of points fetched from the server, and opens a further activity with the point that
 * is tapped. init sets the title and adapter, then posts an empty form to pointsPath(). success
 * parses the reply's data into ElectronicMapRes, and showList switches between the list and the
 * no-data image. The path also serves as the callback tag, so a subclass that overrides
 * pointsPath() is answered by its own reply only.
 */
package com.lanneria.police.activity.home_top;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.top.ElectronicMapListRes;
import com.lanneria.police.model.top.ElectronicMapRes;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.net.HttpConstant;
import com.lanneria.police.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 电子地图：先列出各个地点，点击后在 ElectronicBaiduMapActivity 中按地址定位。
 * 子类只需改 pointsPath() 和 pageTitle() 就能列出另一类地点（见 MapPointActivity）。
 */
public class ElectronicMapActivity extends BaseActivity {
    RecyclerView rv_police;
    ImageView iv_nodata;
    /**
     * Built once in init; showList replaces its data on each reply.
     */
    CommonRecyAdapter<ElectronicMapListRes> commonRecyAdapter;

    @Override
    protected int setContentView() {
        // The layout must contain rv_police and iv_nodata, or findViewById returns null and init
        // fails on first use.
        return R.layout.activity_mycar;
    }

    /**
     * 地点列表的接口路径，同时作为回调的 tag
     */
    protected String pointsPath() {
        return HttpConstant.MAP_COORDINATES;
    }

    protected String pageTitle() {
        return "电子地图";
    }

    @Override
    protected void init() {
        // The back button is shown and closes the page; the right button stays hidden.
        titleAdapter(pageTitle(), true, false);
        rv_police = findViewById(R.id.rv_police);
        iv_nodata = findViewById(R.id.iv_nodata);

        rv_police.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_police.setItemAnimator(new DefaultItemAnimator());
        // Each row inflates adapter_information_disclosure and fills only its tv_content.
        commonRecyAdapter = new CommonRecyAdapter<ElectronicMapListRes>(this, R.layout.adapter_information_disclosure, new CommonRecyAdapterInterface<ElectronicMapListRes>() {
            @Override
            public void convert(Context context, RecyClerViewHolder holder, final ElectronicMapListRes item, int position) {
                // 有名称时名称在上、地址在下；没有名称只显示地址
                String address = item.getLXDZ() == null ? "" : item.getLXDZ();
                // TextUtils.isEmpty treats null and "" alike. Example: MC "Station" and LXDZ null
                // give "Station\n", so the second line is empty.
                if (TextUtils.isEmpty(item.getMC())) {
                    holder.setText(R.id.tv_content, address);
                } else {
                    holder.setText(R.id.tv_content, item.getMC() + "\n" + address);
                }

                // The listener is set again on every bind, so a recycled row always opens the item
                // it shows now; item is final for that reason.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The item is Serializable so it fits in the Bundle, and BaseActivity
                        // sends the whole bundle under the "value" extra.
                        bundle.putSerializable("ElectronicMapListRes", item);
                        startActivity(ElectronicBaiduMapActivity.class, bundle);
                    }
                });
            }
        });
        rv_police.setAdapter(commonRecyAdapter);
        getPoints();
    }

    private void getPoints() {
        // The same pointsPath() value is the request path and the callback tag, and the form has
        // no fields.
        CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, pointsPath()), new HashMap<String, String>(), pointsPath());
    }

    private void showList(List<ElectronicMapListRes> list) {
        // A null list and an empty list both show the no-data image; setData still gets the list
        // as it is, null included.
        if (list == null || list.size() == 0) {
            iv_nodata.setVisibility(View.VISIBLE);
            rv_police.setVisibility(View.GONE);
        } else {
            iv_nodata.setVisibility(View.GONE);
            rv_police.setVisibility(View.VISIBLE);
        }
        commonRecyAdapter.setData(list);
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // Replies with any other tag are ignored.
        if (pointsPath().equals(tag)) {
            ElectronicMapRes res = null;
            // getData() returns null both for a missing data field and for JSON null, so res stays
            // null and the empty view shows.
            if (model.getData() != null) {
                // toString() on the JsonElement gives JSON text again, which JsonUtils parses into
                // the typed reply.
                res = JsonUtils.jsonStringToEntity(model.getData().toString(), ElectronicMapRes.class);
            }
            showList(res == null ? null : res.getList());
        }
    }
}
