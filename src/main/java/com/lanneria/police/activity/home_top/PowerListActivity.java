/*
 * Shows a paged list of items from /api/news/newsList for one of two column codes, chosen with a
 * radio group. init binds the views, the radio listener, the swipe layout and the row adapter,
 * then loads page 1. Tab switches, pull-to-refresh and load-more each set the shared page field
 * first and then call getData with the current type. Replies come back through the success and
 * fail overrides keyed by URL: success either replaces or extends allDataList, turns load-more on
 * or off against maxPage and swaps the list for the empty image. Tapping a row opens
 * WebViewActivity with the current tab title and that item's fields.
 */
package com.lanneria.police.activity.home_top;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.activity.main.WebViewActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.news.NewsListResp;
import com.lanneria.police.model.news.NewsResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.DateUtil;
import com.lanneria.police.utils.JsonUtils;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 权责清单列表
 * */
public class PowerListActivity extends BaseActivity {

    RadioGroup rg_police;
    RadioButton rb1_police,rb3_police;
    RecyclerView rv_police;
    ImageView iv_nodata;
    CommonRecyAdapter<NewsListResp> commonRecyAdapter;
    /**
     * Holds rows across pages; it is cleared only when a page-1 reply arrives, so later pages are
     * appended to what is already here.
     */
    List<NewsListResp> allDataList=new ArrayList<>();
    /**
     * Page sent with the next request; callers set it before getData, and fail steps it back after
     * a failed load-more.
     */
    private int page = 1;
    /**
     * Tab label handed to the detail screen as its action bar title; it changes together with type
     * on a tab switch.
     */
    private String title="权力义务";
    private String type="78b095e2-2aac-473d-9eb8-e8afa03d15a2";//78b095e2-2aac-473d-9eb8-e8afa03d15a2 - 权力义务；7194ab22-f16b-4fe0-b065-4beab48e5f8a - 执法依据
    private RecyclerView.LayoutManager mLayoutManager;
    private SHSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page count from the last reply; success compares page with it to decide whether load-more
     * stays enabled.
     */
    private int maxPage;
    private int maxSize;

    @Override
    protected int setContentView() {
        return R.layout.activity_power_list;
    }

    @Override
    protected void init() {
        titleAdapter("权责清单", true,false);

        rg_police = findViewById(R.id.rg_police);
        rb1_police = findViewById(R.id.rb1_police);
        rb3_police = findViewById(R.id.rb3_police);
        rv_police = findViewById(R.id.rv_police);
        iv_nodata = findViewById(R.id.iv_nodata);

        initSwipeRefreshLayout();
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_police.setLayoutManager(mLayoutManager);

        // Each branch resets page to 1, so the reply clears the previous tab's rows instead of
        // appending to them.
        rg_police.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1_police:
                        rb1_police.setTextColor(getResources().getColor(R.color.white));
                        rb3_police.setTextColor(getResources().getColor(R.color.black));
                        title="权力义务";
                        type="78b095e2-2aac-473d-9eb8-e8afa03d15a2";
                        page=1;
                        getData(type);
                        break;
                    case R.id.rb3_police:
                        rb1_police.setTextColor(getResources().getColor(R.color.black));
                        rb3_police.setTextColor(getResources().getColor(R.color.white));
                        title="执法依据";
                        type="7194ab22-f16b-4fe0-b065-4beab48e5f8a";
                        page=1;
                        getData(type);
                        break;
                }
            }
        });

        // Each row shows bt as its text and fbsj formatted by DateUtil.formatTime as its time.
        commonRecyAdapter=new CommonRecyAdapter<NewsListResp>(this, R.layout.adapter_item, new CommonRecyAdapterInterface<NewsListResp>() {
            @Override
            public void convert(Context context, RecyClerViewHolder holder, NewsListResp newsListResp, int position) {
                holder.setText(R.id.tv_content,newsListResp.getBt());
                holder.setText(R.id.tv_time, DateUtil.formatTime(newsListResp.getFbsj()));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        // title is read when the row is tapped, so it matches whichever tab is
                        // selected at that moment.
                        bundle.putString("action_bar_title",title);
                        bundle.putString("title",newsListResp.getBt());
                        bundle.putString("time",DateUtil.formatTime(newsListResp.getFbsj()));
                        bundle.putString("content",newsListResp.getGjnr());
                        startActivity(WebViewActivity.class, bundle);
                    }
                });
            }
        });
        rv_police.setAdapter(commonRecyAdapter);

        // First request: page 1 of the type set in the field initializer.
        getData(type);
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // The footer's title TextView is held in a final local so the load-more state callback
        // below can change its text.
        View footView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view,null);
        final TextView textView = footView.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(footView);

        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;              //下拉刷新
                getData(type);
            }

            @Override
            public void onLoading() {
                // Advances page before requesting it; if the request fails, fail decrements it
                // again so the next pull asks for the same page.
                page = page + 1;   //加载更多
                getData(type);
            }

            @Override
            public void onRefreshPulStateChange(float percent, int state) {
                // States 1, 2 and 3 select the pull, release and refreshing labels; any other
                // state leaves the text as it is.
                switch (state){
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
                switch (state){
                    case 1:
                        textView.setText("上拉加载");
                        break;
                    case 2:
                        textView.setText("松开加载");
                        break;
                    case 3:
                        textView.setText("正在加载...");
                        break;
                }
            }
        });
    }

    /**
     * The page field and Constants.COUNT go out as page and size, with isPic fixed to "0". The
     * path is passed both as the callback tag and as the request path, and the tag comes back as
     * url in success and fail.
     */
    private void getData(String lmdm) {
        Map<String, String> params = new HashMap<>();
        params.put("lmdm", lmdm);
        params.put("isPic", "0");
        params.put("page", page + "");
        params.put("size", Constants.COUNT);
        CSHttp.getInstance().execPostNetReq(new HttpCallBack(this,"/api/news/newsList"), params, "/api/news/newsList");
    }

    @Override
    public void success(Bean model, String url) {
        super.success(model, url);
        if (model.getData() != null) {
            if ("/api/news/newsList".equals(url)) {
                // Both indicators are stopped, whichever of refresh or load-more started the
                // request.
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadmore();

                NewsResp newsResp= JsonUtils.jsonStringToEntity(model.getData().toString(), NewsResp.class);
                    if (newsResp !=null) {
                        maxPage = newsResp.getMaxPage();
                        maxSize = newsResp.getMaxSize();
                        // page is read when the reply arrives. For example, after three pages are
                        // loaded, a refresh sets page to 1, so the list is cleared and holds only
                        // the new first page.
                        if (page==1) allDataList.clear();
                        // With maxPage 3, replies for pages 1 and 2 keep load-more on and the
                        // reply for page 3 turns it off.
                        if (page >= maxPage) {
                            swipeRefreshLayout.setLoadmoreEnable(false);
                        } else {
                            swipeRefreshLayout.setLoadmoreEnable(true);
                        }
                        allDataList.addAll(newsResp.getList());

                        // The empty image replaces the list only when a first-page reply leaves no
                        // rows.
                        if (page==1&&allDataList.size() == 0){
                            iv_nodata.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        }else {
                            iv_nodata.setVisibility(View.GONE);
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                        }

                        // The adapter gets the same list instance each time, now holding all
                        // accumulated rows.
                        commonRecyAdapter.setData(allDataList);
                    }
            }
        }

    }

    @Override
    public void fail(Bean model, String url) {
        super.fail(model, url);
        // For example, a failed load of page 3 sets page back to 2, and the next load-more asks
        // for 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();
    }
}
