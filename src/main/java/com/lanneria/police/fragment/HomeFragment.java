/*
 * Builds a home screen with three parts: a rotating banner of three bundled images, a fixed
 * three-column grid of six shortcuts, and a vertical list of plugin groups from the server, each
 * showing its children in a four-column grid. initUI wires all three, fills the banner and the
 * shortcut grid from local data, then requests the plugin list. success matches the response by
 * its request tag and swaps the parsed groups into the list. The plugin request runs again
 * whenever the fragment is shown. Tapping a shortcut or a plugin picks the activity to open from a
 * string code, and some plugins first require LoginUtils.isAuth().
 */
package com.lanneria.police.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanneria.police.R;
import com.lanneria.police.activity.comprehensive.AdministrativeInspectionActivity;
import com.lanneria.police.activity.comprehensive.LssueCardActivity;
import com.lanneria.police.activity.comprehensive.OnlineReminderActivity;
import com.lanneria.police.activity.comprehensive.PublicSecurityInfoActivity;
import com.lanneria.police.activity.comprehensive.PublicSecuritySearchActivity;
import com.lanneria.police.activity.comprehensive.RegisteredResidenceActivity;
import com.lanneria.police.activity.home_entry_and_exit.EntryExitGuideActivity;
import com.lanneria.police.activity.home_entry_and_exit.EntryExitResultActivity;
import com.lanneria.police.activity.home_top.ApprovalActivity;
import com.lanneria.police.activity.home_top.CivilianServiceActivity;
import com.lanneria.police.activity.home_top.OpenCaseActivity;
import com.lanneria.police.activity.home_top.OpenMessageActivity;
import com.lanneria.police.activity.home_top.PoliceInformationActivity;
import com.lanneria.police.activity.home_top.PowerListActivity;
import com.lanneria.police.activity.home_traffic.AccidentInquiryActivity;
import com.lanneria.police.activity.home_traffic.CarCardBinding;
import com.lanneria.police.activity.home_traffic.CompensateActvity;
import com.lanneria.police.activity.home_traffic.MapPointActivity;
import com.lanneria.police.activity.home_traffic.MoveCarNoticeActivity;
import com.lanneria.police.activity.main.BaseFragment;
import com.lanneria.police.adapter.HomeBannerAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.home.BannerDataRep;
import com.lanneria.police.model.home.HomeListRes;
import com.lanneria.police.model.more.PluginListChildResp;
import com.lanneria.police.model.more.PluginListResp;
import com.lanneria.police.model.more.PluginResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.LoginUtils;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.ToastUtil;
import com.lanneria.police.utils.UrlUtils;
import com.lanneria.police.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the binder for the shortcut grid itself: initUI passes this to commonRecyAdapter1, so
 * each shortcut cell is bound by convert at the bottom of the class.
 */
