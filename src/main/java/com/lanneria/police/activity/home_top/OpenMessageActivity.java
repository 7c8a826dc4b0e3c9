/*
 * Lists published information items and opens a detail screen for the tapped one. init sets up a
 * vertical RecyclerView with a CommonRecyAdapter, requests the list, then hooks up
 * pull-to-refresh, which repeats the same request. Load-more is turned off, and the request
 * carries no paging parameters. success stops the refresh indicator, parses the reply, passes the
 * whole list to the adapter and toggles a no-data image. fail only stops the indicator.
 */
package com.lanneria.police.activity.home_top;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.top.OpenMessageListResp;
import com.lanneria.police.model.top.OpenMessageResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.JsonUtils;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.List;

/**
 * 信息公开
 */
public class OpenMessageActivity extends BaseActivity {
	@Override
	protected int setContentView() {
		return R.layout.activity_information_disclosure;
	}

	RecyclerView rv_police;
	ImageView iv_nodata;
	private RecyclerView.LayoutManager mLayoutManager;
	private SHSwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Given the full list from each successful reply through setData.
	 */
	CommonRecyAdapter<OpenMessageListResp> commonRecyAdapter;

	@Override
	protected void init() {
		titleAdapter("信息公开", true,false);
		rv_police = findViewById(R.id.rv_police);
		iv_nodata = findViewById(R.id.iv_nodata);

		mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
		rv_police.setLayoutManager(mLayoutManager);
		rv_police.setItemAnimator(new DefaultItemAnimator());
		commonRecyAdapter = new CommonRecyAdapter<OpenMessageListResp>(this, R.layout.adapter_information_disclosure, new CommonRecyAdapterInterface<OpenMessageListResp>() {
			@Override
			public void convert(Context context, RecyClerViewHolder holder, final OpenMessageListResp openMessageListResp, int position) {
				holder.setText(R.id.tv_content,openMessageListResp.getXXMC());

				holder.getConvertView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("action_bar_title","信息公开");
						bundle.putString("id",openMessageListResp.getXXID());
						startActivity(OpenMessageDetailActivity.class,bundle);
					}
				});
			}
		});
		rv_police.setAdapter(commonRecyAdapter);
		// The request starts before the refresh layout is bound, yet success and fail both call
		// swipeRefreshLayout, so it must be assigned before any reply is handled.
		getOpenMessageList();
		initSwipeRefreshLayout();
	}
	/**
	 * 下拉刷新
	 */
	private void initSwipeRefreshLayout() {
		swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
		// Only pull-down refresh is offered; onLoading below is left empty to match.
		swipeRefreshLayout.setLoadmoreEnable(false);

		swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
			@Override
			public void onRefresh() {
				getOpenMessageList();
			}

			@Override
			public void onLoading() {
			}

			@Override
			public void onRefreshPulStateChange(float percent, int state) {
				// States 1 to 3 set the header to the pull, release and refreshing prompts; any
				// other state leaves the text as it was.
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
			}
		});
	}
	private void getOpenMessageList(){
		CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/api/case/openMessageList"),null,"/api/case/openMessageList");
	}


	@Override
	public void success(Bean model, String tag) {
		super.success(model, tag);
		// Finished before the early returns, so the indicator stops even when data is null or
		// cannot be parsed.
		swipeRefreshLayout.finishRefresh();
		if (model.getData() == null) return;
		if ("/api/case/openMessageList".equals(tag)){
			OpenMessageResp openMessageResp = JsonUtils.jsonStringToEntity(model.getData().toString(),OpenMessageResp.class);
			if (openMessageResp == null) return;

			List<OpenMessageListResp> list = openMessageResp.getList();
			// A null or empty list hides the whole refresh layout and shows the no-data image; a
			// non-empty list reverses both.
			if (list == null || list.size() == 0){
				iv_nodata.setVisibility(View.VISIBLE);
				swipeRefreshLayout.setVisibility(View.GONE);
			}else {
				iv_nodata.setVisibility(View.GONE);
				swipeRefreshLayout.setVisibility(View.VISIBLE);
			}

			// Runs for empty replies too, passing the null or empty list straight to the adapter.
			commonRecyAdapter.setData(list);



		}
	}

	@Override
	public void fail(Bean model, String tag) {
		super.fail(model, tag);
		// Mirrors success, so the indicator stops whichever way the request ends.
		swipeRefreshLayout.finishRefresh();
	}
}
