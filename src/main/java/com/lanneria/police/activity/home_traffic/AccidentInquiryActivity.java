/*
 * Queries accident records for a vehicle. init() requests the plate-type list. When success()
 * receives that reply, it fills two parallel arrays and builds a pick-one dialog. Submitting needs
 * both a plate number and a picked type; it then sends the query, and success() tells the two
 * replies apart by the endpoint path used as the callback tag. A non-empty result list goes to
 * AccidentInquiryListActivity in a bundle; otherwise a no-data toast shows.
 */
package com.lanneria.police.activity.home_traffic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.traffic.CarCardTypeResp;
import com.lanneria.police.model.traffic.CarInformationResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.ToastUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * @describe :机动车事故查询
 */
public class AccidentInquiryActivity extends BaseActivity implements View.OnClickListener, DialogInterface.OnClickListener {
    LinearLayout ll_type;
    TextView tv_type;
    private AlertDialog alertDialog;
    AlertDialog.Builder alertBuilder;
    EditText edit_car_num;
    Button btn_submit;
    /**
     * strings and ids are parallel, with index i of each taken from the same list entry; they
     * start empty so neither is null before the list arrives.
     */
    String[] strings = new String[]{};
    String[] ids = new String[]{};
    /**
     * Stays null until an item is picked in the dialog, which blocks submitting.
     */
    String hpzl;//号牌类型
    @Override

    protected int setContentView() {
        return R.layout.activity_accident_inquiry;
    }

    @Override
    protected void init() {
        titleAdapter("机动车事故查询", true, false);
        ll_type = findViewById(R.id.ll_type);
        tv_type = findViewById(R.id.tv_type);
        edit_car_num = findViewById(R.id.edit_car_num);
        btn_submit = findViewById(R.id.btn_submit);
        alertBuilder = new AlertDialog.Builder(this);
        ll_type.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        // The request is asynchronous; alertDialog is only built once success() handles the
        // gethpzl response.
        getCarTypeList();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                carInformation();
                break;
            case R.id.ll_type:
                // alertDialog stays null until the type list has been parsed, so taps before then
                // do nothing instead of crashing.
                if (alertDialog != null) {
                    alertDialog.show();
                }
                break;
       }
    }

    /**
     *  获取号牌类型
     */
    private void getCarTypeList() {
        // The path doubles as the callback tag that success() matches on.
        CSHttp.getInstance().execGetNetReq(
                new HttpCallBack(AccidentInquiryActivity.this, "/api/CarInformation/gethpzl"), "/api/CarInformation/gethpzl");
    }

    /**
     *  查询机动车事故查询
     */
    private void carInformation() {
        // The plate number is checked before the type, so with both missing only the first toast
        // shows.
        if (TextUtils.isEmpty(edit_car_num.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入车牌号码");
        } else if (TextUtils.isEmpty(hpzl)) {
            ToastUtil.makeShortToastGravity("请选择号牌类型");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("hpzl", hpzl);
            map.put("hphm", edit_car_num.getText().toString());


            // A GET carrying the two query parameters; the reply arrives in success() under the
            // AccidentInquiry tag.
            CSHttp.getInstance().execGetNetReq2(
                    new HttpCallBack(AccidentInquiryActivity.this, "/api/CarInformation/AccidentInquiry"), map, "/api/CarInformation/AccidentInquiry");
        }
    }

 @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        if ("/api/CarInformation/gethpzl".equals(tag)) {
            // If parsing gives null, the dialog is never built, so taps on the type row keep doing
            // nothing.
            CarCardTypeResp carCardTypeResp = JsonUtils.jsonStringToEntity(model.getData().toString(),
                    CarCardTypeResp.class);


            if (carCardTypeResp != null) {
                // Both arrays get the list's size (e.g. 3 entries give length 3), and one loop
                // fills them so their positions stay aligned.
                strings = new String[carCardTypeResp.getList().size()];
                ids = new String[carCardTypeResp.getList().size()];
                for (int i = 0; i < carCardTypeResp.getList().size(); i++) {
                    strings[i] = carCardTypeResp.getList().get(i).getMXMC();
                    ids[i] = carCardTypeResp.getList().get(i).getMXBH();
                }
                alertBuilder.setTitle("号牌类型");
                alertBuilder.setItems(strings, this);
                alertDialog = alertBuilder.create();
            }

        } else if ("/api/CarInformation/AccidentInquiry".equals(tag)) {
            CarInformationResp carInformationResp = JsonUtils.jsonStringToEntity(model.getData().toString(),
                    CarInformationResp.class);
            // A null response, a null list and an empty list all end in the same no-data toast.
            if (carInformationResp != null && carInformationResp.getList() != null) {
                if (carInformationResp.getList().size() == 0) {
                    ToastUtil.makeShortToastGravity("暂无数据");
                } else {
                    Intent intent = new Intent(this, AccidentInquiryListActivity.class);
                    Bundle bundle = new Bundle();
                    // The list goes under "list" in a bundle stored under "value";
                    // AccidentInquiryListActivity reads it back by these two keys.
                    bundle.putSerializable("list", (Serializable) carInformationResp.getList());
                    intent.putExtra("value", bundle);
                    startActivity(intent);
                }
            } else {
                ToastUtil.makeShortToastGravity("暂无数据");
            }
        }
    }

    /**
     * which is the tapped position; it indexes both arrays, showing the label and storing the
     * matching id as hpzl.
     */
    public void onClick(DialogInterface dialog, int which) {
        tv_type.setText(strings[which]);
        hpzl = ids[which];
        alertDialog.dismiss();
    }
}
