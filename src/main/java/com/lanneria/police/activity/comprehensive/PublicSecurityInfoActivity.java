/*
 * Lists news items of a single fixed list id page by page, with pull-down refresh and pull-up
 * load-more, and opens a tapped row in WebViewActivity. init wires the RecyclerView, the adapter
 * and the refresh listener, then issues the first request through getData. Results arrive in
 * success or fail, matched by the tag string given to HttpCallBack. The page counter ties these
 * together: the listener sets or increments it, getData sends it, success decides from it whether
 * to clear the list and whether to allow more loading, and fail reverts it. allDataList
 * accumulates every loaded page and is given whole to the adapter each time.
 */
package com.lanneria.police.activity.comprehensive;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.activity.main.WebViewActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.ItemBean;
import com.lanneria.police.model.news.NewsListResp;
import com.lanneria.police.model.news.NewsResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.DateUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.view.SpacesItemDecoration;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicSecurityInfoActivity extends BaseActivity {

    RecyclerView rv_police;
    List<ItemBean> list = new ArrayList<>();

    private SHSwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView.LayoutManager mLayoutManager;
    CommonRecyAdapter<NewsListResp> commonRecyAdapter;
    List<NewsListResp> allDataList = new ArrayList<>();

    ImageView iv_nodata;

    private int page = 1;
    private int maxPage, maxSize;
    /**
     * Shown in the title bar and reused as the action bar title of the detail screen.
     */
    private String title = "治安信息通用列表";
    /**
     * Passed as lmdm in every request, so the list only ever contains this one id's items.
     */
    private String type = "7b2c8fd6-22da-4e95-9073-651fa1490c2f";

    @Override
    protected int setContentView() {
        return R.layout.activity_public_security;
    }

    @Override
    protected void init() {
        titleAdapter(title, true, false);
        rv_police = findViewById(R.id.rv_police);
        iv_nodata = findViewById(R.id.iv_nodata);
        initSwipeRefreshLayout();
        mLayoutManager = new LinearLayoutManager(PublicSecurityInfoActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_police.setLayoutManager(mLayoutManager);
        rv_police.addItemDecoration(new SpacesItemDecoration(5));
        commonRecyAdapter = new CommonRecyAdapter<NewsListResp>(this, R.layout.adapter_public_security,
                new CommonRecyAdapterInterface<NewsListResp>() {
                    @Override
                    public void convert(Context context, RecyClerViewHolder holder, final NewsListResp newsListResp, int pos) {
                        holder.setText(R.id.tv_content, newsListResp.getBt());
                        holder.setText(R.id.tv_time, DateUtil.formatTime(newsListResp.getFbsj()));

                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the title, the formatted publish time and the body to
                                // WebViewActivity under these keys, with this screen's title for
                                // its action bar.
                                Bundle bundle = new Bundle();
                                bundle.putString("title", newsListResp.getBt());
                                bundle.putString("action_bar_title", title);
                                bundle.putString("time", DateUtil.formatTime(newsListResp.getFbsj()));
                                bundle.putString("content", newsListResp.getGjnr());
                                startActivity(WebViewActivity.class, bundle);
                            }
                        });

                    }
                });

        rv_police.setAdapter(commonRecyAdapter);

        // Requested only after commonRecyAdapter is set, since success pushes the loaded rows into
        // it directly.
        getData(type);
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initSwipeRefreshLayout() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        View loadmoreView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
        // Held as a final local so the anonymous load-more callback can update the footer text as
        // the pull state changes.
        final TextView textView = loadmoreView.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(loadmoreView);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1. success clears allDataList when page is 1, so the
                // old rows are dropped rather than duplicated.
                page = 1;
                getData(type);
            }

            @Override
            public void onLoading() {
                // Incremented before the request rather than on success. fail decrements it again,
                // so page always names the last page asked for.
                page++;
                getData(type);
            }

            @Override
            public void onRefreshPulStateChange(float percent, int pullState) {
                switch (pullState) {
                    case SHSwipeRefreshLayout.NOT_OVER_TRIGGER_POINT:
                        swipeRefreshLayout.setRefreshViewText("下拉刷新");
                        break;
                    case SHSwipeRefreshLayout.OVER_TRIGGER_POINT:
                        swipeRefreshLayout.setRefreshViewText("松开刷新");
                        break;
                    case SHSwipeRefreshLayout.START:
                        swipeRefreshLayout.setRefreshViewText("正在刷新");
                        break;
                }
            }

            @Override
            public void onLoadmorePullStateChange(float percent, int pullState) {
                switch (pullState) {
                    case SHSwipeRefreshLayout.NOT_OVER_TRIGGER_POINT:
                        textView.setText("上拉加载");
                        break;
                    case SHSwipeRefreshLayout.OVER_TRIGGER_POINT:
                        textView.setText("松开加载");
                        break;
                    case SHSwipeRefreshLayout.START:
                        textView.setText("正在加载...");
                        break;
                }

            }
        });
    }

    /**
     * 获取列表
     */
    private void getData(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("lmdm", type);
        params.put("isPic", "0");
        params.put("page", "" + page);
        params.put("size", Constants.COUNT);
        CSHttp.getInstance().execPostNetReq(new HttpCallBack(PublicSecurityInfoActivity.this, "/api/news/newsList"), params, "/api/news/newsList");
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // Both the refresh and the load-more indicators are stopped, as the response carries no
        // sign of which gesture started it.
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();
        if ("/api/news/newsList".equals(tag)) {

            NewsResp bean = JsonUtils.jsonStringToEntity(model.getData().toString(), NewsResp.class);
            if (bean != null) {
                maxPage = bean.getMaxPage();
                maxSize = bean.getMaxSize();

                if (page == 1) {
                    allDataList.clear();
                }
                // Example: if maxPage is 4, loading pages 1 to 3 leaves load-more enabled and
                // loading page 4 disables it. A maxPage of 0 disables it after page 1.
                if (page >= maxPage) {
                    swipeRefreshLayout.setLoadmoreEnable(false);
                } else {
                    swipeRefreshLayout.setLoadmoreEnable(true);
                }

                allDataList.addAll(bean.getList());
                // Only an empty first page shows the no-data image and hides the list. Later empty
                // pages keep the rows already loaded.
                if (page == 1 && allDataList.size() == 0) {
                    iv_nodata.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                } else {
                    iv_nodata.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                commonRecyAdapter.setData(allDataList);
            }

        }
    }


    @Override
    public void fail(Bean model, String tag) {
        super.fail(model, tag);
        // Reverts the increment from onLoading so the next load-more retries the same page. For
        // example, a failed load of page 2 returns page to 1, and pulling again asks for 2. Page 1
        // is never lowered.
        if (page > 1) {
            page--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadmore();

    }
}
