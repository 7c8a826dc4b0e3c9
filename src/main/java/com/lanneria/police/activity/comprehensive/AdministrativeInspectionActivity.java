/*
 * Lists administrative inspection records for one county and one of three inspection types, loaded
 * from the server in steps. init wires up the views and asks for the city list. Its response fills
 * a city dialog, picking a city asks for that city's counties, and picking a county asks for the
 * inspections. Every response arrives in success(), which chooses what to do by tag, and each tag
 * is the request path. Tab changes and pull-to-refresh reuse the shared type, cityId and countyId
 * fields, so a reload always uses the latest picks.
 */
package com.lanneria.police.activity.comprehensive;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.comprehensive.InspectionListResp;
import com.lanneria.police.model.comprehensive.InspectionResp;
import com.lanneria.police.model.top.CityDataResp;
import com.lanneria.police.model.top.CountyDataResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.ToastUtil;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：行政检查
 */

public class AdministrativeInspectionActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout ll_city;
    TextView tv_show_city;
    private AlertDialog cityAlertDialog;
    private AlertDialog countyAlertDialog;
    AlertDialog.Builder cityAlertBuilder;
    AlertDialog.Builder countyAlertBuilder;
    /**
     * Parallel arrays filled from the city response: the dialog row index selects the shown name
     * in citys and the id sent in cityIds.
     */
    String[] citys = {};
    String[] cityIds = {};
    /**
     * Parallel arrays filled from the county response, indexed the same way as the city arrays.
     */
    String[] countys = {};
    String[] countyIds = {};
    /**
     * Both stay null until the user picks one; getData sends nothing while either is empty.
     */
    String cityId ;
    String countyId;
    ImageView iv_nodata;
    RadioGroup rg_police;
    RadioButton rb1_police,rb2_police,rb3_police;
    TextView tv_show_county;
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView rv_police;
    CommonRecyAdapter<InspectionListResp> commonRecyAdapter;
    private SHSwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected int setContentView() {
        return R.layout.activity_police_information;
    }
    /**
     * Code of the selected inspection type; it starts equal to the first button's code, and
     * pull-to-refresh reuses it.
     */
    String type = "00450001";
    @Override
    protected void init() {
        titleAdapter("行政检查", true, false);
        rg_police = findViewById(R.id.rg_police);
        rb1_police = findViewById(R.id.rb1_police);
        rb2_police = findViewById(R.id.rb2_police);
        rb3_police = findViewById(R.id.rb3_police);
        rv_police = findViewById(R.id.rv_police);
        tv_show_city= findViewById(R.id.tv_show_city);
        tv_show_county= findViewById(R.id.tv_show_county);
        ll_city = findViewById(R.id.ll_city);
        iv_nodata=findViewById(R.id.iv_nodata);
        ll_city.setVisibility(View.VISIBLE);
        cityAlertBuilder = new AlertDialog.Builder(this);
        countyAlertBuilder = new AlertDialog.Builder(this);
        tv_show_city.setOnClickListener(this);
        tv_show_county.setOnClickListener(this);
        rb1_police.setText("消防检查");
        rb2_police.setText("公共场所检查");
        rb3_police.setText("特种行业检查");
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_police.setLayoutManager(mLayoutManager);
        initSwipeRefreshLayout();
        // The chosen button's text turns white, the others black, and that type is loaded. The
        // codes do not follow button order: the second button sends "00450003" and the third sends
        // "00450002".
        rg_police.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb1_police:
                        //消防检查
                        rb1_police.setTextColor(getResources().getColor(R.color.white));
                        rb2_police.setTextColor(getResources().getColor(R.color.black));
                        rb3_police.setTextColor(getResources().getColor(R.color.black));
                        type = "00450001";
                        getData(type);
                        break;
                    case R.id.rb2_police:
                        //公共场所检查
                        rb1_police.setTextColor(getResources().getColor(R.color.black));
                        rb2_police.setTextColor(getResources().getColor(R.color.white));
                        rb3_police.setTextColor(getResources().getColor(R.color.black));
                        type = "00450003";
                        getData(type);
                        break;
                    case R.id.rb3_police:
                        //特种行业检查
                        rb1_police.setTextColor(getResources().getColor(R.color.black));
                        rb2_police.setTextColor(getResources().getColor(R.color.black));
                        rb3_police.setTextColor(getResources().getColor(R.color.white));
                        type = "00450002";
                        getData(type);
                        break;
                    default:
                        break;
                }
            }
        });
        // Rows are labelled by type code using the same three pairs as the buttons; a code outside
        // them leaves tv_content unset here. tv_time joins jcnf and jcyf with 年 and 月.
        commonRecyAdapter = new CommonRecyAdapter<>(this, R.layout.adapter_item, new CommonRecyAdapterInterface<InspectionListResp>() {
            @Override
            public void convert(Context context, RecyClerViewHolder holder, final InspectionListResp inspectionListResp, int position) {
               if(inspectionListResp!=null){
                   if("00450001".equals(inspectionListResp.getType())){
                       //消防检查
                       holder.setText(R.id.tv_content,inspectionListResp.getJcyf()+"月消防检查");
                   }else if("00450003".equals(inspectionListResp.getType())){
                       //公共场所检查
                       holder.setText(R.id.tv_content,inspectionListResp.getJcyf()+"月公共场所检查");
                   }else if("00450002".equals(inspectionListResp.getType())) {
                       //特种行业检查
                       holder.setText(R.id.tv_content, inspectionListResp.getJcyf() + "月特种行业检查");
                   }
                   holder.setText(R.id.tv_time,inspectionListResp.getJcnf()+"年"+inspectionListResp.getJcyf()+"月");
                   holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           // Opens the detail screen through BaseActivity's startActivity helper,
                           // passing the row's id.
                           startActivity(AdministrativeInspectionDetailActivity.class,inspectionListResp.getId());
                       }
                   });
               }
            }
        });
        rv_police.setAdapter(commonRecyAdapter);
        // Only the city list is requested at start; counties and inspections wait for the user's
        // picks.
        getCityList();
    }
    private void getCityList(){
        // Sent with no parameters; the tag equals the path so success() can tell this response
        // apart.
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(this, "/exitAndEntry/getCityList"), null, "/exitAndEntry/getCityList");
    }
    private void getCountyList(){
        Map<String,String> map = new HashMap<>();
        // Sends the chosen city's id under "id"; the path and the tag must match exactly the
        // string success() compares against.
        map.put("id",cityId);
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(this,"/exitAndEntry/geDeptList"),map,"/exitAndEntry/geDeptList");
    }
    /**
     * Only the county id is sent as "dept"; cityId is checked but not sent. While either is unset,
     * a toast is shown, a pull-to-refresh is ended and no request goes out.
     */
    private void getData(String type){
        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        if(TextUtils.isEmpty(cityId)) {
            ToastUtil.makeShortToastGravity("请选择州市");
            // Each early return also ends a pull-to-refresh, so the refresh header does not stay
            // open.
            swipeRefreshLayout.finishRefresh();
            return;
        }
        if(TextUtils.isEmpty(countyId)) {
            ToastUtil.makeShortToastGravity("请选择区县");
            swipeRefreshLayout.finishRefresh();
            return;
        }
        map.put("dept",countyId);
        CSHttp.getInstance().execPostNetReq(new HttpCallBack(this,"/comprehensive/AdministrativeInspectionList"),map,"/comprehensive/AdministrativeInspectionList");
    }
    @Override
    public void success(Bean model, String tag) {
        // This runs for every tag, so a city or county response also ends a pending
        // pull-to-refresh. A null data field leaves lists and dialogs unchanged.
        swipeRefreshLayout.finishRefresh();
        super.success(model, tag);
        if(model.getData()!=null) {
            if("/comprehensive/AdministrativeInspectionList".equals(tag)) {
                InspectionResp inspectionResp = JsonUtils.jsonStringToEntity(model.getData().toString(), InspectionResp.class);
                if (inspectionResp != null) {
                    // A null list keeps the rows already shown. An empty list shows iv_nodata and
                    // hides the swipe layout, so pull-to-refresh is out of reach until a later tab
                    // or county pick returns a non-empty list.
                    if (inspectionResp.getList() != null) {
                        commonRecyAdapter.setData(inspectionResp.getList());
                        List<InspectionListResp> list = inspectionResp.getList();
                        if (list == null || list.size() == 0) {
                            iv_nodata.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        } else {
                            iv_nodata.setVisibility(View.GONE);
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        commonRecyAdapter.setData(list);
                    }
                }
            }else if("/exitAndEntry/getCityList".equals(tag)){
                CityDataResp cityDataResp = JsonUtils.jsonStringToEntity(model.getData().toString(), CityDataResp.class);
                if(cityDataResp != null){
                    if(cityDataResp.getList() != null&&cityDataResp.getList().size()!=0){
                        // Both arrays are rebuilt to the size of the response. An empty or missing
                        // list builds no dialog, so tapping the city label does nothing.
                        citys = new String[cityDataResp.getList().size()];
                        cityIds = new String[cityDataResp.getList().size()];
                        for (int i=0;i<cityDataResp.getList().size();i++){
                            citys[i] = cityDataResp.getList().get(i).getText();
                            cityIds[i] = cityDataResp.getList().get(i).getId();
                        }
                        cityAlertBuilder.setTitle("选择城市");
                        cityAlertBuilder.setItems(citys, new CityDialogClickListener());
                        cityAlertDialog = cityAlertBuilder.create();
                    }
                }
            }else if("/exitAndEntry/geDeptList".equals(tag)){
                CountyDataResp countyDataResp = JsonUtils.jsonStringToEntity(model.getData().toString(), CountyDataResp.class);
                if(countyDataResp != null){
                    if(countyDataResp.getList() != null&&countyDataResp.getList().size()!=0){
                        // Same rebuild as for cities; with no counties the county dialog stays
                        // null after a city pick.
                        countys = new String[countyDataResp.getList().size()];
                        countyIds = new String[countyDataResp.getList().size()];
                        for (int i=0;i<countyDataResp.getList().size();i++){
                            countys[i] = countyDataResp.getList().get(i).getText();
                            countyIds[i] = countyDataResp.getList().get(i).getId();
                        }
                        countyAlertBuilder.setTitle("选择区县");
                        countyAlertBuilder.setItems(countys, new CountyDialogClickListener());
                        // Replaces the null that CityDialogClickListener set, so the county label
                        // can be tapped again.
                        countyAlertDialog = countyAlertBuilder.create();
                    }

                }

            }
        }
    }
    @Override
    public void fail(Bean model, String tag) {
        super.fail(model, tag);
        // Ends a pull-to-refresh after BaseActivity has handled the failure.
        swipeRefreshLayout.finishRefresh();
    }
    //初始化下拉刷新
    private void initSwipeRefreshLayout() {

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Load-more is turned off, so onLoading and onLoadmorePullStateChange do nothing.
        swipeRefreshLayout.setLoadmoreEnable(false);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads with the current type and goes through the same city and county checks
                // as any other load.
                getData(type);
            }

            @Override
            public void onLoading() {


            }

            @Override
            public void onRefreshPulStateChange(float percent, int pullState) {
                // The label follows the pull: not yet past the trigger point, past it, then
                // refreshing.
                switch (pullState) {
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
            public void onLoadmorePullStateChange(float percent, int pullState) {
            }

        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_show_city:
                // A dialog exists only after its list has arrived non-empty; until then a tap is
                // ignored.
                if(cityAlertDialog != null){
                    cityAlertDialog.show();
                }
                break;
            case R.id.tv_show_county:
                if(countyAlertDialog != null){
                    countyAlertDialog.show();
                }
                break;
        }
    }
    /**
     * Picking a city clears the county chosen under the old one and loads the new counties, but
     * does not reload inspections.
     */
    class CityDialogClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            tv_show_city.setText(citys[which]);
            // Example: with cityIds {"a", "b"}, picking row 1 shows citys[1] and sets cityId to
            // "b".
            cityId = cityIds[which];
            countyId = null;
            tv_show_county.setText("选择区县");
            countyAlertDialog = null;
            getCountyList();
        }
    }
    class CountyDialogClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            tv_show_county.setText(countys[which]);
            // This dialog is built only after a city pick, and picking a county loads the current
            // type at once.
            countyId = countyIds[which];
            getData(type);
        }
    }
}
