/*
 * Shows the fixed activity_emergency layout under a titled bar with a back button; nothing is
 * loaded.
 */
package com.lanneria.police.activity.home_top;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;

/**
 * 应急管理：静态页面，内容全部在布局里。
 */
public class EmergencyActivity extends BaseActivity {
    @Override
    protected int setContentView() {
        return R.layout.activity_emergency;
    }

    @Override
    protected void init() {
        titleAdapter("应急管理", true, false);
    }
}
