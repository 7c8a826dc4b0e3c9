/*
 * Displays the activity_compensate_explain layout under its own title; init() only sets the title
 * bar, so the page has no behaviour beyond its layout.
 */
package com.lanneria.police.activity.home_traffic;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;

/**
 * @describe :使用说明
 */
public class CompensateExplainActvity extends BaseActivity {
    @Override
    protected int setContentView() {
        return R.layout.activity_compensate_explain;
    }

    @Override
    protected void init() {
        titleAdapter("快处易赔使用说明", true, false);

    }
}
