/*
 * Shows every field of a single administrative inspection. init looks up the ten text views and,
 * when the intent carries extras, posts the "value" id to the inspection detail path. success
 * parses the reply into one XzjcDetailListResp, the same record type that fills a row on the list
 * screen, and writes its fields into the views.
 */
package com.lanneria.police.activity.comprehensive;

import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.comprehensive.XzjcDetailListResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查详情
 */
public class InspectionDetailActivity extends BaseActivity {
    /**
     * success writes into these views, so they must be looked up in init, which is also where the
     * request is sent.
     */
    TextView tv_show_jclx, tv_jcsx, tv_jcsj, tv_jcr, tv_show_bjcdwmc, tv_show_bjcdwdz, tv_show_jcnr, tv_show_fxdwt;
    TextView tv_show_cljg,tv_show_zgqk;
    @Override
    protected int setContentView() {
        return R.layout.activity_inspection_detail;
    }

    @Override
    protected void init() {
        titleAdapter("行政检查", true, false);
        tv_show_jclx = findViewById(R.id.tv_show_jclx);
        tv_jcsx = findViewById(R.id.tv_jcsx);
        tv_jcsj = findViewById(R.id.tv_jcsj);
        tv_jcr = findViewById(R.id.tv_jcr);
        tv_show_bjcdwmc = findViewById(R.id.tv_show_bjcdwmc);
        tv_show_bjcdwdz = findViewById(R.id.tv_show_bjcdwdz);
        tv_show_jcnr = findViewById(R.id.tv_show_jcnr);
        tv_show_fxdwt = findViewById(R.id.tv_show_fxdwt);
        tv_show_cljg= findViewById(R.id.tv_show_cljg);
        tv_show_zgqk= findViewById(R.id.tv_show_zgqk);
        if (getIntent().getExtras() != null) {
            String id = getIntent().getExtras().getString("value");
            getData(id);
        }
    }

    /**
     * 获取行政检查详情
     */
    private void getData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The path string is given both to the callback and to the request. It differs from the
        // list screen's path by a final "s".
        CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/comprehensive/AdministrativeInspections"), map, "/comprehensive/AdministrativeInspections");
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        if (model.getData() != null) {
            // The data object is serialized to text and parsed as a single record, not a list.
            XzjcDetailListResp xzjcDetailResp = JsonUtils.jsonStringToEntity(model.getData().toString(), XzjcDetailListResp.class);
            if (xzjcDetailResp != null) {
                // The type code is compared with three literal codes to choose a label. Any other
                // code, including null, leaves the type view unchanged, because equals on a
                // literal is false for null.
                if ("00450001".equals(xzjcDetailResp.getType())){
                    tv_show_jclx.setText("消防检查");
                }else if ("00450003".equals(xzjcDetailResp.getType())){
                    tv_show_jclx.setText("公共场所检查");
                }else if ("00450002".equals(xzjcDetailResp.getType())){
                    tv_show_jclx.setText("特种行业检查");
                }
                // The remaining fields are copied as they come, and a null value shows as empty
                // text.
                tv_jcsx.setText(xzjcDetailResp.getJcsx());
                tv_jcsj.setText(xzjcDetailResp.getJcsj());
                tv_jcr.setText(xzjcDetailResp.getJcry());
                tv_show_bjcdwmc.setText(xzjcDetailResp.getBjcdw());
                tv_show_bjcdwdz.setText(xzjcDetailResp.getBjcdz());
                tv_show_jcnr.setText(xzjcDetailResp.getJcnr());
                tv_show_fxdwt.setText(xzjcDetailResp.getFxwt());
                tv_show_cljg.setText(xzjcDetailResp.getCljg());
                tv_show_zgqk.setText(xzjcDetailResp.getZgqk());
            }
        }
    }
}
