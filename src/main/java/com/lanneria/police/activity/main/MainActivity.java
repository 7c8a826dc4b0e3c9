/*
 * Hosts the three-tab home screen: it loads three root fragments into one container, swaps them
 * when a tab is tapped, and highlights the tapped tab. On start it also sends a GET request for
 * version info. The reply comes back through success, which parses it and may open an update
 * dialog whose confirm button hands the download link to a browser chooser. mCurrentPosition is
 * the state linking tab taps to the fragment being hidden. A back press only finishes the activity
 * when it follows another within two seconds.
 */
package com.lanneria.police.activity.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.fragment.HomeFragment;
import com.lanneria.police.fragment.MoreFragment;
import com.lanneria.police.fragment.UserFragment;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.common.UpdateResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.AndroidUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    FrameLayout rl_parent;
    RelativeLayout rl_home, rl_user, rl_more;
    ImageView iv_home, iv_user, iv_more;
    TextView tv_home, tv_user, tv_more;
    /**
     * Index into mFragments of the tab now showing; it starts at FIRST to match the root fragment
     * that init shows.
     */
    private int mCurrentPosition = 0;
    /**
     * Indexed by FIRST, SECOND and THIRD; the slots must hold the same instances the fragment
     * manager shows, which init ensures both on a fresh start and on restore.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];
    /**
     * Time of the last back press that showed the exit hint; 0 makes the first press always show
     * it.
     */
    private long exitTime = 0;

    @Override
    protected int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        rl_parent = findViewById(R.id.rl_parent);
        rl_home = findViewById(R.id.rl_home);
        iv_home = findViewById(R.id.iv_home);
        tv_home = findViewById(R.id.tv_home);
        rl_user = findViewById(R.id.rl_user);
        iv_user = findViewById(R.id.iv_user);
        tv_user = findViewById(R.id.tv_user);
        rl_more = findViewById(R.id.rl_more);
        iv_more = findViewById(R.id.iv_more);
        tv_more = findViewById(R.id.tv_more);

        rl_home.setOnClickListener(this);
        rl_user.setOnClickListener(this);
        rl_more.setOnClickListener(this);

        mFragments[FIRST] = HomeFragment.newInstance();
        mFragments[SECOND] = UserFragment.newInstance();
        mFragments[THIRD] = MoreFragment.newInstance();

        // A HomeFragment found here means the activity is being recreated with its fragments
        // restored, so new instances must not be loaded on top of them.
        SupportFragment firstFragment = findFragment(HomeFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = HomeFragment.newInstance();
            mFragments[SECOND] = UserFragment.newInstance();
            mFragments[THIRD] = MoreFragment.newInstance();

            // Adds all three to rl_parent and shows index FIRST; the other two are added hidden
            // for later showHideFragment calls.
            loadMultipleRootFragment(R.id.rl_parent, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用
            mFragments[FIRST] = firstFragment;
            // Lookup by class works because each tab uses a distinct fragment type.
            mFragments[SECOND] = findFragment(UserFragment.class);
            mFragments[THIRD] = findFragment(MoreFragment.class);
        }
        titleAdapter("首页");
        // Syncs the tab icons and colours with the shown fragment; mCurrentPosition is already
        // FIRST here.
        switchTab(FIRST);

        versionUpdate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_home:
                // The fragment to hide is read through mCurrentPosition before the field is
                // updated below; updating first would pass the new tab as both arguments.
                showHideFragment(mFragments[FIRST], mFragments[mCurrentPosition]);
                titleAdapter("首页");
                mCurrentPosition = FIRST;
                switchTab(FIRST);
                break;
            case R.id.rl_more:
                showHideFragment(mFragments[THIRD], mFragments[mCurrentPosition]);
                titleAdapter("插件管理");
                mCurrentPosition = THIRD;
                switchTab(THIRD);
                break;
            case R.id.rl_user:
                showHideFragment(mFragments[SECOND], mFragments[mCurrentPosition]);
                titleAdapter("个人中心");
                mCurrentPosition = SECOND;
                switchTab(SECOND);
                break;
        }
    }

    /**
     * Highlights one tab: the chosen one gets its _p icon and title_bg text colour, the other two
     * get the plain icon and text_color. A position outside FIRST..THIRD changes nothing.
     */
    private void switchTab(int position) {
        switch (position) {
            case FIRST:
                iv_home.setImageResource(R.mipmap.tab_home_p);
                tv_home.setTextColor(this.getResources().getColor(R.color.title_bg));
                iv_user.setImageResource(R.mipmap.tab_user);
                tv_user.setTextColor(this.getResources().getColor(R.color.text_color));
                iv_more.setImageResource(R.mipmap.tab_more);
                tv_more.setTextColor(this.getResources().getColor(R.color.text_color));
                break;
            case SECOND:
                iv_home.setImageResource(R.mipmap.tab_home);
                tv_home.setTextColor(this.getResources().getColor(R.color.text_color));
                iv_user.setImageResource(R.mipmap.tab_user_p);
                tv_user.setTextColor(this.getResources().getColor(R.color.title_bg));
                iv_more.setImageResource(R.mipmap.tab_more);
                tv_more.setTextColor(this.getResources().getColor(R.color.text_color));
                break;
            case THIRD:
                iv_home.setImageResource(R.mipmap.tab_home);
                tv_home.setTextColor(this.getResources().getColor(R.color.text_color));
                iv_user.setImageResource(R.mipmap.tab_user);
                tv_user.setTextColor(this.getResources().getColor(R.color.text_color));
                iv_more.setImageResource(R.mipmap.tab_more_p);
                tv_more.setTextColor(this.getResources().getColor(R.color.title_bg));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Sends actions=1 as a parameter; the callback is built with this activity and the path as its
     * tag.
     */
    private void versionUpdate() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("actions", "1");
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(MainActivity.this, "/personal/versionUpdate"),
                map, "/personal/versionUpdate");
    }

    /**
     * Handles every successful reply without checking actions_tag, so any reply reaching this
     * activity is parsed as UpdateResp.
     */
    @Override
    public void success(Bean bean, String actions_tag) {
        super.success(bean, actions_tag);
        if (bean.getData() != null) {
            UpdateResp model = JsonUtils.jsonStringToEntity(bean.getData().toString(), UpdateResp.class);
            // Plain string equality: an installed version name that differs in any way from the
            // server's, e.g. 1.0 vs 1.0.0, opens the dialog, and a null server version also counts
            // as different.
            if (model != null && !AndroidUtil.getVersionName(this).equals(model.getVersion())) {
                // The literal comes first, so a null isForce yields false instead of throwing. A
                // value of "2" passes false, which makes the dialog impossible to dismiss; any
                // other value passes true.
                if (("2").equals(model.getIsForce())) {
                    showUpdateDialog(model, false);
                } else {
                    showUpdateDialog(model, true);
                }
            }
        }
    }

    /**
     * An isForce argument of true lets the dialog be cancelled and adds a cancel button. False
     * gives no cancel button, turns cancelable off and consumes every key.
     */
    private void showUpdateDialog(final UpdateResp model, final boolean isForce) {
        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(this);
        dialog_builder.setTitle(model.getUpdateTitle())
                .setMessage(model.getUpdateContent());
        dialog_builder.setCancelable(isForce);
        dialog_builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the key, so when isForce is false the back key cannot
                // close the dialog.
                return !isForce;
            }
        });
        if (isForce) {
            dialog_builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        dialog_builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With an empty link the button only closes the dialog, since AlertDialog buttons
                // dismiss it by default.
                if (!TextUtils.isEmpty(model.getDownUrl())) {
                    openBrowser(model.getDownUrl());
                }
            }
        }).create().show();
    }

    public void openBrowser(String downloadUrl) {
        //调用系统浏览器方式下载
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(downloadUrl);
        intent.setData(uri);
        // resolveActivity returns null when no installed app handles ACTION_VIEW for this URI;
        // starting the chooser then would find nothing, so a toast is shown instead.
        if (null != intent.resolveActivity(getPackageManager())) {
            Intent webIntent = Intent.createChooser(intent, "请选择浏览器");
            startActivity(webIntent);
        } else
            ToastUtil.makeShortToastGravity("请下载浏览器");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10000 ms and 11500 ms are 1500 apart, so the second one
            // finishes. A gap above 2000 only shows the hint again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.makeShortToastGravity("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning false for back without calling super.onKeyDown skips the default back
            // handling.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
