/*
 * Lets the user pick a plate type and enter a plate number, then posts both to the move-car notice
 * endpoint. init sends a GET for the plate types. success fills the parallel strings and ids
 * arrays and only then builds alertDialog, so tapping ll_type before that reply does nothing. A
 * dialog pick stores the chosen id in hpzl, and notifyMoveCar needs it along with a non-blank
 * plate number before posting. A reply tagged with the notice endpoint shows a toast and closes
 * the screen.
 */
package com.lanneria.police.activity.home_traffic;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.net.HttpConstant;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe :挪车通知
 * 选号牌类型（/gethpzl 的 MXBH）、填车牌号，提交后通知车主挪车。
 */
public class MoveCarNoticeActivity extends BaseActivity implements View.OnClickListener, DialogInterface.OnClickListener {
    LinearLayout ll_type;
    TextView tv_type;
    EditText edit_car_num;
    Button btn_submit;
    /**
     * Null until a plate-type reply with a list is parsed; onClick checks it before showing.
     */
    private AlertDialog alertDialog;
    /**
     * Created once in init; each plate-type reply sets its title and items again before create().
     */
    AlertDialog.Builder alertBuilder;
    /**
     * strings 与 ids 一一对应：第 i 行显示 strings[i]，选中 ids[i]
     */
    String[] strings = new String[]{};
    String[] ids = new String[]{};
    /**
     * Set only by a dialog pick; while it is empty, submitting shows a toast and sends nothing.
     */
    String hpzl;//号牌类型

    @Override
    protected int setContentView() {
        // The layout must provide ll_type, tv_type, edit_car_num and btn_submit.
        return R.layout.activity_accident_inquiry;
    }

    @Override
    protected void init() {
        titleAdapter("挪车通知", true, false);
        ll_type = findViewById(R.id.ll_type);
        tv_type = findViewById(R.id.tv_type);
        edit_car_num = findViewById(R.id.edit_car_num);
        btn_submit = findViewById(R.id.btn_submit);
        // 布局与事故查询共用：清掉预填的类型，按钮改成本页的文字
        tv_type.setText("");
        tv_type.setHint("请选择号牌类型");
        btn_submit.setText("通知车主");
        alertBuilder = new AlertDialog.Builder(this);
        ll_type.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        getCarTypeList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type:
                // 号牌类型还没加载回来时不弹框
                if (alertDialog != null) {
                    alertDialog.show();
                }
                break;
            case R.id.btn_submit:
                notifyMoveCar();
                break;
        }
    }

    /**
     * 获取号牌类型
     */
    private void getCarTypeList() {
        // A GET with no parameters; the endpoint constant is also the tag that success checks.
        CSHttp.getInstance().execGetNetReq(
                new HttpCallBack(MoveCarNoticeActivity.this, HttpConstant.CAR_INFORMATION), HttpConstant.CAR_INFORMATION);
    }

    /**
     * 提交挪车通知
     */
    private void notifyMoveCar() {
        // Checks run in order, type first and then plate, so at most one toast shows per tap.
        if (TextUtils.isEmpty(hpzl)) {
            ToastUtil.makeShortToastGravity("请选择号牌类型");
        } else if (TextUtils.isEmpty(edit_car_num.getText().toString().trim())) {
            ToastUtil.makeShortToastGravity("请输入车牌号");
        } else {
            Map<String, String> map = new HashMap<>();
            // The form posts two fields: hpzl holds the chosen MXBH and hphm the trimmed plate
            // number.
            map.put("hpzl", hpzl);
            map.put("hphm", edit_car_num.getText().toString().trim());
            CSHttp.getInstance().execPostNetReq(
                    new HttpCallBack(MoveCarNoticeActivity.this, HttpConstant.NOTIFICATION_MOVE_CAR), map, HttpConstant.NOTIFICATION_MOVE_CAR);
        }
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        if (HttpConstant.CAR_INFORMATION.equals(tag)) {
            // Missing data returns early and leaves any arrays and dialog from before in place.
            if (model.getData() == null) return;
            CarCardTypeResp carCardTypeResp = JsonUtils.jsonStringToEntity(model.getData().toString(),
                    CarCardTypeResp.class);
            // A null reply or a null list leaves alertDialog as it was, null on the first load.
            if (carCardTypeResp != null && carCardTypeResp.getList() != null) {
                // Both arrays are sized from the same list, so index i lines up. Example: 3 types
                // fill strings[0..2] and ids[0..2]; an empty list gives zero-length arrays and a
                // dialog with no rows.
                strings = new String[carCardTypeResp.getList().size()];
                ids = new String[carCardTypeResp.getList().size()];
                for (int i = 0; i < carCardTypeResp.getList().size(); i++) {
                    strings[i] = carCardTypeResp.getList().get(i).getMXMC();
                    ids[i] = carCardTypeResp.getList().get(i).getMXBH();
                }
                alertBuilder.setTitle("号牌类型");
                // this is the DialogInterface listener below, so a row tap calls onClick(dialog,
                // which).
                alertBuilder.setItems(strings, this);
                alertDialog = alertBuilder.create();
            }
        } else if (HttpConstant.NOTIFICATION_MOVE_CAR.equals(tag)) {
            ToastUtil.makeShortToastGravity("通知成功");
            // The screen closes after the toast, which returns to the screen below.
            finish();
        }
    }

    /**
     * which 是点中的行号，两个数组由同一个循环填充，下标一定有效
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Example: which = 1 shows strings[1] and stores ids[1] as hpzl.
        tv_type.setText(strings[which]);
        hpzl = ids[which];
        alertDialog.dismiss();
    }
}
