/*
 * Shows a list of administrative approval items fetched from the server, filtered by one of two
 * categories chosen with a radio group. init wires the views, the category listener, the list
 * adapter and the pull-to-refresh layout, then sends the first request. Each category change or
 * pull refresh posts the current type again. The response arrives in success, which stops the
 * refresh animation, parses the list and switches between the list and an empty-state image.
 * Tapping a row opens a guide detail screen with that item's id and name.
 */
package com.lanneria.police.activity.home_top;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanneria.police.R;
import com.lanneria.police.activity.home_entry_and_exit.EntryExitGuideDetailActivity;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.top.AppRovalListResp;
import com.lanneria.police.model.top.AppRovalResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.JsonUtils;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApprovalActivity extends BaseActivity {


    /**
     * Category sent as the "type" request parameter. It starts at "1", so the first request from
     * init uses it, and only the radio listener replaces it, just before it refetches.
     */
    String type = "1";


    RadioGroup rg_police;
    RadioButton rb1_police;
    RadioButton rb2_police;

    RecyclerView rv_police;
    CommonRecyAdapter<AppRovalListResp> commonRecyAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    ImageView iv_nodata;

    private SHSwipeRefreshLayout swipeRefreshLayout;



    @Override
    protected int setContentView() {
        return R.layout.activity_approval;
    }

    @Override
    protected void init() {
        titleAdapter("行政审批", true, false);

        rg_police = findViewById(R.id.rg_police);
        rb1_police = findViewById(R.id.rb1_police);
        rb2_police = findViewById(R.id.rb2_police);
        rv_police = findViewById(R.id.rv_police);

        iv_nodata = findViewById(R.id.iv_nodata);


        mLayoutManager = new LinearLayoutManager(ApprovalActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_police.setLayoutManager(mLayoutManager);


        // Both branches swap the text colours so the checked button shows white text and the other
        // shows black. Any other id leaves type unchanged but still triggers a refetch.
        rg_police.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1_police:
                        rb1_police.setTextColor(getResources().getColor(R.color.white));
                        rb2_police.setTextColor(getResources().getColor(R.color.black));
                        type = "1";
                        break;
                    case R.id.rb2_police:
                        rb1_police.setTextColor(getResources().getColor(R.color.black));
                        rb2_police.setTextColor(getResources().getColor(R.color.white));
                        type = "2";

                        break;
                }

                getData();
            }
        });

        // Each row shows getSxmc as its content text and getMc in the time slot. The click
        // listener is set again on every bind, so it always captures the item currently bound to
        // that row.
        commonRecyAdapter = new CommonRecyAdapter<AppRovalListResp>(ApprovalActivity.this, R.layout.adapter_approval, new CommonRecyAdapterInterface<AppRovalListResp>() {
            @Override
            public void convert(Context context, RecyClerViewHolder holder, AppRovalListResp appRovalListResp, int position) {
                holder.setText(R.id.tv_content, appRovalListResp.getSxmc());
                holder.setText(R.id.tv_time, appRovalListResp.getMc());

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", appRovalListResp.getId());
                        bundle.putString("name", appRovalListResp.getSxmc());
                        // The title is fixed here rather than taken from the item, so every row
                        // opens the detail screen under the same heading.
                        bundle.putString("title", "行政审批");
                        startActivity(EntryExitGuideDetailActivity.class, bundle);
                    }
                });
            }
        });
        rv_police.setAdapter(commonRecyAdapter);

        // Must run before getData, because success and fail call finishRefresh on
        // swipeRefreshLayout, which is only assigned in initSwipeRefreshLayout.
        initSwipeRefreshLayout();

        getData();

    }

    private void initSwipeRefreshLayout() {

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        //关闭上拉加载功能
        swipeRefreshLayout.setLoadmoreEnable(false);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onRefreshPulStateChange(float percent, int pullState) {
                // Each known pull state replaces the header label; any other value leaves the
                // previous text in place.
                switch (pullState) {
                    case 1:
                        swipeRefreshLayout.setRefreshViewText("下拉刷新");
                        break;
                    case 2:
                        swipeRefreshLayout.setRefreshViewText("松开刷新");
                        break;
                    case 3:
                        swipeRefreshLayout.setRefreshViewText("正在刷新");
                        break;
                }
            }

            @Override
            public void onLoadmorePullStateChange(float percent, int state) {

            }
        });
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        // The same path is passed to the callback and used as the request address. The response
        // comes back through success or fail below.
        CSHttp.getInstance().execPostNetReq(new HttpCallBack(ApprovalActivity.this, "/comprehensive/administrativeApprovalList"), map, "/comprehensive/administrativeApprovalList");
    }


    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        swipeRefreshLayout.finishRefresh();
        // If the data is missing, or cannot be parsed into AppRovalResp, nothing on screen changes
        // apart from the stopped refresh.
        if (model.getData() != null) {
            AppRovalResp appRovalResp = JsonUtils.jsonStringToEntity(model.getData().toString(), AppRovalResp.class);
            if (appRovalResp != null) {
                List<AppRovalListResp> list = appRovalResp.getList();
                // A null or empty list hides the whole refresh layout. Pulling to refresh is then
                // unavailable until a radio change brings back a non-empty list.
                if (list == null || list.size() == 0) {
                    iv_nodata.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                } else {
                    iv_nodata.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                // Runs in both branches, so an empty result also clears the rows left from the
                // previous category.
                commonRecyAdapter.setData(list);
            }
        }

    }

    @Override
    public void fail(Bean model, String tag) {
        super.fail(model, tag);
        // Only the refresh animation is stopped; the list shown before and the empty-state
        // visibility stay as they were.
        swipeRefreshLayout.finishRefresh();
    }

}
