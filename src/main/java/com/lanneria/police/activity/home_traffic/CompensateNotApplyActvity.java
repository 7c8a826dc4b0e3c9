/*
 * Displays the activity_compensate_not_apply layout under its own title; init() only sets the
 * title bar, so the page adds no behaviour of its own.
 */
package com.lanneria.police.activity.home_traffic;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;

/**
 * @describe :不适用说明
 */
public class CompensateNotApplyActvity extends BaseActivity {
    @Override
    protected int setContentView() {
        return R.layout.activity_compensate_not_apply;
    }

    @Override
    protected void init() {
        titleAdapter("快处易赔不适用范围", true, false);
    }
}
