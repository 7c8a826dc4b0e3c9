/*
 * Shows the signed-in user's bound vehicles and driver licences in one RecyclerView, switched by
 * two radio buttons. init creates one adapter per kind, each with its own row layout and binder,
 * and asks for cars first. Checking a button recolors both labels and requests that kind from its
 * "/api/CarInformation/..." path with the saved uid. success matches the answer's tag to a path
 * and to the checked button. It then puts the matching adapter on the list and fills it, or shows
 * the no-data image when no rows came back.
 */
package com.lanneria.police.activity.user;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.user.MyCarListDataRes;
import com.lanneria.police.model.user.MyCarListRes;
import com.lanneria.police.model.user.MyDriverLicenseListRes;
import com.lanneria.police.model.user.MyDriverLicenseRes;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.DateUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.SharedValueUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的绑定
 */
public class MyBindingActivity extends BaseActivity{
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView rv_police;
    RadioGroup rg_police;
    RadioButton rb1_police;
    RadioButton rb2_police;
    ImageView iv_nodata;
    /**
     * Car adapter and licence adapter share rv_police; only one of them is attached at a time, and
     * success decides which.
     */
    CommonRecyAdapter<MyCarListDataRes> commonRecyAdapter;
    CommonRecyAdapter<MyDriverLicenseListRes> myDriverLicenseAdapter;
    List<MyCarListDataRes> list = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_mybinding;
    }

    @Override
    protected void init(){
        titleAdapter("我的绑定",true,false);
        rg_police = findViewById(R.id.rg_police);
        rb1_police = findViewById(R.id.rb1_police);
        rb2_police = findViewById(R.id.rb2_police);
        rv_police = findViewById(R.id.rv_police);
        iv_nodata = findViewById(R.id.iv_nodata);
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rv_police.setLayoutManager(mLayoutManager);
        rv_police.setItemAnimator(new DefaultItemAnimator());
        commonRecyAdapter = new CommonRecyAdapter<>(this, R.layout.adapter_mycar, new CommonRecyAdapterInterface<MyCarListDataRes>() {
            @Override
            public void convert(Context context, RecyClerViewHolder holder, MyCarListDataRes myCarListDataRes, int position) {
                // Null items leave the row untouched. The date fields go through
                // DateUtil.formatTime, and the other fields are shown as received.
                if (myCarListDataRes != null){
                    holder.setText(R.id.tv_show_hphm,myCarListDataRes.getHphm());
                    holder.setText(R.id.tv_show_ccdjrq, DateUtil.formatTime(myCarListDataRes.getCcdjrq()));
                    holder.setText(R.id.tv_show_zjdjrq, DateUtil.formatTime(myCarListDataRes.getDjrq()));
                    holder.setText(R.id.tv_show_jyyxqz, DateUtil.formatTime(myCarListDataRes.getYxqz()));
                    holder.setText(R.id.tv_show_qzbfqz,DateUtil.formatTime(myCarListDataRes.getQzbfqz()));
                    holder.setText(R.id.tv_show_bxzzrq,DateUtil.formatTime(myCarListDataRes.getBxzzrq()));
                    holder.setText(R.id.tv_show_glxq,myCarListDataRes.getXzqhmc());
                    holder.setText(R.id.tv_show_jdczt,myCarListDataRes.getZt());
                    holder.setText(R.id.tv_show_dybj,myCarListDataRes.getDybj());

                }
            }
        });

        // The licence adapter is attached to the list only when a non-empty licence answer reaches
        // success.
        myDriverLicenseAdapter = new CommonRecyAdapter<>(this, R.layout.adapter_my_driverlicense, new CommonRecyAdapterInterface<MyDriverLicenseListRes>() {
            @Override
            public void convert(Context context, RecyClerViewHolder holder, MyDriverLicenseListRes myDriverLicenseListRes, int position) {
                if (myDriverLicenseListRes != null){
                    holder.setText(R.id.tv_show_dabh,myDriverLicenseListRes.getDabh());
                    holder.setText(R.id.tv_show_sfzmhm,myDriverLicenseListRes.getSfzmhm());
                    // The four dates are formatted the same way as the car dates; dabh, sfzmhm,
                    // ljjf and the area name are shown as received.
                    holder.setText(R.id.tv_show_xyqfrq, DateUtil.formatTime(myDriverLicenseListRes.getQfrq()));
                    holder.setText(R.id.tv_show_xysyrq, DateUtil.formatTime(myDriverLicenseListRes.getSyrq()));
                    holder.setText(R.id.tv_show_yxqs, DateUtil.formatTime(myDriverLicenseListRes.getYxqs()));
                    holder.setText(R.id.tv_show_yxqz,DateUtil.formatTime(myDriverLicenseListRes.getYxqz()));

                    holder.setText(R.id.tv_show_ljjf,myDriverLicenseListRes.getLjjf());
                    holder.setText(R.id.tv_show_xzqh,myDriverLicenseListRes.getXzqhmc());

                }
            }
        });


        // The listener fires only when the checked button changes, so tapping the button that is
        // already checked sends no new request.
        rg_police.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb1_police:
                        // The checked label turns white and the other black, so the colors track
                        // the selection.
                        rb1_police.setTextColor(getResources().getColor(R.color.white));
                        rb2_police.setTextColor(getResources().getColor(R.color.black));
                        myCar();
                        break;
                    case R.id.rb2_police:
                        rb1_police.setTextColor(getResources().getColor(R.color.black));
                        rb2_police.setTextColor(getResources().getColor(R.color.white));
                        myDriverLicense();
                        break;
                }


            }
        });
        // The first load is for cars. Its answer is shown only if the car button is checked when
        // it arrives, because of the check in success.
        myCar();


    }

    /**
     * 进入我的绑定 根据用户id加载我的车辆列表
     */
    private void myCar(){
        Map<String,String> params = new HashMap<>();
        // userId is the uid that LoginActivity stored under Constants.UID.
        params.put("userId",SharedValueUtil.getSharedString(Constants.UID));
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(this, "/api/CarInformation/myCar"),params,"/api/CarInformation/myCar");
    }

    /**
     * 根据用户id加载我的驾驶证列表
     * */
    private void myDriverLicense(){
        Map<String,String> params = new HashMap<>();
        params.put("userId",SharedValueUtil.getSharedString(Constants.UID));
        // Same request shape as myCar; only the path, and therefore the tag, differs.
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(this, "/api/CarInformation/myDriverLicense"),params,"/api/CarInformation/myDriverLicense");
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // An answer without data changes nothing, so whichever list was last shown stays on
        // screen.
        if (model.getData() != null){
            // The tag, which is the request path, decides which list this is. An answer for the
            // button that is no longer checked is dropped, so the list always matches the button.
            if ("/api/CarInformation/myCar".equals(tag) && rb1_police.isChecked()){
                MyCarListRes myCarListRes = JsonUtils.jsonStringToEntity(model.getData().toString(),MyCarListRes.class);
                // A non-empty car list attaches the car adapter and fills it. A null parse, a
                // missing list or zero items shows the no-data image instead. For example, 2 cars
                // show two rows, while 0 cars show the image.
                if (myCarListRes != null && myCarListRes.getList() != null && myCarListRes.getList().size() != 0){
                    iv_nodata.setVisibility(View.GONE);
                    rv_police.setVisibility(View.VISIBLE);
                    rv_police.setAdapter(null);
                    // The car adapter is attached here, which undoes an earlier switch to the
                    // licence adapter.
                    rv_police.setAdapter(commonRecyAdapter);
                    iv_nodata.setVisibility(View.GONE);
                    rv_police.setVisibility(View.VISIBLE);
                    commonRecyAdapter.setData(myCarListRes.getList());
                }else {
                    // An empty answer hides the list but leaves the attached adapter and its old
                    // rows in place; they are replaced only when a later non-empty answer arrives.
                    iv_nodata.setVisibility(View.VISIBLE);
                    rv_police.setVisibility(View.GONE);
                }
            }else if ("/api/CarInformation/myDriverLicense".equals(tag) && rb2_police.isChecked()){
               MyDriverLicenseRes myDriverLicenseRes = JsonUtils.jsonStringToEntity(model.getData().toString(),MyDriverLicenseRes.class);
                // Same rule for licences: a non-empty list attaches and fills the licence adapter,
                // and anything else shows the no-data image.
                if (myDriverLicenseRes != null && myDriverLicenseRes.getList() != null && myDriverLicenseRes.getList().size() != 0){
                    iv_nodata.setVisibility(View.GONE);
                    rv_police.setVisibility(View.VISIBLE);
                    rv_police.setAdapter(null);
                    rv_police.setAdapter(myDriverLicenseAdapter);
                    iv_nodata.setVisibility(View.GONE);
                    rv_police.setVisibility(View.VISIBLE);
                    myDriverLicenseAdapter.setData(myDriverLicenseRes.getList());
                }else {
                    iv_nodata.setVisibility(View.VISIBLE);
                    rv_police.setVisibility(View.GONE);
                }
            }
        }
    }
}
