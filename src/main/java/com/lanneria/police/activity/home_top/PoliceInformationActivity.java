/*
 * Shows a paged news list filtered by one of three tabs and opens a web-view detail screen for the
 * tapped item. Each tab sets a display title, a column code and page 1, then calls getData.
 * Pull-down refresh resets to page 1, and pull-up load-more moves to the next page. success clears
 * allDataList on page-1 replies, appends the new rows, and enables load-more only while page is
 * below maxPage. fail stops both indicators and steps a load-more page back, so the same page is
 * requested again.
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
 * 警务信息
 */
public class PoliceInformationActivity extends BaseActivity {
	@Override
	protected int setContentView() {
		return R.layout.activity_police_information;
	}

	RadioGroup rg_police;
	RadioButton rb1_police;
	RadioButton rb2_police;
	RadioButton rb3_police;
	RecyclerView rv_police;
	ImageView iv_nodata;
	CommonRecyAdapter<NewsListResp> commonRecyAdapter;
	/**
	 * Collects rows across the pages of the current tab; the adapter is always given this whole
	 * list.
	 */
	List<NewsListResp> allDataList = new ArrayList<>();

	/**
	 * Page to request, counting from 1. Every tab change and refresh resets it to 1, and each
	 * load-more adds 1.
	 */
	private int page = 1;
	/**
	 * Last page reported by the server, compared with page after each reply.
	 */
	private int maxPage;
	private int maxSize;
	/**
	 * Column code sent as lmdm. Its start value equals the first tab's, so the load in init
	 * fetches the same column as that tab.
	 */
	private String type =  "1362e9db-4742-4563-b8fe-b77f45d375d6";
	private SHSwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Action-bar title handed to the detail screen. Until a tab is checked it keeps this start
	 * value, which differs from the first tab's title.
	 */
	String title = "警务信息";

