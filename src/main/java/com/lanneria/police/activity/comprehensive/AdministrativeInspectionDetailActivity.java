/*
 * Shows a vertical list of administrative inspection records for one id taken from the launching
 * intent. init sets up the RecyclerView and its adapter. Only when the intent has extras does it
 * read the "value" string and post it as "id" to the inspection list path. The reply arrives in
 * success, which parses the data into an XzjcDetailResp and gives its list to the adapter. Tapping
 * a row opens InspectionDetailActivity with that row's id, and that screen reads its own id from
 * the same "value" extra.
 */
package com.lanneria.police.activity.comprehensive;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.ItemBean;
import com.lanneria.police.model.comprehensive.XzjcDetailListResp;
import com.lanneria.police.model.comprehensive.XzjcDetailResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行政检查
 */
public class AdministrativeInspectionDetailActivity extends BaseActivity {
    RecyclerView rv_police;
    private RecyclerView.LayoutManager mLayoutManager;
    List<ItemBean> list = new ArrayList<>();
    /**
     * Bound to XzjcDetailListResp rows and empty until success supplies the parsed list.
     */
    CommonRecyAdapter<XzjcDetailListResp> commonRecyAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_police_information_detail;
    }

    @Override
    protected void init() {
        titleAdapter("行政检查", true, false);
        rv_police = findViewById(R.id.rv_police);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_police.setLayoutManager(mLayoutManager);
        rv_police.addItemDecoration(new SpacesItemDecoration(5));
        // Each row shows the inspected unit and the inspection time. The click listener is set
        // again on every bind, which replaces the listener a recycled view held for its previous
        // row.
        commonRecyAdapter = new CommonRecyAdapter<XzjcDetailListResp>(this, R.layout.adapter_public_security, new CommonRecyAdapterInterface<XzjcDetailListResp>() {
            @Override
            public void convert(Context context, RecyClerViewHolder holder, XzjcDetailListResp xzjcDetailListResp, int position) {
                holder.setText(R.id.tv_content, xzjcDetailListResp.getBjcdw());
                holder.setText(R.id.tv_time, xzjcDetailListResp.getJcsj());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes only the row's id; the detail screen fetches the full record
                        // itself.
                        startActivity(InspectionDetailActivity.class,xzjcDetailListResp.getId());
                    }
                });
            }
        });
        rv_police.setAdapter(commonRecyAdapter);
        // Without extras no request is sent and the list stays empty.
        if(getIntent().getExtras()!=null){
            String id=getIntent().getExtras().getString("value");
            getData(id);
        }
    }

    /**
     * 获取行政检查列表
     */
    private void getData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/comprehensive/AdministrativeInspection"), map, "/comprehensive/AdministrativeInspection");
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        if (model.getData() != null) {
            // The data object is turned into text and parsed again as JSON. If parsing fails or
            // the list is missing, the adapter keeps whatever rows it already has.
            XzjcDetailResp xzjcDetailResp = JsonUtils.jsonStringToEntity(model.getData().toString(), XzjcDetailResp.class);
            if (xzjcDetailResp != null && xzjcDetailResp.getList()!=null) {
                commonRecyAdapter.setData(xzjcDetailResp.getList());
            }
        }
    }
}
