/*
 * Shows a "my reports" screen: three radio buttons act as tabs above a vertical list of reports.
 * init binds the views, attaches a listener that only recolours the tab text, builds the row
 * adapter and then calls initData. initData fills the shared list with fixed entries and passes it
 * to the adapter, so the adapter must already exist when it runs.
 */
package com.lanneria.police.activity.user;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.ItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的举报
 */

public class MyReportActivity extends BaseActivity {
    /**
     * Three mutually exclusive buttons used as tabs; checking one changes only text colours, never
     * the list contents.
     */
    RadioGroup rg_police;
    RadioButton rb1_police,rb2_police,rb3_police;
    RecyclerView rv_police;

    private RecyclerView.LayoutManager mLayoutManager;
    CommonRecyAdapter<ItemBean> commonRecyAdapter;
    /**
     * Backing list for the adapter, cleared and refilled by initData.
     */
    List<ItemBean> list = new ArrayList<>();
    @Override
    protected int setContentView() {
        return R.layout.activity_my_report;
    }

    @Override
    protected void init() {
        titleAdapter("我的举报",true,false);
        rg_police = findViewById(R.id.rg_police) ;
        rb1_police = findViewById(R.id.rb1_police) ;
        rb2_police = findViewById(R.id.rb2_police);
        rb3_police = findViewById(R.id.rb3_police);

        rv_police = findViewById(R.id.rv_police);

        // Vertical and not reversed, so the first list item is drawn at the top.
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rv_police.setLayoutManager(mLayoutManager);

        rv_police.setItemAnimator(new DefaultItemAnimator());
        // The checked button gets white text and the other two black; an id outside the three
        // cases changes nothing.
        rg_police.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb1_police:
                        rb1_police.setTextColor(getResources().getColor(R.color.white));
                        rb2_police.setTextColor(getResources().getColor(R.color.black));
                        rb3_police.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case R.id.rb2_police:
                        rb1_police.setTextColor(getResources().getColor(R.color.black));
                        rb2_police.setTextColor(getResources().getColor(R.color.white));
                        rb3_police.setTextColor(getResources().getColor(R.color.black));
                        break;
                    case R.id.rb3_police:
                        rb1_police.setTextColor(getResources().getColor(R.color.black));
                        rb2_police.setTextColor(getResources().getColor(R.color.black));
                        rb3_police.setTextColor(getResources().getColor(R.color.white));
                        break;

                }
            }
        });

        // Each row inflates adapter_item, and convert copies the bean's content and time into
        // tv_content and tv_time.
        commonRecyAdapter = new CommonRecyAdapter<ItemBean>(this,R.layout.adapter_item, new CommonRecyAdapterInterface<ItemBean>() {
            @Override
            public void convert(Context context, RecyClerViewHolder holder, ItemBean itemBean, int position) {
                holder.setText(R.id.tv_content,itemBean.getContent());
                holder.setText(R.id.tv_time,itemBean.getTime());
            }
        });
        rv_police.setAdapter(commonRecyAdapter);
        // Must come after the adapter is created, because initData calls setData on it.
        initData();
    }

    // Fills the list with fixed sample entries
    private void initData() {
        // Clearing first keeps a repeated call from appending a second copy of the entries.
        list.clear();
        ItemBean itemBean = new ItemBean();
        itemBean.setContent("张三李四品牌");
        itemBean.setTime("2017-09-08");
        list.add(itemBean);

        ItemBean itemBean12 = new ItemBean();
        itemBean12.setContent("张三李四品牌");
        itemBean12.setTime("2017-09-08");
        list.add(itemBean12);

        ItemBean itemBean123 = new ItemBean();
        itemBean123.setContent("张三李四品牌");
        itemBean123.setTime("2017-09-08");
        list.add(itemBean123);
        // The list ends with seven entries, and the last five all point to one object, so changing
        // that bean changes five rows.
        list.add(itemBean123);
        list.add(itemBean123);
        list.add(itemBean123);
        list.add(itemBean123);
        commonRecyAdapter.setData(list);
    }
}
