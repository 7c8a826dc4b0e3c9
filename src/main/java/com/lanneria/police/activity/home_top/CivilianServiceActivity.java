/*
 * Presents a two-column grid of six convenience-service tiles that are built locally, with no
 * network request. init sets up the grid, the spacing and the adapter, then initData fills the
 * shared list and hands it to the adapter. Each tile carries a type string that the click listener
 * uses to choose the next screen. Some types are gated by real-name authentication or by login.
 */
package com.lanneria.police.activity.home_top;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.activity.more.OnlineConsultingActivity;
import com.lanneria.police.activity.user.LoginActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.home.HomeListRes;
import com.lanneria.police.utils.LoginUtils;
import com.lanneria.police.utils.ToastUtil;
import com.lanneria.police.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CivilianServiceActivity extends BaseActivity {
    RecyclerView rv_police;
    CommonRecyAdapter<HomeListRes> commonRecyAdapter1;

    /**
     * Backing list for the adapter. initData appends all six tiles to it, so the grid shows them
     * in the order of the add calls.
     */
    List<HomeListRes> homeListRes = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_civilian_service;
    }

    @Override
    protected void init() {
        titleAdapter("便民服务",true,false);

        rv_police = findViewById(R.id.rv_police);
        GridLayoutManager layoutManager1 = new GridLayoutManager(CivilianServiceActivity.this, 2, LinearLayoutManager.VERTICAL, false);
        rv_police.setLayoutManager(layoutManager1);
        // Puts one size_20 dimension of spacing between the two columns; the decoration also
        // receives the true flag.
        rv_police.addItemDecoration(new GridSpacingItemDecoration(2,getResources().getDimensionPixelSize(R.dimen.size_20), true));//设置界面间隔
        rv_police.setHasFixedSize(true);

        // Inside convert, the parameter homeListRes hides the activity's list field of the same
        // name, so every use of that name there means the single tile being bound.
        commonRecyAdapter1 = new CommonRecyAdapter<HomeListRes>(CivilianServiceActivity.this, R.layout.adapter_civilian_service, new CommonRecyAdapterInterface<HomeListRes>() {
            @Override
            public void convert(Context context, RecyClerViewHolder holder, HomeListRes homeListRes, int position) {
                // The tile background comes from getBgRes and the icon from getIcon, both drawable
                // resource ids set in initData.
                holder.setBackgroundRes(R.id.ll_service,homeListRes.getBgRes());
                holder.setText(R.id.tv_service, homeListRes.getName());
                holder.setImageResource(R.id.iv_service,homeListRes.getIcon());

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types "1" and "4" require isAuth and otherwise only show a toast. Type
                        // "2" requires isLogin and otherwise opens the login screen. Types "3",
                        // "5" and "6" open their screens directly, and any other type does
                        // nothing. For example, the fifth tile has type "5" and opens
                        // ScoreActivity.
                        if ("1".equals(homeListRes.getType())) {
                            if(LoginUtils.isAuth()) {
                                startActivity(LetterAgreementActivity.class);
                            }else{
                                ToastUtil.makeShortToastGravity("此功能只对实名认证用户开放");
                            }
                        } else if ("2".equals(homeListRes.getType())) {
                            if (LoginUtils.isLogin()) {
                                startActivity(OnlineConsultingActivity.class);
                            } else {
                                startActivity(LoginActivity.class);
                            }
                        } else if ("3".equals(homeListRes.getType())) {
                            startActivity(EmergencyActivity.class);
                        } else if ("4".equals(homeListRes.getType())) {
                            if(LoginUtils.isAuth()) {
                                startActivity(PoliceReservationActivity.class);
                            }else{
                                ToastUtil.makeShortToastGravity("此功能只对实名认证用户开放");
                            }
                        } else if ("5".equals(homeListRes.getType())) {
                            startActivity(ScoreActivity.class);
                        } else if ("6".equals(homeListRes.getType())) {
                            startActivity(ElectronicMapActivity.class);
                        }
                    }
                });
            }
        });
        rv_police.setAdapter(commonRecyAdapter1);

        initData();

    }


    private void initData() {

        // Each tile's type code picks the click-listener branch that handles it, so changing a
        // type here changes which screen the tile opens.
        HomeListRes homeListRes1 = new HomeListRes();
        homeListRes1.setName("信访大厅");
        homeListRes1.setType("1");
        homeListRes1.setIcon(R.mipmap.xinfangdating);
        homeListRes1.setBg("#05d3da");
        homeListRes1.setBgRes(R.mipmap.xinfangdating_bg);

        HomeListRes homeListRes2 = new HomeListRes();
        homeListRes2.setName("在线咨询");
        homeListRes2.setType("2");
        homeListRes2.setIcon(R.mipmap.service_zixun);
        homeListRes2.setBg("#33a5fd");
        homeListRes2.setBgRes(R.mipmap.zaixianzixun_bg);

        HomeListRes homeListRes3 = new HomeListRes();
        homeListRes3.setName("应急管理");
        homeListRes3.setType("3");
        homeListRes3.setIcon(R.mipmap.yingjiguanli);
        homeListRes3.setBg("#2e4cff");
        homeListRes3.setBgRes(R.mipmap.yingjiguanli_bg);

        HomeListRes homeListRes4 = new HomeListRes();
        homeListRes4.setName("民警预约");
        homeListRes4.setType("4");
        homeListRes4.setIcon(R.mipmap.minjingyuyue);
        homeListRes4.setBg("#19ca26");
        homeListRes4.setBgRes(R.mipmap.minjingyuyue_bg);

        HomeListRes homeListRes7 = new HomeListRes();
        homeListRes7.setName("驾驶员违法记分");
        homeListRes7.setType("5");
        homeListRes7.setIcon(R.mipmap.weifajifen);
        homeListRes7.setBg("#fc1d47");
        homeListRes7.setBgRes(R.mipmap.weifajifen_bg);

        HomeListRes homeListRes8 = new HomeListRes();
        homeListRes8.setName("电子地图");
        homeListRes8.setType("6");
        homeListRes8.setIcon(R.mipmap.map_bmfw);
        homeListRes8.setBg("#fa8513");
        homeListRes8.setBgRes(R.mipmap.dianziditu);



        // Six tiles in two columns give three rows. homeListRes7 and homeListRes8 are the fifth
        // and sixth tiles despite their names.
        homeListRes.add(homeListRes1);
        homeListRes.add(homeListRes2);
        homeListRes.add(homeListRes3);
        homeListRes.add(homeListRes4);
        homeListRes.add(homeListRes7);
        homeListRes.add(homeListRes8);

        // Called once from init, after the adapter has been attached to the RecyclerView.
        commonRecyAdapter1.setData(homeListRes);
    }
}
