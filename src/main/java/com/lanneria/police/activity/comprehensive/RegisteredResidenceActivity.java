/*
 * Runs a form that looks up a registered-residence approval result. init binds the views, gives
 * the captcha image and the submit button one shared click listener, and loads a first captcha.
 * Loading a captcha stores the key returned by ImageUtil.imgCodeBg in imgCode, and submitting
 * sends that key with the typed code, so both must come from the same load. getRprResult checks
 * the three inputs in order and posts them. success parses the reply, and addData passes three
 * title/content rows to the inherited search-result screen.
 */
package com.lanneria.police.activity.comprehensive;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.common.SearchRsultBean;
import com.lanneria.police.model.comprehensive.RprResultResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.ImageUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 户口审批结果查询
 */
public class RegisteredResidenceActivity extends BaseActivity implements View.OnClickListener {

    EditText edit_hukou_num;
    EditText edit_id_card;
    EditText edit_img_code;
    ImageView iv_img_code;
    Button btn_submit;
    TextView tv_hkbh;
    TextView tv_sfzh;
    TextView tv_sftg;
    /**
     * Key of the captcha image now on screen. It is replaced on every reload, so a code typed for
     * an older image is sent with the newest key.
     */
    String imgCode=null;

    @Override
    protected int setContentView() {
        return R.layout.activity_registered_residence;
    }

    @Override
    protected void init() {
        titleAdapter("户口审批结果查询",true,false);
        edit_hukou_num = findViewById(R.id.edit_hukou_num);
        edit_id_card = findViewById(R.id.edit_id_card);
        edit_img_code = findViewById(R.id.edit_img_code);
        iv_img_code = findViewById(R.id.iv_img_code);
        btn_submit = findViewById(R.id.btn_submit);
        tv_hkbh = findViewById(R.id.tv_hkbh);
        tv_sfzh = findViewById(R.id.tv_sfzh);
        tv_sftg = findViewById(R.id.tv_sftg);
        iv_img_code.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        // Loaded after the listeners are set, so an image and its key exist before the first
        // submit.
        loadCodeImg();
    }

    @Override
    public void onClick(View v){
        // Both clickable views share this listener and are told apart by view id.
        switch (v.getId()){
            case R.id.btn_submit:
                getRprResult();
                break;
            case R.id.iv_img_code:
                loadCodeImg();
                break;
        }
    }

    /**
     * Tapping the image calls this again, which replaces both the picture and imgCode.
     */
    private void loadCodeImg(){
        imgCode = ImageUtil.imgCodeBg(RegisteredResidenceActivity.this,iv_img_code);
    }

    private void getRprResult(){
        // Checks stop at the first empty field and show one toast for it. For example, an empty
        // number plus an empty ID card shows only the number prompt. Text is not trimmed, so a
        // single space counts as filled.
        if (TextUtils.isEmpty(edit_hukou_num.getText().toString())){
            ToastUtil.makeShortToastGravity("请输入受理编号");
        }else if(TextUtils.isEmpty(edit_id_card.getText().toString())){
            ToastUtil.makeShortToastGravity("请输入身份证号码");

        }else if (TextUtils.isEmpty(edit_img_code.getText().toString())){
            ToastUtil.makeShortToastGravity("请输入图片验证码");

        }else {
            Map<String,String> map = new HashMap<>();
            map.put("hkbh",edit_hukou_num.getText().toString());
            map.put("sfzhm",edit_id_card.getText().toString());
            map.put("captcha",edit_img_code.getText().toString());
            // imgCaptchaKey pairs the typed code with the image that was last loaded.
            map.put("imgCaptchaKey",imgCode);
            // The endpoint path is used both as the HttpCallBack tag and as the request path.
            CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/exitAndEntry/getRprResult"),map,"/exitAndEntry/getRprResult");
        }
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // A missing data payload and a payload that JsonUtils parses to null both end in the same
        // no-data toast.
        if (model.getData()==null){
            ToastUtil.makeShortToastGravity("暂无数据");
        }else {
            RprResultResp rprResultResp = JsonUtils.jsonStringToEntity(model.getData().toString(), RprResultResp.class);
            if (rprResultResp==null){
                ToastUtil.makeShortToastGravity("暂无数据");
            }else {
                addData(rprResultResp);
            }
        }
    }

    /**
     * Rows appear in the order they are added: number, name, approval result. Each value is passed
     * through unformatted.
     */
    private void addData(RprResultResp rprResultResp){
        List<SearchRsultBean> searchRsultBeans = new ArrayList<>();
        SearchRsultBean searchRsultBean2 = new SearchRsultBean();
        searchRsultBean2.setTitle("户口编号");
        searchRsultBean2.setContent(rprResultResp.getHkbh());
        searchRsultBeans.add(searchRsultBean2);

        SearchRsultBean searchRsultBean1 = new SearchRsultBean();
        searchRsultBean1.setTitle("姓名");
        searchRsultBean1.setContent(rprResultResp.getXm());
        searchRsultBeans.add(searchRsultBean1);

        SearchRsultBean searchRsultBean3 = new SearchRsultBean();
        searchRsultBean3.setTitle("是否通过");
        searchRsultBean3.setContent(rprResultResp.getSpjg());
        searchRsultBeans.add(searchRsultBean3);

        startSearchResultActivity("户口审批结果查询",searchRsultBeans);
    }
}
