/*
 * Runs a driver penalty-points query. A click on the captcha image loads a new one, and the search
 * button checks the inputs and posts them together with the captcha key. A successful reply is
 * parsed into a ScoreResp and opened in ScoreDetailActivity.
 */
package com.lanneria.police.activity.home_top;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.top.ScoreResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.ImageUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 驾驶员违法计分查询
 * */
public class ScoreActivity extends BaseActivity implements View.OnClickListener {

    EditText edit_card_num,edit_dangan_num,edit_img_code;
    Button btn_search;
    ImageView iv_code;
    ScoreResp scoreResp;

    @Override
    protected int setContentView() {
        return R.layout.activity_score;
    }

    @Override
    protected void init() {
        titleAdapter("驾驶员违法记分", true,false);

        edit_card_num = findViewById(R.id.edit_card_num);
        edit_dangan_num = findViewById(R.id.edit_dangan_num);
        edit_img_code = findViewById(R.id.edit_img_code);
        btn_search = findViewById(R.id.btn_search);
        iv_code = findViewById(R.id.iv_code);

        btn_search.setOnClickListener(this);
        iv_code.setOnClickListener(this);
        loadCodeImg();
    }

    /**
     * Key returned by ImageUtil.imgCodeBg for the image now shown. It is replaced on every reload
     * and sent as imgCaptchaKey, so it must belong to the code the user typed.
     */
    String imgCode=null;
    private void loadCodeImg(){
        imgCode = ImageUtil.imgCodeBg(this, iv_code);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_code:
                loadCodeImg();
                break;
            case R.id.btn_search:
                driversScore();
                break;
        }
    }

    private void driversScore() {
        // Fields are checked in screen order; the first empty one shows its toast and no request
        // is sent.
        if (TextUtils.isEmpty(edit_card_num.getText().toString())){
            ToastUtil.makeShortToastGravity("请输入驾驶证号码");
        }else if (TextUtils.isEmpty(edit_dangan_num.getText().toString())){
            ToastUtil.makeShortToastGravity("请输入驾驶证档案编号");
        }else if (TextUtils.isEmpty(edit_img_code.getText().toString())){
            ToastUtil.makeShortToastGravity("请输入图片验证码");
        }else {
            Map<String,String> params=new HashMap<>();
            params.put("idcard",edit_card_num.getText().toString());
            params.put("dabh",edit_dangan_num.getText().toString());
            params.put("captcha",edit_img_code.getText().toString());
            params.put("imgCaptchaKey",imgCode);
            CSHttp.getInstance().execPostNetReq(new HttpCallBack(ScoreActivity.this, "/api/CarInformation/DriversIllegalScore"), params, "/api/CarInformation/DriversIllegalScore");
        }
    }

    @Override
    public void success(Bean model, String url) {
        super.success(model, url);
        // A reply with no data and one that fails to parse show the same toast. No URL check is
        // made because this screen sends only the one request.
        if (model.getData() != null) {
            scoreResp= JsonUtils.jsonStringToEntity(model.getData().toString(), ScoreResp.class);
            if (scoreResp ==null){
                ToastUtil.makeShortToastGravity("数据异常");
            }else {
                Intent intent=new Intent(this,ScoreDetailActivity.class);
                // ScoreDetailActivity reads it back with getSerializable under the same "value"
                // key.
                intent.putExtra("value", scoreResp);
                startActivity(intent);
            }
        }else {
            ToastUtil.makeShortToastGravity("数据异常");
        }
    }

}
