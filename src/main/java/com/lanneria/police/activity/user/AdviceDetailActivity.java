/*
 * Shows one consultation. Its question text and time come from the launching intent, and the
 * handling records listed under them are fetched from the server. init reads the nested "value"
 * bundle, fills the header and starts a GET request by consultation id. success parses the
 * returned data into ConsultationInfoDataResp and gives its list to the adapter. The adapter's
 * convert fills each row with the handling text and a formatted time.
 */
package com.lanneria.police.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.user.ConsultationInfoDataResp;
import com.lanneria.police.model.user.ConsultationInfoResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.DateUtil;
import com.lanneria.police.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class AdviceDetailActivity extends BaseActivity {
    TextView tv_tiwen_neirong;
    TextView tv_time;
    RecyclerView rv_police;
    CommonRecyAdapter<ConsultationInfoResp> commonRecyAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    String content;
    String time;
    /**
     * Consultation id from the intent; it is sent as the "zxid" request parameter.
     */
    String zxid;
    @Override
    protected int setContentView() {
        return R.layout.activity_advice_detail;
    }

    @Override
    protected void init() {
        titleAdapter("咨询详情",true,false);
        tv_tiwen_neirong =  findViewById(R.id.tv_tiwen_neirong);
        tv_time =  findViewById(R.id.tv_time);
        rv_police =  findViewById(R.id.rv_police);
        if(getIntent().getExtras() != null){
            // The intent carries a Bundle under "value" holding the keys "id", "content" and
            // "time".
            Bundle bundle = getIntent().getExtras().getBundle("value");
            zxid = bundle.getString("id");
            content = bundle.getString("content");
            time = bundle.getString("time");
            tv_time .setText(time);
            tv_tiwen_neirong .setText(content);
            // success writes to commonRecyAdapter, which is created further down in init, so the
            // response has to be delivered after init returns.
            myConsultationInfo();
        }

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_police.setLayoutManager(mLayoutManager);
        //        设置adapter
        commonRecyAdapter = new CommonRecyAdapter<>(this, R.layout.adapter_advice_detail, new CommonRecyAdapterInterface<ConsultationInfoResp>() {
            @Override
            public void convert(Context context, RecyClerViewHolder holder, ConsultationInfoResp consultationListResp, int position) {
                holder.setText(R.id.tv_content, consultationListResp.getClqk());
                // The raw time value is passed through DateUtil.formatTime before it is shown.
                holder.setText(R.id.tv_time, DateUtil.formatTime(consultationListResp.getClsj()));
            }
        });

        rv_police.setAdapter(commonRecyAdapter);
    }
    private void myConsultationInfo() {
        //获取咨询详情
        Map<String, String> map = new HashMap<String, String>();
        map.put("zxid",zxid);
        // The path is used both as the URL and as the tag given back to success.
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(AdviceDetailActivity.this, "/personal/myConsultationDetail"), map, "/personal/myConsultationDetail");
    }
    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        if (model.getData() != null) {
            // The data object is turned into a string and parsed again as JSON into the response
            // type.
            ConsultationInfoDataResp consultationInfoDataResp = JsonUtils.jsonStringToEntity(model.getData().toString(), ConsultationInfoDataResp.class);
            // A null result, a null list or an empty list leaves the adapter untouched, so the
            // list keeps its current contents, which are empty at first.
            if (consultationInfoDataResp != null && consultationInfoDataResp.getList() != null && consultationInfoDataResp.getList().size() != 0) {
                commonRecyAdapter.setData(consultationInfoDataResp.getList());
            }
        }
    }
}
