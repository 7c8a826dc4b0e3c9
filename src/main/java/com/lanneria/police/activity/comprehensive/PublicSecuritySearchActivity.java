/*
 * Queries a record by a number and a person or organisation name, guarded by an image captcha, and
 * shows the result as labelled rows. init binds the fields and loads the first captcha image. The
 * search button posts the inputs along with the captcha key kept in imgCode. success turns the
 * reply into four title and content rows and opens the shared result screen.
 */
package com.lanneria.police.activity.comprehensive;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.common.SearchResultResp;
import com.lanneria.police.model.common.SearchRsultBean;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.ImageUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicSecuritySearchActivity extends BaseActivity implements View.OnClickListener {

    EditText tv_bianhao, edit_name, edit_img_code;
    Button btn_search;
    /**
     * Key returned by ImageUtil for the captcha image currently shown. It is sent with the typed
     * captcha so the server can match the two.
     */
    String imgCode;
    ImageView iv_code;


    @Override
    protected int setContentView() {
        return R.layout.activity_public_security_search;
    }

    @Override
    protected void init() {
        titleAdapter("治安业务在线查询", true, false);
        tv_bianhao = findViewById(R.id.tv_bianhao);
        edit_name = findViewById(R.id.edit_name);
        btn_search = findViewById(R.id.btn_search);
        edit_img_code = findViewById(R.id.edit_img_code);
        iv_code = findViewById(R.id.iv_code);

        iv_code.setOnClickListener(this);
        btn_search.setOnClickListener(this);

        loadCodeImg();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;

            case R.id.iv_code:
                // Tapping the image loads a new captcha and replaces imgCode, so the typed code
                // must match the newest image.
                loadCodeImg();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void loadCodeImg() {
        imgCode = ImageUtil.imgCodeBg(PublicSecuritySearchActivity.this, iv_code);
    }

    /**
     * 查询
     */
    private void search() {
        // Only the number and name are checked for emptiness. The first empty field stops the
        // request with a toast.
        if (TextUtils.isEmpty(tv_bianhao.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入编号");
        } else if (TextUtils.isEmpty(edit_name.getText().toString())) {
            ToastUtil.makeShortToastGravity("姓名或组织机构名称");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("id", tv_bianhao.getText().toString());
            params.put("name", edit_name.getText().toString());
            // Sent as a fixed value with every query.
            params.put("type", "2");
            params.put("captcha", edit_img_code.getText().toString());
            params.put("imgCaptchaKey", imgCode);

            CSHttp.getInstance().execPostNetReq(new HttpCallBack(PublicSecuritySearchActivity.this, "/exitAndEntry/getResult"), params, "/exitAndEntry/getResult");
        }
    }


    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // A reply with no data, or data that does not parse into SearchResultResp, shows a no-data
        // toast instead of opening the result screen.
        if (model.getData() == null) {
            ToastUtil.makeShortToastGravity("暂无数据");
        } else {
            SearchResultResp bean = JsonUtils.jsonStringToEntity(model.getData().toString(), SearchResultResp.class);
            if (bean == null) {
                ToastUtil.makeShortToastGravity("暂无数据");
            } else {
                addData(bean);
            }
        }
    }

    /**
     * 添加数据
     */
    private void addData(SearchResultResp bean) {
        // The rows are built in this order, which is the order they appear on the result screen.
        // Each row pairs a fixed label with one field of the reply.
        List<SearchRsultBean> dataList = new ArrayList<>();
        SearchRsultBean bean1 = new SearchRsultBean();
        bean1.setTitle("联系人姓名");
        bean1.setContent(bean.getLxrxm());
        dataList.add(bean1);

        SearchRsultBean bean2 = new SearchRsultBean();
        bean2.setTitle("企业名称");
        bean2.setContent(bean.getQymc());
        dataList.add(bean2);

        SearchRsultBean bean3 = new SearchRsultBean();
        bean3.setTitle("办理状态");
        bean3.setContent(bean.getBlzt());
        dataList.add(bean3);

        SearchRsultBean bean4 = new SearchRsultBean();
        bean4.setTitle("事项名称");
        bean4.setContent(bean.getSxmc());
        dataList.add(bean4);

        startSearchResultActivity("治安业务在线查询", dataList);

    }
}
