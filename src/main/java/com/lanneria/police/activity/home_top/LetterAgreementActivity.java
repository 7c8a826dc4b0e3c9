/*
 * Shows the letter-visit notice and opens LetterVisitHallActivity when btn_agree is tapped.
 */
package com.lanneria.police.activity.home_top;

import android.view.View;
import android.widget.Button;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;

/**
 * 信访须知：同意后进入信访大厅，本页随即关闭，返回时不再经过须知页。
 */
public class LetterAgreementActivity extends BaseActivity implements View.OnClickListener {
    Button btn_agree;

    @Override
    protected int setContentView() {
        return R.layout.activity_letter_agreement;
    }

    @Override
    protected void init() {
        titleAdapter("信访须知", true, false);
        btn_agree = findViewById(R.id.btn_agree);
        btn_agree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only btn_agree is given this listener; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.btn_agree:
                startActivity(LetterVisitHallActivity.class);
                // finish() comes after startActivity; the new activity is already requested, so
                // closing this one does not stop it.
                finish();
                break;
        }
    }
}
