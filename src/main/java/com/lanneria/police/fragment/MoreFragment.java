/*
 * Shows every plugin group from the server, with an add or remove button for each child plugin, so
 * a logged-in user can choose their plugins. getAllPlugins loads the groups with the stored user
 * id. Each child's button is chosen by whether its userId field is empty. A tap sends
 * submitPlugins or deletePlugin, and success reloads the full list after either request, so the
 * buttons always come from server state rather than local edits. Taps made while logged out open
 * LoginActivity, and the list also reloads whenever the fragment becomes visible.
 */
package com.lanneria.police.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseFragment;
import com.lanneria.police.activity.user.LoginActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.more.PluginListChildResp;
import com.lanneria.police.model.more.PluginListResp;
import com.lanneria.police.model.more.PluginResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.LoginUtils;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.UrlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreFragment extends BaseFragment {
    CommonRecyAdapter<PluginListResp> commonRecyAdapter;
    private RecyclerView recy_home2;
    private RecyclerView.LayoutManager mLayoutManager;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void initUI(View v) {
        recy_home2 = v.findViewById(R.id.recy_home2);
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy_home2.setLayoutManager(mLayoutManager);
        // Child rows are inflated straight into the ll_data LinearLayout, instead of a nested
        // RecyclerView as on the home screen.
        commonRecyAdapter = new CommonRecyAdapter<>(getActivity(), R.layout.adapter_plug_more, new CommonRecyAdapterInterface<PluginListResp>() {
            @Override
            public void convert(final Context context, RecyClerViewHolder holder, PluginListResp pluginListResp, int position) {
                holder.setText(R.id.tv_title, pluginListResp.getName());
                LinearLayout ll_data = holder.getView(R.id.ll_data);
                // Recycled rows still hold the previous group's child views. Without this clear,
                // children from earlier binds would pile up under the new title.
                ll_data.removeAllViews();
                List<PluginListChildResp> child = pluginListResp.getChild();
                // getChild() must not be null for the for-each loop. An empty list shows only the
                // group title.
                for (final PluginListChildResp c : child) {
                    // Inflating with a null parent drops the layout parameters of the row's root,
                    // so addView below gives it the default LinearLayout parameters.
                    View v = LayoutInflater.from(context).inflate(R.layout.adapter_plug, null);
                    TextView tv_name = v.findViewById(R.id.tv_name);
                    TextView btn_operation = v.findViewById(R.id.btn_operation);
                    ImageView iv_icon = v.findViewById(R.id.iv_icon);
                    ImageLoader.getInstance().displayImage(UrlUtils.getHTUrl()+c.getImgPath(),iv_icon);
                    // An empty userId on a child is treated as not yet added for this user, so it
                    // gets the add button. Any non-empty value gets the remove button.
                    if (TextUtils.isEmpty(c.getUserId())) {
                        btn_operation.setBackgroundResource(R.mipmap.tianjia);
                        btn_operation.setText("添加");
                        btn_operation.setTextColor(Color.parseColor("#ffc62d"));
                        btn_operation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Login is checked at tap time rather than at bind time, so a user
                                // who logs in later can use the same button without a rebind.
                                if (LoginUtils.isLogin()) {
                                    addPlugin(c.getId());
                                } else {
                                    startActivity(LoginActivity.class);
                                }
                            }
                        });
                    } else {
                        btn_operation.setBackgroundResource(R.mipmap.yichu);
                        btn_operation.setText("移除");
                        btn_operation.setTextColor(Color.parseColor("#000000"));
                        btn_operation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (LoginUtils.isLogin()) {
                                    removePlugin(c.getId());
                                } else {
                                    startActivity(LoginActivity.class);
                                }
                            }
                        });
                    }
                    tv_name.setText(c.getName());
                    ll_data.addView(v);
                }
            }
        });
        recy_home2.setAdapter(commonRecyAdapter);
        getAllPlugins();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getAllPlugins();
        }
    }

    public void getAllPlugins() {
        Map<String, String> map = new HashMap<>();
        // Unlike HomeFragment, the userId parameter is always sent, even when the stored UID is
        // empty.
        map.put("userId", SharedValueUtil.getSharedString(Constants.UID));
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(this, "/plugins/getAllPlugins"), map, "/plugins/getAllPlugins");
    }

    /**
     * Sends a single plugin id in the pluginIds parameter. The list is refreshed only when success
     * receives the deletePlugin tag.
     */
    private void removePlugin(String pluginId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedValueUtil.getSharedString(Constants.UID));
        map.put("pluginIds", pluginId);
        CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/plugins/deletePlugin"), map, "/plugins/deletePlugin");
    }

    private void addPlugin(String pluginId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedValueUtil.getSharedString(Constants.UID));
        map.put("pluginIds", pluginId);
        CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/plugins/submitPlugins"), map, "/plugins/submitPlugins");
    }


    @Override
    protected void destroyRes() {

    }

    /**
     * The add and remove responses do not update rows locally. Both trigger a full getAllPlugins
     * reload, whose response then replaces the adapter data.
     */
    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        if ("/plugins/getAllPlugins".equals(tag)) {
            PluginResp pluginResp = JsonUtils.jsonStringToEntity(model.getData().toString(), PluginResp.class);
            commonRecyAdapter.setData(pluginResp.getList());
        } else if ("/plugins/deletePlugin".equals(tag)) {
            getAllPlugins();
        } else if ("/plugins/submitPlugins".equals(tag)) {
            getAllPlugins();
        }
    }
}
