/*
 * Shows a refreshable list of entry-exit service guide items and opens the detail screen for a
 * tapped item. init sets up a vertical RecyclerView with a CommonRecyAdapter, then the
 * pull-to-refresh layout, then calls getData. The first load and every pull-down post the same
 * request with no parameters. success stops the refresh animation, parses the reply and shows
 * either the list or the no-data image, while fail only stops the animation. Each row passes its
 * id, its name and a fixed title to EntryExitGuideDetailActivity in a Bundle.
 */
package com.lanneria.police.activity.home_entry_and_exit;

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
import com.lanneria.police.model.entryAndExit.EntryAndExitListResp;
import com.lanneria.police.model.entryAndExit.EntryAndExitResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.JsonUtils;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 出入境业务办理指南
 */
public class EntryExitGuideActivity extends BaseActivity {

    RecyclerView rv_police;
    ImageView iv_nodata;
    private SHSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Adapter holding the rows; setData is given each successfully parsed list.
     */
    CommonRecyAdapter<EntryAndExitListResp> commonRecyAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    List<EntryAndExitListResp> list = new ArrayList<>();
    @Override
    protected int setContentView() {
        return R.layout.activity_entry_exit_guide;
    }

    @Override
    protected void init() {
        titleAdapter("出入境业务办理指南",true,false);
        rv_police = findViewById(R.id.rv_police);
        iv_nodata = findViewById(R.id.iv_nodata);
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        rv_police.setLayoutManager(mLayoutManager);
        rv_police.setItemAnimator(new DefaultItemAnimator());
        commonRecyAdapter = new CommonRecyAdapter<>(this,R.layout.adapter_information_disclosure, new CommonRecyAdapterInterface<EntryAndExitListResp>() {
            @Override
            public void convert(Context context, RecyClerViewHolder holder,final EntryAndExitListResp entryAndExitListResp, int position) {
                // A null item leaves the holder as it is.
                if (entryAndExitListResp!=null){
                    holder.setText(R.id.tv_content,entryAndExitListResp.getSxmc());
                    // The click listener is set on the whole row and reassigned on each bind, so
                    // it uses the item bound at that moment.
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id",entryAndExitListResp.getId());
                            bundle.putString("name",entryAndExitListResp.getSxmc());
                            // EntryExitGuideDetailActivity reads id, name and title back from its
                            // extras and uses this title as its own.
                            bundle.putString("title","出入境业务办理指南");
                            startActivity(EntryExitGuideDetailActivity.class,bundle);
                        }
                    });
                }

            }
        });
        rv_police.setAdapter(commonRecyAdapter);
        // The layout is set up before getData because success and fail both call finishRefresh on
        // swipeRefreshLayout.
        initSwipeRefreshLayout();
        getData();
    }

    private void initSwipeRefreshLayout(){
        // 下拉刷新控件
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Only pull-down refresh is used; onLoading and onLoadmorePullStateChange are left empty.
        swipeRefreshLayout.setLoadmoreEnable(false);
        // 设置监听
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {

            // 执行刷新操作
            @Override
            public void onRefresh(){
                // A refresh reloads the whole list with the same request; there is no paging.
                getData();

            }

            @Override
            public void onLoading(){

            }

            // 根据下拉状态更新刷新提示文字
            @Override
            public void onRefreshPulStateChange(float percent,int state){
                // Three states map to prompt text: below the trigger point, past it, and
                // refreshing. Any other state leaves the text unchanged.
                switch (state) {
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
            public void onLoadmorePullStateChange(float percent,int state){

            }
        });
    }

    private void getData(){
        // The parameter map is null, so the request carries no form fields.
        CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/exitAndEntry/getExitAndEntry"),null,"/exitAndEntry/getExitAndEntry");
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // The refresh is finished before parsing, so the spinner stops even when the data is
        // missing or does not parse.
        swipeRefreshLayout.finishRefresh();
        if (model.getData()!=null){
            EntryAndExitResp entryAndExitResp = JsonUtils.jsonStringToEntity(model.getData().toString(), EntryAndExitResp.class);
            if (entryAndExitResp!=null){
                List<EntryAndExitListResp> list = entryAndExitResp.getList();
                // An empty or missing list hides the refresh layout and shows iv_nodata instead. A
                // non-empty list reverses this.
                if (list==null || list.size()==0){
                    iv_nodata.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }else {
                    iv_nodata.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                // setData is called in both branches, including with a null or empty list.
                commonRecyAdapter.setData(list);
            }
        }
    }

    @Override
    public void fail(Bean model, String tag) {
        // On failure the list and the no-data image keep their previous state; only the refresh
        // indicator is stopped.
        super.fail(model, tag);
        swipeRefreshLayout.finishRefresh();
    }
}
