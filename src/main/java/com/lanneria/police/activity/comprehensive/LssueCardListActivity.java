/*
 * Shows a list of identity card application items passed in the launching intent, and opens a
 * result view for the tapped item. The list arrives as a serializable value under "list" inside
 * the bundle stored at "value", and this screen makes no network request. Each row shows the item
 * name. A click turns that item into title and content rows and passes them to the search result
 * screen.
 */
package com.lanneria.police.activity.comprehensive;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.common.SearchRsultBean;
import com.lanneria.police.model.comprehensive.LssueCarDataListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询身份证办理进度列表
 */
public class LssueCardListActivity extends BaseActivity {
    RecyclerView rv_police;
    private RecyclerView.LayoutManager mLayoutManager;
    CommonRecyAdapter<LssueCarDataListResp> commonRecyAdapter;
    /**
     * Set from the intent extras, and it becomes the adapter's data when it is not null.
     */
    List<LssueCarDataListResp> listResps;
    @Override
    protected int setContentView() {
        return R.layout.activity_information_disclosure;
    }

    @Override
    protected void init() {
        titleAdapter("查询身份证办理进度", true, false);
        rv_police = findViewById(R.id.rv_police);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_police.setLayoutManager(mLayoutManager);
        rv_police.setItemAnimator(new DefaultItemAnimator());
        // The listener made on each bind holds that bind's item, so a tap opens the record the row
        // is showing.
        commonRecyAdapter = new CommonRecyAdapter<LssueCarDataListResp>(this, R.layout.adapter_information_disclosure, new CommonRecyAdapterInterface<LssueCarDataListResp>() {
            @Override
            public void convert(Context context, RecyClerViewHolder holder, LssueCarDataListResp lssueCarDataListResp, int position) {
                holder.setText(R.id.tv_content, lssueCarDataListResp.getSxmc());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addData(lssueCarDataListResp);
                    }
                });
            }
        });
        rv_police.setAdapter(commonRecyAdapter);
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras().getBundle("value");
            // The cast is unchecked, so the element type is not verified here. A null list leaves
            // the adapter empty.
            listResps = (List<LssueCarDataListResp>) bundle.getSerializable("list");
            if(listResps!=null){
                commonRecyAdapter.setData(listResps);
            }
        }
    }

    /**
     * Builds five rows in a fixed order: item name, unified approval code, status, applicant ID
     * number and applicant type. The values are copied as they are, with no date formatting.
     */
    private void addData(LssueCarDataListResp lssueCarDataListResp) {
        List<SearchRsultBean> searchRsultBeans = new ArrayList<>();
        SearchRsultBean searchRsultBean1 = new SearchRsultBean();
        searchRsultBean1.setTitle("事项名称");
        searchRsultBean1.setContent(lssueCarDataListResp.getSxmc());
        searchRsultBeans.add(searchRsultBean1);

        SearchRsultBean searchRsultBean3 = new SearchRsultBean();
        searchRsultBean3.setTitle("统一审批编码");
        searchRsultBean3.setContent(lssueCarDataListResp.getTyspbm());
        searchRsultBeans.add(searchRsultBean3);
        SearchRsultBean searchRsultBean4 = new SearchRsultBean();
        searchRsultBean4.setTitle("办理状态");
        searchRsultBean4.setContent(lssueCarDataListResp.getBlzt());
        searchRsultBeans.add(searchRsultBean4);
        SearchRsultBean searchRsultBean5 = new SearchRsultBean();
        searchRsultBean5.setTitle("申请人证件号码");
        searchRsultBean5.setContent(lssueCarDataListResp.getSqrzjhm());
        searchRsultBeans.add(searchRsultBean5);
        SearchRsultBean searchRsultBean6 = new SearchRsultBean();
        searchRsultBean6.setTitle("申请者类型");
        searchRsultBean6.setContent(lssueCarDataListResp.getSqzlx());
        searchRsultBeans.add(searchRsultBean6);
        startSearchResultActivity("查询身份证办理进度", searchRsultBeans);

    }
}
