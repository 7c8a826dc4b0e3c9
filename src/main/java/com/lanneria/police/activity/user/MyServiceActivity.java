/*
 * Menu screen with two rows: one opens the reservation screen and the other the advice screen.
 * Each row uses the base class's class-based startActivity helper.
 */
package com.lanneria.police.activity.user;

import android.view.View;
import android.widget.RelativeLayout;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;

/**
 * 我的业务
 */

public class MyServiceActivity extends BaseActivity implements View.OnClickListener{
    RelativeLayout rl_my_reservation,rl_advice;
    @Override
    protected int setContentView() {
        return R.layout.activity_myservice;
    }

    @Override
    protected void init() {
        titleAdapter("我的业务",true,false);
        rl_my_reservation = findViewById(R.id.rl_my_reservation);
        rl_advice = findViewById(R.id.rl_advice);
        rl_my_reservation.setOnClickListener(this);
        rl_advice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id, and both rows share this listener.
        switch (v.getId()){
            case R.id.rl_my_reservation:
                startActivity(MyReservationActivity.class);
                break;
            case R.id.rl_advice:
                startActivity(MyAdviceActivity.class);
                break;
        }
    }
}