public class HomeFragment extends BaseFragment implements CommonRecyAdapterInterface<HomeListRes> {
    private GridLayoutManager gridLayoutManager;
    private RollPagerView ro_banner_home;
    /**
     * Adapter for the fixed shortcut grid. It is fed only by initData.
     */
    CommonRecyAdapter<HomeListRes> commonRecyAdapter1;
    /**
     * Adapter for the plugin-group list. It is filled from the getPlugins response in success.
     */
    CommonRecyAdapter<PluginListResp> commonRecyAdapter2;
    HomeBannerAdapter homeBannerAdapter;
    /**
     * Backing list for the shortcut grid. Entries are only appended, never cleared, so every call
     * to initData adds another six items to the same list.
     */
    List<HomeListRes> homeListRes = new ArrayList<>();
    private RecyclerView recy_home1;
    private RecyclerView recy_home2;
    private RecyclerView.LayoutManager mLayoutManager;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initUI(View v) {
        recy_home1 = v.findViewById(R.id.recy_home1);
        recy_home2 = v.findViewById(R.id.recy_home2);
        ro_banner_home = v.findViewById(R.id.ro_banner_home);
        // Each banner page stays for 3000 ms and then slides to the next over 500 ms.
        ro_banner_home.setPlayDelay(3000);
        ro_banner_home.setAnimationDurtion(500);
        // Page dots use the parsed hex colour for the current page and white for the other pages.
        ro_banner_home.setHintView(new ColorPointHintView(getActivity(), Color.parseColor("#ff5944"), Color.WHITE));
        homeBannerAdapter = new HomeBannerAdapter(getActivity());
        ro_banner_home.setAdapter(homeBannerAdapter);
        // The banner content is built here from three bundled images rather than loaded from the
        // network. The adapter is already attached, so setData only swaps in the three pages.
        List<BannerDataRep> list = new ArrayList<>();
        BannerDataRep bannerDataRep = new BannerDataRep();
        bannerDataRep.setImg(R.mipmap.home_banner1);
        list.add(bannerDataRep);
        BannerDataRep bannerDataRep2 = new BannerDataRep();
        bannerDataRep2.setImg(R.mipmap.home_banner2);
        list.add(bannerDataRep2);
        BannerDataRep bannerDataRep3 = new BannerDataRep();
        bannerDataRep3.setImg(R.mipmap.home_banner3);
        list.add(bannerDataRep3);
        homeBannerAdapter.setData(list);
        // Three columns, so the six shortcuts from initData fill two rows of three.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recy_home1.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.VERTICAL, ContextCompat.getColor(getActivity(), R.color.c999)));
        recy_home1.setLayoutManager(gridLayoutManager);
        // Passing this routes the binding of each shortcut cell to this fragment's convert method.
        commonRecyAdapter1 = new CommonRecyAdapter<HomeListRes>(getActivity(), R.layout.adapter_home_page, this);
        recy_home1.setAdapter(commonRecyAdapter1);
        // initData has to run after commonRecyAdapter1 is created, because it calls setData on
        // that adapter and would hit a null field if called earlier.
        initData();
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy_home2.setLayoutManager(mLayoutManager);
        // Binds one plugin group per row: the group name as a title, plus a nested grid of the
        // group's children.
        commonRecyAdapter2 = new CommonRecyAdapter<PluginListResp>(getActivity(), R.layout.adapter_home, new CommonRecyAdapterInterface<PluginListResp>() {
            @Override
            public void convert(final Context context, RecyClerViewHolder holder, PluginListResp pluginListResp, int position) {
                holder.setText(R.id.tv_title, pluginListResp.getName());
                RecyclerView recy_home = holder.getView(R.id.recy_home);
                // A new four-column manager and inner adapter are made on every bind, so a
                // recycled row never keeps the previous group's grid. For example, a group with
                // six children shows two rows, with four cells and then two.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                recy_home.setLayoutManager(gridLayoutManager);
                CommonRecyAdapter<PluginListChildResp> commonAdapter = new CommonRecyAdapter<PluginListChildResp>(getActivity(), R.layout.adapter_home_four, new CommonRecyAdapterInterface<PluginListChildResp>() {
                    @Override
                    public void convert(Context context, RecyClerViewHolder holder, final PluginListChildResp pluginListChildResp, int position) {
                        holder.setText(R.id.tv_home_content, pluginListChildResp.getName());
                        ImageView iv_home_icon = holder.getView(R.id.iv_home_icon);
                        // The icon address is the base from UrlUtils.getHTUrl() with the child's
                        // image path appended.
                        ImageLoader.getInstance().displayImage(UrlUtils.getHTUrl() + pluginListChildResp.getImgPath(), iv_home_icon);
                        // The listener is replaced on each bind, so it always acts on the child
                        // currently shown in this cell.
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Chooses the screen from the child's url code. getUrl() must not
                                // be null, since a switch on a null String throws
                                // NullPointerException. Codes not listed here do nothing on tap.
                                switch (pluginListChildResp.getUrl()) {
                                    case "101":
                                        startActivity(MapPointActivity.class);
                                        break;
                                    case "102":
                                        startActivity(CompensateActvity.class);
                                        break;
                                    case "103":
                                        // Cases 103, 107, 108 and 204 follow the same gate: when
                                        // isAuth() is false, a short toast is shown and no
                                        // activity is started.
                                        if (LoginUtils.isAuth()) {
                                            startActivity(AccidentInquiryActivity.class);
                                        } else {
                                            ToastUtil.makeShortToastGravity("此功能只对实名认证用户开发");
                                        }
                                        break;
                                    case "104":
                                        startActivity(ApprovalActivity.class);
                                        break;
                                    case "105":
                                        startActivity(CivilianServiceActivity.class);
                                        break;
                                    case "106":
                                        startActivity(OpenMessageActivity.class);
                                        break;
                                    case "107":
                                        if (LoginUtils.isAuth()) {
                                            startActivity(MoveCarNoticeActivity.class);
                                        } else {
                                            ToastUtil.makeShortToastGravity("此功能只对实名认证用户开发");
                                        }
                                        break;
                                    case "108":
                                        if (LoginUtils.isAuth()) {
                                            startActivity(CarCardBinding.class);
                                        } else {
                                            ToastUtil.makeShortToastGravity("此功能只对实名认证用户开发");
                                        }
                                        break;
                                    case "201":
                                        startActivity(PublicSecurityInfoActivity.class);
                                        break;
                                    case "202":
                                        startActivity(PublicSecuritySearchActivity.class);
                                        break;
                                    case "203":
                                        startActivity(RegisteredResidenceActivity.class);
                                        break;
                                    case "204":
                                        if (LoginUtils.isAuth()) {
                                            startActivity(LssueCardActivity.class);
                                        } else {
                                            ToastUtil.makeShortToastGravity("此功能只对实名认证用户开发");
                                        }
                                        break;
                                    case "205":
                                        startActivity(AdministrativeInspectionActivity.class);
                                        break;
                                    case "206":
                                        startActivity(OnlineReminderActivity.class);
                                        break;
                                    case "301":
                                        if (!LoginUtils.isAuth()) {
                                            ToastUtil.makeShortToastGravity("此功能只对实名认证用户开发");
                                        }
                                        break;
                                    case "302":
                                        startActivity(EntryExitGuideActivity.class);
                                        break;
                                    case "303":
                                        startActivity(EntryExitResultActivity.class);
                                        break;
                                }

                            }
                        });
                    }
                });
                // The adapter is attached before the children are set, so setData fills a grid
                // that is already connected to the view.
                recy_home.setAdapter(commonAdapter);
                commonAdapter.setData(pluginListResp.getChild());
            }
        });
        // The adapter is attached before getPlugins runs, so the asynchronous response in success
        // always has a target.
        recy_home2.setAdapter(commonRecyAdapter2);
        getData();
        getPlugins();
    }

    /**
     * Builds the six fixed shortcuts. Each entry has a name, a bundled icon and a type code from
     * "1" to "6" that convert later maps to an activity. The list order here is the grid order.
     */
    private void initData() {
        HomeListRes h1 = new HomeListRes();
        h1.setName("警务信息");
        h1.setType("1");
        h1.setIcon(R.mipmap.jingwuxinxi);
        HomeListRes h2 = new HomeListRes();
        h2.setName("权责清单");
        h2.setType("2");
        h2.setIcon(R.mipmap.quanliqingdan);
        HomeListRes h3 = new HomeListRes();
        h3.setName("办案公开");
        h3.setType("3");
        h3.setIcon(R.mipmap.banangongkai);
        HomeListRes h4 = new HomeListRes();
        h4.setName("便民服务");
        h4.setType("4");
        h4.setIcon(R.mipmap.bianminfuwu);
        HomeListRes h5 = new HomeListRes();
        h5.setName("信息公开");
        h5.setType("5");
        h5.setIcon(R.mipmap.xinxigongkai);
        HomeListRes h6 = new HomeListRes();
        h6.setName("行政审批");
        h6.setType("6");
        h6.setIcon(R.mipmap.xingzhengshenpi);
        homeListRes.add(h1);
        homeListRes.add(h2);
        homeListRes.add(h3);
        homeListRes.add(h4);
        homeListRes.add(h5);
        homeListRes.add(h6);
        commonRecyAdapter1.setData(homeListRes);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads plugins each time the fragment becomes visible again. With show/hide switching, this
     * callback fires where onResume may not, so the list reflects plugin changes made while this
     * fragment was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getPlugins();
        }
    }

    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("isPic", "1");
        map.put("page", "1");
        map.put("size", "10");
    }

    /**
     * Requests the plugin groups. The userId parameter is added only when a stored UID exists, so
     * a guest sends an empty parameter map.
     */
    private void getPlugins() {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(SharedValueUtil.getSharedString(Constants.UID))) {
            //游客
        } else {
            map.put("userId", SharedValueUtil.getSharedString(Constants.UID));
        }
        // The tag given to HttpCallBack is the same path string, and success compares against it
        // to recognise this response.
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(this, "/plugins/getPlugins"), map, "/plugins/getPlugins");
    }

    /**
     * Handles responses by tag. For the plugin request, the data payload is turned into a string,
     * parsed into PluginResp, and its list replaces the whole group list.
     */
    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        if ("/plugins/getPlugins".equals(tag)) {
            PluginResp pluginResp = JsonUtils.jsonStringToEntity(model.getData().toString(), PluginResp.class);
            commonRecyAdapter2.setData(pluginResp.getList());
        }
    }

    @Override
    protected void destroyRes() {

    }

    /**
     * Binds one shortcut cell with the name and bundled icon from initData. The item is final so
     * that the click listener can read its type. Types 4, 5 and 6 open the same activities as
     * plugin codes 105, 106 and 104.
     */
    @Override
    public void convert(Context context, RecyClerViewHolder holder, final HomeListRes homeListRes, int position) {
        holder.setText(R.id.tv_home_content, homeListRes.getName());
        holder.setImageResource(R.id.iv_home_icon, homeListRes.getIcon());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type codes must match those set in initData. Any other value, including an empty
                // one, does nothing on tap.
                switch (homeListRes.getType()) {
                    case "1":
                        startActivity(PoliceInformationActivity.class);
                        break;
                    case "2":
                        startActivity(PowerListActivity.class);
                        break;
                    case "3":
                        startActivity(OpenCaseActivity.class);
                        break;
                    case "4":
                        startActivity(CivilianServiceActivity.class);
                        break;
                    case "5":
                        startActivity(OpenMessageActivity.class);
                        break;
                    case "6":
                        startActivity(ApprovalActivity.class);
                        break;
                }
            }
        });
    }
}
