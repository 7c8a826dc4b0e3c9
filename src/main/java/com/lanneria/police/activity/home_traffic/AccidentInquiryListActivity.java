/*
 * Shows the accident query results handed over by AccidentInquiryActivity as a vertical list, with
 * each row giving the record's ZT and GXRQ values. Tapping a row turns that record into eight
 * title/content pairs and opens the shared result screen through startSearchResultActivity. The
 * list arrives in the intent extras as a Serializable under "list", inside a bundle keyed "value".
 */
package com.lanneria.police.activity.home_traffic;

import android.content.Context;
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
import com.lanneria.police.model.traffic.CarInformationListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe :机动车事故查询结果列表
 */
public class AccidentInquiryListActivity extends BaseActivity {

    RecyclerView rv_police;
    /**
     * Generic adapter; the row layout and the convert callback below decide how each record is
     * drawn.
     */
    CommonRecyAdapter<CarInformationListResp> commonRecyAdapter;

    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected int setContentView() {
        return R.layout.activity_accident_inquiry_list;
    }

    @Override
    protected void init() {
        titleAdapter("机动车事故查询", true, false);

        rv_police = findViewById(R.id.rv_police);
        // Vertical and not reversed, so records run top to bottom in list order.
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        rv_police.setLayoutManager(mLayoutManager);
        rv_police.setItemAnimator(new DefaultItemAnimator());

        // convert fills a row for one record with two text fields and a click listener that
        // captures that record, which is why the parameter is final.
        commonRecyAdapter = new CommonRecyAdapter<CarInformationListResp>(this, R.layout.adapter_public_security, new CommonRecyAdapterInterface<CarInformationListResp>() {
            @Override
            public void convert(Context mContext, RecyClerViewHolder holder, final CarInformationListResp carInformationListResp, int mPosition) {
                holder.setText(R.id.tv_content, carInformationListResp.getZT());
                holder.setText(R.id.tv_time, carInformationListResp.getGXRQ());
                // The listener is set on the whole row view, so a tap anywhere on it opens the
                // detail for that row's record.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addData(carInformationListResp);
                    }
                });
            }
        });
        rv_police.setAdapter(commonRecyAdapter);
        // Without extras the adapter is left with no data set; with them, the extras must hold the
        // "value" bundle whose "list" entry is the records, matching how AccidentInquiryActivity
        // packs them.
        if (getIntent().getExtras() != null) {
            List<CarInformationListResp> carInformationListResps = (List<CarInformationListResp>) getIntent().getExtras().getBundle("value").getSerializable("list");
            commonRecyAdapter.setData(carInformationListResps);
        }
    }

    /**
     * Builds eight title/content pairs from one record, in the order they are added, and passes
     * them with the page title to startSearchResultActivity.
     */
    private void addData(CarInformationListResp carInformationListResp) {
        List<SearchRsultBean> searchRsultBeans = new ArrayList<>();
        SearchRsultBean searchRsultBean1 = new SearchRsultBean();
        searchRsultBean1.setTitle("号牌号码");
        searchRsultBean1.setContent(carInformationListResp.getHPHM());
        searchRsultBeans.add(searchRsultBean1);
        SearchRsultBean searchRsultBean2 = new SearchRsultBean();
        searchRsultBean2.setTitle("初次登记日期");
        searchRsultBean2.setContent(carInformationListResp.getCCDJRQ());
        searchRsultBeans.add(searchRsultBean2);
        SearchRsultBean searchRsultBean3 = new SearchRsultBean();
        searchRsultBean3.setTitle("有效期止");
        searchRsultBean3.setContent(carInformationListResp.getYXQZ());
        searchRsultBeans.add(searchRsultBean3);
        SearchRsultBean searchRsultBean4 = new SearchRsultBean();
        searchRsultBean4.setTitle("保险到期日期");
        searchRsultBean4.setContent(carInformationListResp.getBXZZRQ());
        searchRsultBeans.add(searchRsultBean4);
        SearchRsultBean searchRsultBean5 = new SearchRsultBean();
        searchRsultBean5.setTitle("行政区划");
        searchRsultBean5.setContent(carInformationListResp.getXZQH());
        searchRsultBeans.add(searchRsultBean5);
        // ZT and GXRQ, already shown in the list row, appear again here alongside the other
        // fields.
        SearchRsultBean searchRsultBean6 = new SearchRsultBean();
        searchRsultBean6.setTitle("状态");
        searchRsultBean6.setContent(carInformationListResp.getZT());
        searchRsultBeans.add(searchRsultBean6);
        SearchRsultBean searchRsultBean7 = new SearchRsultBean();
        searchRsultBean7.setTitle("更新日期");
        searchRsultBean7.setContent(carInformationListResp.getGXRQ());
        searchRsultBeans.add(searchRsultBean7);
        SearchRsultBean searchRsultBean8 = new SearchRsultBean();
        searchRsultBean8.setTitle("车辆用途");
        searchRsultBean8.setContent(carInformationListResp.getCLYT());
        searchRsultBeans.add(searchRsultBean8);


        startSearchResultActivity("机动车事故查询", searchRsultBeans);
    }


}
