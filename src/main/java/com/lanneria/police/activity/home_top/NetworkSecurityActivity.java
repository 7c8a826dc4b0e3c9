/*
 * Shows a fixed network security page: the layout from setContentView and a title set in init.
 */
package com.lanneria.police.activity.home_top;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;

public class NetworkSecurityActivity extends BaseActivity {
    @Override
    protected int setContentView() {
        return R.layout.activity_network_security;
    }

    @Override
    protected void init() {
        titleAdapter("网络安全");
    }
}
