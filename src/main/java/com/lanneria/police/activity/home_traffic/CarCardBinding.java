/*
 * Binds either a vehicle or a driver's licence to the logged-in user, with a radio group switching
 * between the two forms. The type field records which form is showing, and the submit button sends
 * a POST for that form only. As in the accident query, init() fetches the plate-type list, and
 * success() turns it into a pick-one dialog whose position selects from the parallel strings and
 * ids arrays. success() tells replies apart by the endpoint path passed as each callback's tag,
 * and both binding replies end in the same prompt, which can open MyBindingActivity.
 */
package com.lanneria.police.activity.home_traffic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.activity.user.MyBindingActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.traffic.CarCardTypeResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.SharedValueUtil;
import com.lanneria.police.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe :车证绑定
 */
public class CarCardBinding extends BaseActivity implements View.OnClickListener, DialogInterface.OnClickListener {
    RadioGroup rg_police;
    RadioButton rb1_police;
    RadioButton rb2_police;

    LinearLayout ll_car;
    LinearLayout ll_card_type;
    TextView tv_card_type;
    EditText edit_car_num;//车牌号码
    RelativeLayout rl_driver_card;//驾证人绑定
    EditText edit_driver_num;//驾证人证件号
    Button btn_submit;

    private AlertDialog alertDialog;
    AlertDialog.Builder alertBuilder;
    /**
     * strings and ids are filled together from one reply, so the same index gives a label and its
     * id; both are empty until then.
     */
    String[] strings = new String[]{};
    String[] ids = new String[]{};
    /**
     * Null until a type is picked; bindCard refuses to send without it, while bindPeople never
     * reads it.
     */
    String hpzl;//号牌类型
    /**
     * Starts at 1, so submitting before any radio change runs bindCard.
     */
    int type = 1;//1：车辆绑定  2：驾驶人绑定

    @Override
    protected int setContentView() {
        return R.layout.activity_car_card_binding;
    }

    @Override
    protected void init() {
        titleAdapter("车/证绑定", true, false);

        rg_police = findViewById(R.id.rg_police);
        rb1_police = findViewById(R.id.rb1_police);
        rb2_police = findViewById(R.id.rb2_police);
        ll_car = findViewById(R.id.ll_car);
        ll_card_type = findViewById(R.id.ll_card_type);
        tv_card_type = findViewById(R.id.tv_card_type);
        ll_card_type.setOnClickListener(this);
        edit_car_num = findViewById(R.id.edit_car_num);
        rl_driver_card = findViewById(R.id.rl_driver_card);
        edit_driver_num = findViewById(R.id.edit_driver_num);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);

