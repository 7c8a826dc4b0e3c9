/*
 * Profile screen that only sets its layout and title bar text, with no further behavior.
 */
package com.lanneria.police.activity.user;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;

public class UserInfoActivity extends BaseActivity {
    @Override
    protected int setContentView() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void init() {
        titleAdapter("个人信息");
    }
}
