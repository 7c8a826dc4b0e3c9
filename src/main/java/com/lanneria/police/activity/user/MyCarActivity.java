/*
 * Loads the signed-in user's vehicle list from "/api/CarInformation/myCar" with the uid saved at
 * login and hands it to a RecyclerView adapter. init sets up the vertical list and the adapter,
 * then sends the request at once. success parses the answer into MyCarListRes. When rows came
 * back, it hides the no-data image, shows the list and gives the rows to the adapter.
 */
package com.lanneria.police.activity.user;

import android.content.Context;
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
import com.lanneria.police.model.user.MyCarListDataRes;
import com.lanneria.police.model.user.MyCarListRes;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.SharedValueUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的机动车
 */
public class MyCarActivity extends BaseActivity {
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView rv_police;
    CommonRecyAdapter<MyCarListDataRes> commonRecyAdapter;
    List<MyCarListDataRes> list = new ArrayList<>();
    ImageView iv_nodata;

    @Override
    protected int setContentView() {
        return R.layout.activity_mycar;
    }

    @Override
    protected void init() {
        titleAdapter("我的机动车",true,false);
        rv_police = findViewById(R.id.rv_police);
        iv_nodata = findViewById(R.id.iv_nodata);
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rv_police.setLayoutManager(mLayoutManager);
        // DefaultItemAnimator animates rows as they are added, removed or changed.
        rv_police.setItemAnimator(new DefaultItemAnimator());
        commonRecyAdapter = new CommonRecyAdapter<>(this, R.layout.adapter_mycar, new CommonRecyAdapterInterface<MyCarListDataRes>() {
            @Override
            public void convert(Context context, RecyClerViewHolder holder, MyCarListDataRes myCarListDataRes, int position) {
            }
        });
        rv_police.setAdapter(commonRecyAdapter);
        myCar();
    }

    /**
     * 根据用户id加载我的车辆列表
     */
    private void myCar(){
        Map<String,String> params = new HashMap<>();
        // userId is the uid that LoginActivity stored under Constants.UID.
        params.put("userId",SharedValueUtil.getSharedString(Constants.UID));
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(this, "/api/CarInformation/myCar"),params,"/api/CarInformation/myCar");
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        if (model.getData() != null){
            // Only answers tagged with the car path are handled here.
            if ("/api/CarInformation/myCar".equals(tag)){
                MyCarListRes myCarListRes = JsonUtils.jsonStringToEntity(model.getData().toString(),MyCarListRes.class);
                // Only a non-empty list changes anything. A null parse, a missing list or zero
                // items leave the views as they were, so an empty answer does not bring up the
                // no-data image here.
                if (myCarListRes != null && myCarListRes.getList() != null && myCarListRes.getList().size() != 0){
                    List<MyCarListDataRes> list = myCarListRes.getList();
                    if(list == null ||list.size() == 0){
                        iv_nodata.setVisibility(View.VISIBLE);
                        rv_police.setVisibility(View.GONE);
                    }else {
                        // With 3 cars, for example, the image is hidden and the list shown before
                        // the rows are set.
                        iv_nodata.setVisibility(View.GONE);
                        rv_police.setVisibility(View.VISIBLE);
                    }
                    // The adapter gets the parsed list directly.
                    commonRecyAdapter.setData(myCarListRes.getList());
                }
            }else if ("/api/CarInformation/myDriverLicense".equals(tag)){
            }
        }
    }
}