        alertBuilder = new AlertDialog.Builder(this);
        // Each branch flips the two buttons' text colours, shows one form and hides the other,
        // then sets type; the visibility checks only change views whose state differs.
        rg_police.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int res) {
                switch (res) {
                    case R.id.rb1_police://车辆绑定
                        rb1_police.setTextColor(getResources().getColor(R.color.white));
                        rb2_police.setTextColor(getResources().getColor(R.color.black));
                        if (ll_car.getVisibility() == View.GONE) {
                            ll_car.setVisibility(View.VISIBLE);
                        }
                        if (rl_driver_card.getVisibility() == View.VISIBLE) {
                            rl_driver_card.setVisibility(View.GONE);
                        }
                        type = 1;
                        break;
                    case R.id.rb2_police://驾证人绑定
                        rb1_police.setTextColor(getResources().getColor(R.color.black));
                        rb2_police.setTextColor(getResources().getColor(R.color.white));
                        if (ll_car.getVisibility() == View.VISIBLE) {
                            ll_car.setVisibility(View.GONE);
                        }
                        if (rl_driver_card.getVisibility() == View.GONE) {
                            rl_driver_card.setVisibility(View.VISIBLE);
                        }
                        type = 2;
                        break;
                }
            }
        });

        getCarTypeList();
    }

    /**
     * Submit dispatches on type; a value other than 1 or 2 would do nothing, but only those two
     * are ever set.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_card_type://号牌类型
                if (alertDialog != null) {
                    alertDialog.show();
                }
                break;
            case R.id.btn_submit://提交
                if (type == 1) {
                    bindCard();
                } else if (type == 2) {
                    bindPeople();
                }
                break;

        }
    }

    /**
     * 获取号牌类型
     */
    private void getCarTypeList() {
        // The path is also the tag that success() matches on.
        CSHttp.getInstance().execGetNetReq(
                new HttpCallBack(CarCardBinding.this, "/api/CarInformation/gethpzl"), "/api/CarInformation/gethpzl");
    }

    /**
     * 车辆绑定
     */
    private void bindCard() {
        // The plate number is checked before the type, so with both missing only the first toast
        // appears.
        if (TextUtils.isEmpty(edit_car_num.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入车牌号码");
        } else if (TextUtils.isEmpty(hpzl)) {
            ToastUtil.makeShortToastGravity("请选择号牌类型");
        } else {
            Map<String, String> map = new HashMap<>();
            // userid comes from SharedValueUtil under Constants.UID, the same source bindPeople
            // uses.
            map.put("userid", SharedValueUtil.getSharedString(Constants.UID));
            map.put("hpzl", hpzl);
            map.put("hphm", edit_car_num.getText().toString());
            // A POST, unlike the GET used to fetch types; the reply comes back tagged
            // CarCardBinding.
            CSHttp.getInstance().execPostNetReq(
                    new HttpCallBack(CarCardBinding.this, "/api/CarInformation/CarCardBinding"), map, "/api/CarInformation/CarCardBinding");
        }
    }

    /**
     * 驾证绑定
     */
    private void bindPeople() {
        // Only the licence number is required here; the plate type and plate number fields are
        // ignored.
        if (TextUtils.isEmpty(edit_driver_num.getText().toString())) {
            ToastUtil.makeShortToastGravity("请输入驾驶证号码");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("userid", SharedValueUtil.getSharedString(Constants.UID));
            // The licence text is sent exactly as typed under jszh.
            map.put("jszh", edit_driver_num.getText().toString());
            CSHttp.getInstance().execPostNetReq(
                    new HttpCallBack(CarCardBinding.this, "/api/CarInformation/PeopleCardBinding"), map, "/api/CarInformation/PeopleCardBinding");
        }
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        if ("/api/CarInformation/gethpzl".equals(tag)) {
            CarCardTypeResp carCardTypeResp = JsonUtils.jsonStringToEntity(model.getData().toString(),
                    CarCardTypeResp.class);


            // A null parse leaves alertDialog null, so the type row stays inert.
            if (carCardTypeResp != null) {
                strings = new String[carCardTypeResp.getList().size()];
                ids = new String[carCardTypeResp.getList().size()];
                for (int i = 0; i < carCardTypeResp.getList().size(); i++) {
                    strings[i] = carCardTypeResp.getList().get(i).getMXMC();
                    ids[i] = carCardTypeResp.getList().get(i).getMXBH();
                }
                alertBuilder.setTitle("号牌类型");
                alertBuilder.setItems(strings, this);
                // Built from the shared builder on the type-list reply; the only such request is
                // the one made from init().
                alertDialog = alertBuilder.create();
            }

        } else if ("/api/CarInformation/CarCardBinding".equals(tag)) {
            // Both binding tags lead to the same prompt; this method reads nothing else from their
            // replies.
            toBinding();
        } else if ("/api/CarInformation/PeopleCardBinding".equals(tag)) {
            toBinding();
        }
    }

    /**
     * 跳去绑定信息
     */
    private void toBinding() {
        // A fresh dialog per reply, separate from the plate-type one; because it is cancelable,
        // back closes it just as the cancel button does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否立即查看绑定信息");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // startActivity(Class) is the base-class helper; the prompt is dismissed after the
                // new screen is requested.
                startActivity(MyBindingActivity.class);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * which is the tapped position, indexing both arrays: the label goes to tv_card_type and the
     * matching id becomes hpzl.
     */
    public void onClick(DialogInterface dialog, int which) {
        tv_card_type.setText(strings[which]);
        hpzl = ids[which];
        alertDialog.dismiss();
    }
}
