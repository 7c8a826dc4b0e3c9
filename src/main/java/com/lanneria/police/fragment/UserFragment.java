/*
 * Shows the account page: login state, real-name verification status, a gesture-lock switch and
 * rows that open related screens. initUI binds the views and listeners once, and setData, run from
 * onResume and whenever the fragment is shown again, redraws the page from the stored gesture-lock
 * flag and the login state. When logged in, setData calls getUserInfo, and success then fills in
 * the verification row and caches the user's fields in shared storage. Logging out goes through
 * the tipClick confirmation, which clears the stored values and calls setData again.
 */
package com.lanneria.police.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseFragment;
import com.lanneria.police.activity.patternlock.PatternLockSetActivity;
import com.lanneria.police.activity.user.FeedBackActivity;
import com.lanneria.police.activity.user.LoginActivity;
import com.lanneria.police.activity.user.MessageActivity;
import com.lanneria.police.activity.user.MyBindingActivity;
import com.lanneria.police.activity.user.MyServiceActivity;
import com.lanneria.police.activity.user.PerfectUserDataActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.user.UserInfoResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.LoginUtils;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.ToastUtil;
import com.lanneria.police.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class UserFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Views from fragment_user. They are null until initUI assigns them, so setData and success
     * need initUI to have run first.
     */
    CircleImageView civ_header;
    TextView tv_auth_user;
    ImageView iv_edit;
    RelativeLayout rl_message;
    RelativeLayout rl_yewu;
    RelativeLayout rl_feedback;
    Button btn_login;
    LinearLayout ll_auth;
    TextView tv_auth;
    /**
     * Mirrors the saved PATTERN_LOCK_SWITCH flag in both directions: setData loads it into the
     * switch, and the listener set in initUI saves it back.
     */
    Switch switch_gesture;
    RelativeLayout rl_mycar;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that initUI looks up, or the listener calls there get a
        // null view.
        return R.layout.fragment_user;
    }

    @Override
    protected void initUI(View view) {
        civ_header = view.findViewById(R.id.civ_header);
        tv_auth_user = view.findViewById(R.id.tv_auth_user);
        iv_edit = view.findViewById(R.id.iv_edit);
        rl_message = view.findViewById(R.id.rl_message);
        rl_yewu = view.findViewById(R.id.rl_yewu);
        rl_feedback = view.findViewById(R.id.rl_feedback);
        btn_login = view.findViewById(R.id.btn_login);
        ll_auth = view.findViewById(R.id.ll_auth);
        tv_auth_user = view.findViewById(R.id.tv_auth_user);
        tv_auth = view.findViewById(R.id.tv_auth);
        switch_gesture = view.findViewById(R.id.switch_gesture);
        rl_mycar = view.findViewById(R.id.rl_mycar);

        // Every clickable row is sent to onClick below, which picks the action by view id.
        tv_auth_user.setOnClickListener(this);
        iv_edit.setOnClickListener(this);
        rl_message.setOnClickListener(this);
        rl_yewu.setOnClickListener(this);
        rl_feedback.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        ll_auth.setOnClickListener(this);
        rl_mycar.setOnClickListener(this);

        // Calls to setChecked from code, such as the one in setData, fire this listener just as a
        // user tap does.
        switch_gesture.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                // The gesture lock requires login. Without it a toggle on is undone and the login
                // screen opens instead; setData turning the switch off after logout opens nothing.
                if (!LoginUtils.isLogin()) {
                    if (checked) {
                        switch_gesture.setChecked(!checked);
                        startActivity(LoginActivity.class);
                    }
                    return;
                }

                // When logged in, turning the switch on is kept only if a pattern is already
                // stored. Otherwise the switch stays off and the pattern setup screen opens, so
                // the flag is saved as true only once a pattern exists.
                if (checked) {
                    //清空之前选定的状态
                    switch_gesture.setChecked(false);
                    //检查手势密码是否设置 为空
                    String patternLock = SharedValueUtil.getSharedString(Constants.PATTERN_LOCK);
                    if (TextUtils.isEmpty(patternLock)) {
                        //跳转手势密码设置界面
                        startActivity(PatternLockSetActivity.class);
                    } else {
                        switch_gesture.setChecked(true);
                        SharedValueUtil.saveSharedBoolean(Constants.PATTERN_LOCK_SWITCH, true);
                    }
                } else {
                    // Turning the switch off while logged in only saves false. The stored pattern
                    // itself is left in place.
                    SharedValueUtil.saveSharedBoolean(Constants.PATTERN_LOCK_SWITCH, false);
                }
            }
        });

    }

    @Override
    protected void destroyRes() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so returning from the login, profile or other opened screens
        // shows the current state.
        setData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires for hide and show transactions, which do not go through onResume,
        // so the page is also refreshed here when it becomes visible.
        if (!hidden) {
            setData();
        }
    }

    /**
     * Redraws the page from stored state. The login button is visible in both states and only its
     * label changes; onClick checks the login state again to choose between login and logout
     * instead of reading the label.
     */
    public void setData() {
        boolean switch_lock = SharedValueUtil.getSharedBoolean(Constants.PATTERN_LOCK_SWITCH);
        switch_gesture.setChecked(switch_lock);
        // Logged out: the verification row and the edit icon are hidden because there is no known
        // user to show them for.
        if (!LoginUtils.isLogin()) {
            tv_auth_user.setText("未登录");
            btn_login.setVisibility(View.VISIBLE);
            btn_login.setText("登录");
            ll_auth.setVisibility(View.GONE);
            iv_edit.setVisibility(View.GONE);
        } else {
            // The verification row is not touched here. success sets it once the user info
            // arrives, so until then it keeps whatever visibility it had before.
            getUserInfo();
            btn_login.setVisibility(View.VISIBLE);
            btn_login.setText("退出登录");
            iv_edit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The name, edit and message rows require login and fall back to the login screen. The
        // service, feedback, verification and vehicle rows open without a check; ll_auth is only
        // visible while logged in, because setData hides it after logout.
        switch (v.getId()) {
            case R.id.tv_auth_user:
                if (LoginUtils.isLogin()) {
                    startActivity(PerfectUserDataActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_edit:
                if (LoginUtils.isLogin()) {
                    startActivity(PerfectUserDataActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_message:
                if (LoginUtils.isLogin()) {
                    startActivity(MessageActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_yewu:
                startActivity(MyServiceActivity.class);
                break;
            case R.id.rl_feedback:
                startActivity(FeedBackActivity.class);
                break;
            // The same button logs in when logged out and asks to confirm logout when logged in.
            case R.id.btn_login:
                if (!LoginUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    tipClick();
                }
                break;
            case R.id.ll_auth:
                startActivity(PerfectUserDataActivity.class);
                break;
            case R.id.rl_mycar:
                startActivity(MyBindingActivity.class);
                break;
        }
    }

    /**
     * Requests the current user's record, sending the stored UID as userId. The url also serves as
     * the callback tag, and success below does not check that tag.
     */
    private void getUserInfo() {
        String url = "/user/getUserInfor";
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedValueUtil.getSharedString(Constants.UID));
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(this, url), map, url);
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        if (model.getData() != null) {
            UserInfoResp userInfoResp = JsonUtils.jsonStringToEntity(model.getData().toString(), UserInfoResp.class);
            if (userInfoResp != null) {
                // yzbz decides the label. Only "1" counts as verified and clears the go-verify
                // prompt; null, empty or any other value, for example "0", shows unverified with
                // the prompt. The row is made visible in all three cases.
                if (TextUtils.isEmpty(userInfoResp.getYzbz())) {
                    ll_auth.setVisibility(View.VISIBLE);
                    tv_auth_user.setText("未实名认证");
                    tv_auth.setText("去认证");
                } else if ("1".equals(userInfoResp.getYzbz())) {
                    ll_auth.setVisibility(View.VISIBLE);
                    tv_auth_user.setText("已实名认证");
                    tv_auth.setText("");
                } else {
                    ll_auth.setVisibility(View.VISIBLE);
                    tv_auth_user.setText("未实名认证");
                    tv_auth.setText("去认证");
                }
                // Saved after the view update, overwriting the previous values on each reply. yzbz
                // is stored as received, even when it is null or empty.
                SharedValueUtil.saveSharedString(Constants.YZBZ, userInfoResp.getYzbz());
                SharedValueUtil.saveSharedString(Constants.USER_NAME, userInfoResp.getUsername());
                SharedValueUtil.saveSharedString(Constants.TEL, userInfoResp.getTel());
                SharedValueUtil.setObject(getActivity(), Constants.USERINFO, userInfoResp);
            }
        }
    }

    /**
     * Asks for confirmation before logging out. Cancelling, or dismissing the dialog since it is
     * cancelable, changes nothing.
     */
    public void tipClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确定退出登录?");
        builder.setCancelable(true);
        // 添加选择按钮并注册监听
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Storage is cleared first, so the setData call that follows reads the emptied
                // values and redraws the logged-out page, including the gesture switch.
                SharedValueUtil.cleanSharedValues();
                ToastUtil.makeShortToastGravity("退出成功");
                setData();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // 创建一个消息提示框
        AlertDialog alertDialog = builder.create();
        // 消息框显示
        alertDialog.show();
    }

}
