/*
 * Displays a driver points result that ScoreActivity passes in the "value" extra: archive number,
 * ID number, validity start and end formatted by DateUtil.getStrTime, accumulated points and
 * region name. If there are no extras or the object is null, every text view keeps its layout
 * value.
 */
package com.lanneria.police.activity.home_top;

import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.top.ScoreResp;
import com.lanneria.police.utils.DateUtil;

/**
 *
 * 计分明细查询
 * */
public class ScoreDetailActivity extends BaseActivity {

    ScoreResp scoreResp;
    TextView tv_show_dabh,tv_show_sfzh,tv_show_yxqs,tv_show_yxqz,tv_show_ljjf,tv_show_xzqy;

    @Override
    protected int setContentView() {
        return R.layout.activity_score_detail;
    }

    @Override
    protected void init() {
        titleAdapter("驾驶员违法记分", true,false);

        tv_show_dabh = findViewById(R.id.tv_show_dabh);
        tv_show_sfzh = findViewById(R.id.tv_show_sfzh);
        tv_show_yxqs = findViewById(R.id.tv_show_yxqs);
        tv_show_yxqz = findViewById(R.id.tv_show_yxqz);
        tv_show_ljjf = findViewById(R.id.tv_show_ljjf);
        tv_show_xzqy = findViewById(R.id.tv_show_xzqy);

        if (getIntent().getExtras() !=null) {
            scoreResp = (ScoreResp) getIntent().getExtras().getSerializable("value");
            if (scoreResp!=null) {
                tv_show_dabh.setText(scoreResp.getDABH());
                tv_show_sfzh.setText(scoreResp.getSFZMHM());
                tv_show_yxqs.setText(DateUtil.getStrTime(scoreResp.getYXQS()));
                tv_show_yxqz.setText(DateUtil.getStrTime(scoreResp.getYXQZ()));
                tv_show_ljjf.setText(scoreResp.getLJJF());
                tv_show_xzqy.setText(scoreResp.getXZQHMC());
            }
        }

    }

}
