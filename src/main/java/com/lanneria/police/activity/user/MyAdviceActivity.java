/*
 * Lists the signed-in user's consultations and opens one in detail on tap. init builds the list
 * with an inline row binder, then requests "/personal/myConsultationList" with the uid saved at
 * login. success parses the answer into ConsultationDataResp and gives its list to the adapter.
 * Each row's click listener carries that row's id, time and content to AdviceDetailActivity in a
 * Bundle.
 */
package com.lanneria.police.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.user.ConsultationDataResp;
import com.lanneria.police.model.user.ConsultationListResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.DateUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.SharedValueUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的咨询
 */
public class MyAdviceActivity extends BaseActivity {
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView rv_police;
    CommonRecyAdapter<ConsultationListResp> commonRecyAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_my_advice;
    }

    @Override
    protected void init() {
        titleAdapter("我的咨询",true,false);
        rv_police = findViewById(R.id.rv_police);
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rv_police.setLayoutManager(mLayoutManager);
        commonRecyAdapter = new CommonRecyAdapter<>(this, R.layout.adapter_my_advice, new CommonRecyAdapterInterface<ConsultationListResp>() {
            @Override
            public void convert(Context context, RecyClerViewHolder holder, ConsultationListResp consultationListResp, int position) {
                // The item is used without a null check, so every entry in the list must be
                // non-null.
                holder.setText(R.id.tv_content,consultationListResp.getZXNR());
                holder.setText(R.id.tv_date,DateUtil.getStrTime(consultationListResp.getZXSJ()));
                // A new listener is set on each bind, so a reused row view always opens the item
                // it shows now, not one it showed earlier.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id",consultationListResp.getZXID());
                        // The time is formatted with the same getStrTime call as the row, so the
                        // detail screen gets the exact text shown in the list.
                        bundle.putString("time",DateUtil.getStrTime(consultationListResp.getZXSJ()));
                        bundle.putString("content",consultationListResp.getZXNR());
                        startActivity(AdviceDetailActivity.class,bundle);
                    }
                });
            }
        });
        rv_police.setAdapter(commonRecyAdapter);
        myConsultationList();

    }

    /**
     * 进入我的咨询 根据用户id加载我的咨询列表
     */
    private void myConsultationList(){
        Map<String,String> params = new HashMap<>();
        // userId is the uid that LoginActivity stored under Constants.UID.
        params.put("userId",SharedValueUtil.getSharedString(Constants.UID));
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(this, "/personal/myConsultationList"),params,"/personal/myConsultationList");
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // With no data, a null parse or a null list, the current rows stay unchanged; this screen
        // has no empty-state view.
        if (model.getData() != null){
            ConsultationDataResp consultationDataResp= JsonUtils.jsonStringToEntity(model.getData().toString(),ConsultationDataResp.class);
            if (consultationDataResp != null && consultationDataResp.getList() != null ){
                commonRecyAdapter.setData(consultationDataResp.getList());
            }
        }
    }
}
