/*
 * Shows two tappable rows, each opening its own explanation screen: one for usage notes and one
 * for cases the feature does not cover. Both open through the base class's startActivity(Class).
 */
package com.lanneria.police.activity.home_traffic;

import android.view.View;
import android.widget.RelativeLayout;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;

/**
 * @describe :快处易赔
 */
public class CompensateActvity extends BaseActivity implements View.OnClickListener {

    RelativeLayout rl_shiyongshuoming;//使用说明
    RelativeLayout rl_bushiyong;//不适用说明
    @Override
    protected int setContentView() {
        return R.layout.activity_compensate;
    }

    @Override
    protected void init() {
        titleAdapter("快处易赔", true, false);

        rl_shiyongshuoming = findViewById( R.id. rl_shiyongshuoming);
        rl_bushiyong = findViewById( R.id. rl_bushiyong);
        rl_shiyongshuoming.setOnClickListener(this);
        rl_bushiyong.setOnClickListener(this);
    }

    /**
     * Both rows share this listener, registered in init(); any other view id falls through and
     * does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bushiyong:
                startActivity(CompensateNotApplyActvity.class);
                break;
            case R.id.rl_shiyongshuoming:
                startActivity(CompensateExplainActvity.class);
                break;
        }
    }
}
