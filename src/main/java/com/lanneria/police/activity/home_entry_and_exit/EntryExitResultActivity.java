/*
 * Runs a form that queries the result of an entry-exit application. init binds the views, sends
 * clicks on the captcha image and the search button to onClick, and loads a first captcha.
 * loadCodeImg keeps the key returned by ImageUtil.imgCodeBg in imgCode. search posts the typed
 * number, ID card and captcha together with that key. success parses the reply into
 * ExitAndEntryResult, and addData turns it into seven title/content rows, two of them dates
 * formatted by DateUtil, for the inherited search-result screen.
 */
package com.lanneria.police.activity.home_entry_and_exit;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.common.SearchRsultBean;
import com.lanneria.police.model.entryAndExit.ExitAndEntryResult;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.DateUtil;
import com.lanneria.police.utils.ImageUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出入境办事结果查询
 */
public class EntryExitResultActivity extends BaseActivity implements View.OnClickListener {
    EditText edit_bianhao;
    EditText edit_idcard;
    EditText edit_img_code;
    ImageView iv_code;
    Button btn_search;
    /**
     * Key of the captcha currently displayed; it is overwritten each time the image is reloaded.
     */
    String imgCode = null;
    @Override
    protected int setContentView() {
        return R.layout.activity_entry_exit_result;
    }

    @Override
    protected void init() {
        titleAdapter("出入境办事结果查询",true,false);
        edit_bianhao = findViewById(R.id.edit_bianhao);
        edit_idcard = findViewById(R.id.edit_idcard);
        edit_img_code = findViewById(R.id.edit_img_code);
        iv_code = findViewById(R.id.iv_code);
        btn_search = findViewById(R.id.btn_search);

        iv_code.setOnClickListener(this);
        btn_search.setOnClickListener(this);

        // The first captcha is loaded during init so imgCode is set before any search.
        loadCodeImg();
    }

    private void loadCodeImg(){
        imgCode = ImageUtil.imgCodeBg(EntryExitResultActivity.this,iv_code);
    }

    @Override
    public void onClick(View v){
        // Both clickable views share this listener and are told apart by view id.
        switch (v.getId()){
            case R.id.btn_search:
                search();
                break;
            case R.id.iv_code:
                loadCodeImg();
                break;

        }
    }

    private void search(){
        // Validation stops at the first empty field and shows one toast for it. Text is not
        // trimmed, so whitespace counts as filled.
        if (TextUtils.isEmpty(edit_bianhao.getText().toString())){
            ToastUtil.makeShortToastGravity("请输入编号");
        }else if(TextUtils.isEmpty(edit_idcard.getText().toString())){
            ToastUtil.makeShortToastGravity("请输入身份证号码");

        }else {
            Map<String,String> map = new HashMap<>();
            map.put("ywbh",edit_bianhao.getText().toString());
            map.put("idcard",edit_idcard.getText().toString());
            map.put("captcha",edit_img_code.getText().toString());
            // The key sent here pairs the typed captcha with the image that was last loaded.
            map.put("imgCaptchaKey",imgCode);
            // The endpoint path is used both as the HttpCallBack tag and as the request path.
            CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/exitAndEntry/getExitAndEntryResult"),map,"/exitAndEntry/getExitAndEntryResult");
        }
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // No payload, or a payload that parses to null, gives the same no-data toast.
        if (model.getData()==null){
            ToastUtil.makeShortToastGravity("暂无数据");
        }else {
            ExitAndEntryResult exitAndEntryResult = JsonUtils.jsonStringToEntity(model.getData().toString(), ExitAndEntryResult.class);
            if (exitAndEntryResult==null){
                ToastUtil.makeShortToastGravity("暂无数据");
            }else {
                addData(exitAndEntryResult);
            }
        }
    }

    /**
     * Rows are shown in insertion order. Only the getSlrq and getClsj values go through
     * DateUtil.formatTime; the other five are shown as returned.
     */
    private void addData(ExitAndEntryResult exitAndEntryResult){
        List<SearchRsultBean> searchRsultBeans = new ArrayList<>();
        SearchRsultBean searchRsultBean1 = new SearchRsultBean();
        searchRsultBean1.setTitle("姓名");
        searchRsultBean1.setContent(exitAndEntryResult.getXm());
        searchRsultBeans.add(searchRsultBean1);

        SearchRsultBean searchRsultBean2 = new SearchRsultBean();
        searchRsultBean2.setTitle("办证进度");
        searchRsultBean2.setContent(exitAndEntryResult.getBzjd_text());
        searchRsultBeans.add(searchRsultBean2);

        SearchRsultBean searchRsultBean3 = new SearchRsultBean();
        searchRsultBean3.setTitle("受理日期");
        searchRsultBean3.setContent(DateUtil.formatTime(exitAndEntryResult.getSlrq()));
        searchRsultBeans.add(searchRsultBean3);

        SearchRsultBean searchRsultBean4 = new SearchRsultBean();
        searchRsultBean4.setTitle("处理时间");
        searchRsultBean4.setContent(DateUtil.formatTime(exitAndEntryResult.getClsj()));
        searchRsultBeans.add(searchRsultBean4);

        SearchRsultBean searchRsultBean5 = new SearchRsultBean();
        searchRsultBean5.setTitle("办证类别");
        searchRsultBean5.setContent(exitAndEntryResult.getBzlb());
        searchRsultBeans.add(searchRsultBean5);

        SearchRsultBean searchRsultBean6 = new SearchRsultBean();
        searchRsultBean6.setTitle("当前环节");
        searchRsultBean6.setContent(exitAndEntryResult.getCurrenthj());
        searchRsultBeans.add(searchRsultBean6);

        SearchRsultBean searchRsultBean7 = new SearchRsultBean();
        searchRsultBean7.setTitle("审批结果");
        searchRsultBean7.setContent(exitAndEntryResult.getSpjg());
        searchRsultBeans.add(searchRsultBean7);

        // The title and rows are handed to the inherited startSearchResultActivity; this screen
        // displays none of the results itself.
        startSearchResultActivity("出入境办事结果查询",searchRsultBeans);
    }
}
