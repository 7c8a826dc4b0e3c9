/*
 * Shows the name and processing period of one approval item, passed in as a Serializable extra
 * under "value".
 */
package com.lanneria.police.activity.home_top;

import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.top.AppRovalListResp;

public class ApprovalDetailActivity extends BaseActivity {

    TextView tv_show_blsx;
    TextView tv_show_blzq;
    AppRovalListResp appRovalListResp;

    @Override
    protected int setContentView() {
        return R.layout.activity_approval_detail;
    }

    @Override
    protected void init() {
        titleAdapter("行政审批详情", true, false);

        tv_show_blsx = findViewById(R.id.tv_show_blsx);
        tv_show_blzq = findViewById(R.id.tv_show_blzq);

        // Without extras, both text views keep their layout defaults. With extras, the "value"
        // entry is cast directly to AppRovalListResp.
        if (getIntent().getExtras() != null) {
            appRovalListResp = (AppRovalListResp) getIntent().getExtras().getSerializable("value");
            tv_show_blsx.setText(appRovalListResp.getSxmc());
            tv_show_blzq.setText(appRovalListResp.getBlzq());
        }
    }
}