	@Override
	protected void init() {
		titleAdapter("警务信息", true,false);
		rg_police = findViewById(R.id.rg_police);
		rb1_police = findViewById(R.id.rb1_police);
		rb2_police = findViewById(R.id.rb2_police);
		rb3_police = findViewById(R.id.rb3_police);
		rv_police = findViewById(R.id.rv_police);
		iv_nodata = findViewById(R.id.iv_nodata);
		initSwipeRefreshLayout();
		rv_police.setLayoutManager(new LinearLayoutManager(this));
		rg_police.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each case colors the checked button white and the others black, then reloads
				// from page 1. allDataList is cleared only when that page-1 reply arrives, so the
				// earlier rows stay on screen until then.
				switch (checkedId){
					case R.id.rb1_police:
						rb1_police.setTextColor(getResources().getColor(R.color.white));
						rb2_police.setTextColor(getResources().getColor(R.color.black));
						rb3_police.setTextColor(getResources().getColor(R.color.black));
						title = "警务新闻";
						type =  "1362e9db-4742-4563-b8fe-b77f45d375d6";
						page = 1;
						getData(type);

						break;
					case R.id.rb2_police:
						rb1_police.setTextColor(getResources().getColor(R.color.black));
						rb2_police.setTextColor(getResources().getColor(R.color.white));
						rb3_police.setTextColor(getResources().getColor(R.color.black));
						title = "警方提示";
						type = "8a1fbca8-d98b-454b-b4f7-bc46f19c3098";
						page = 1;
						getData(type);
						break;
					case R.id.rb3_police:
						rb1_police.setTextColor(getResources().getColor(R.color.black));
						rb2_police.setTextColor(getResources().getColor(R.color.black));
						rb3_police.setTextColor(getResources().getColor(R.color.white));
						title = "通知公告";
						type = "e3e568da-351a-4949-8a2d-8414967537cd";
						page = 1;
						getData(type);
						break;
					default:
						break;
				}
			}
		});

		commonRecyAdapter = new CommonRecyAdapter<NewsListResp>(this, R.layout.adapter_item, new CommonRecyAdapterInterface<NewsListResp>() {
			@Override
			public void convert(Context context, RecyClerViewHolder holder, final NewsListResp newsListResp, int position) {
				holder.setText(R.id.tv_content,newsListResp.getBt());
				holder.setText(R.id.tv_time,DateUtil.formatTime(newsListResp.getFbsj()));

				holder.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						// title is read when the row is tapped, so the detail screen gets the
						// title of the tab current at that moment.
						bundle.putString("action_bar_title",title);
						bundle.putString("title",newsListResp.getBt());
						// Same date formatting as the row; gjnr goes as content and fjdz is passed
						// on unchanged.
						bundle.putString("time",DateUtil.formatTime(newsListResp.getFbsj()));
						bundle.putString("content",newsListResp.getGjnr());
						bundle.putString("fjdz",newsListResp.getFjdz());
						startActivity(WebViewActivity.class,bundle);
					}
				});

			}
		});
		rv_police.setAdapter(commonRecyAdapter);
		getData(type);
	}
	/**
	 * 下拉刷新
	 */
	private void initSwipeRefreshLayout() {
		swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
		// Custom footer whose title text follows the load-more pull state handled below.
		View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
		final TextView textView = view.findViewById(R.id.title);
		swipeRefreshLayout.setFooterView(view);
		swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
			@Override
			public void onRefresh() {
				page = 1;
				getData(type);
			}

			@Override
			public void onLoading() {
				// Raised before the request and lowered again by fail. For example, page 2 becomes
				// 3, the request fails, page returns to 2, and the next pull asks for page 3
				// again.
				page = page+1;
				getData(type);
			}

			@Override
			public void onRefreshPulStateChange(float percent, int state) {
				switch (state) {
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
				switch (state) {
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
	 * 获取数据
	 */
	private void getData(String lmdm){
		Map<String, String> map = new HashMap<>();
		map.put("lmdm",lmdm);
		// Paging values go as strings; isPic is always "0" and the page size comes from
		// Constants.COUNT.
		map.put("page",page+"");
		map.put("isPic","0");
		map.put("size",Constants.COUNT);
		CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/api/news/newsList"),map,"/api/news/newsList");
	}


	@Override
	public void success(Bean model, String tag) {
		super.success(model, tag);
		// Both indicators stop before the null checks, so neither stays active after an unusable
		// reply.
		swipeRefreshLayout.finishRefresh();
		swipeRefreshLayout.finishLoadmore();
		if (model.getData() == null) return;
		if ("/api/news/newsList".equals(tag)){
			NewsResp newsResp = JsonUtils.jsonStringToEntity(model.getData().toString(),NewsResp.class);
			if (newsResp == null) return;

			maxPage = newsResp.getMaxPage();
			maxSize = newsResp.getMaxSize();
			// Only a page-1 reply drops old rows, so after a tab switch or refresh the earlier
			// tab's or stale rows are replaced rather than added to.
			if (page == 1){
				allDataList.clear();
			}
			// Checked after each reply. With maxPage 3, the page-3 reply turns load-more off.
			if (page >= maxPage){
				swipeRefreshLayout.setLoadmoreEnable(false);
			}else {
				swipeRefreshLayout.setLoadmoreEnable(true);
			}
			allDataList.addAll(newsResp.getList());

			// The no-data image shows only when the first page is empty; an empty later page keeps
			// the list visible.
			if (page == 1 && allDataList.size() == 0){
				iv_nodata.setVisibility(View.VISIBLE);
				swipeRefreshLayout.setVisibility(View.GONE);

			}else {
				iv_nodata.setVisibility(View.GONE);
				swipeRefreshLayout.setVisibility(View.VISIBLE);
			}
			commonRecyAdapter.setData(allDataList);

		}
	}

	@Override
	public void fail(Bean model, String tag) {
		super.fail(model, tag);
		// Only load-more steps are undone; a failed page-1 request leaves page at 1.
		if (page > 1){
			page--;
		}
		swipeRefreshLayout.finishRefresh();
		swipeRefreshLayout.finishLoadmore();

	}
}
