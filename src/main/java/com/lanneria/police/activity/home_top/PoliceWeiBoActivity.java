/*
 * Shows the police microblog layout under a titled bar; init does nothing besides setting the
 * title.
 */
package com.lanneria.police.activity.home_top;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;

public class PoliceWeiBoActivity extends BaseActivity {

    @Override
    protected int setContentView() {
        return R.layout.activity_police_weibo;
    }

    @Override
    protected void init() {
        titleAdapter("公安微博",true,false);
    }
}
