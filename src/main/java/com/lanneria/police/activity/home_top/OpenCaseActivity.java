/*
 * Shows the total case count when the screen opens and lets the user look up one case from two
 * typed values. init binds the views, wires the button to openCase and fires the count request.
 * Both requests use their path as the callback tag, and success branches on that tag. The count
 * reply fills the header text. The case reply goes to addData, which turns it into titled rows and
 * hands them to the shared search-result screen.
 */
package com.lanneria.police.activity.home_top;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.common.SearchRsultBean;
import com.lanneria.police.model.top.CaseNumResp;
import com.lanneria.police.model.top.OpenCaseResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.DateUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 办案公开
 */
public class OpenCaseActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Layout id for this screen, handed to the base class.
	 */
	@Override
	protected int setContentView() {
		return R.layout.activity_open_case;
	}

	TextView tv_search_num;
	EditText edit_case_num;
	EditText edit_card_num;
	Button btn_submit;
	TextView tv_sasj;
	TextView tv_aqxz;
	TextView tv_bamj;
	TextView tv_ladw;
	@Override
	protected void init() {
		titleAdapter("办案公开", true,false);
		tv_search_num = findViewById(R.id.tv_search_num);
		edit_case_num = findViewById(R.id.edit_case_num);
		edit_card_num = findViewById(R.id.edit_card_num);
		btn_submit = findViewById(R.id.btn_submit);
		tv_sasj = findViewById(R.id.tv_sasj);
		tv_aqxz = findViewById(R.id.tv_aqxz);
		tv_bamj = findViewById(R.id.tv_bamj);
		tv_ladw = findViewById(R.id.tv_ladw);
		btn_submit.setOnClickListener(this);


		// Sent with every init; success writes the reply into tv_search_num, so that view is bound
		// first.
		getCaseNumber();
	}

	@Override
	public void onClick(View v) {
		// Only the submit button registers this listener, so its id is the one case handled.
		switch (v.getId()){
			case R.id.btn_submit:
				openCase();
				break;
		}
	}

	/**
	 * 获取案件数量
	 */
	private void getCaseNumber(){
		// Posts with a null parameter map; the same path string is the tag that success matches
		// on.
		CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/api/case/getCaseNumber"),null,"/api/case/getCaseNumber");
	}
	/**
	 * 办案公开
	 */
	private void openCase(){
		// TextUtils.isEmpty treats only null or zero-length text as empty, so input made only of
		// spaces passes and is sent as typed. The first field is checked first, so at most one
		// toast shows per tap.
		if (TextUtils.isEmpty(edit_case_num.getText().toString())){
			ToastUtil.makeShortToastGravity("请输入手机号");
		}else if (TextUtils.isEmpty(edit_card_num.getText().toString())){
			ToastUtil.makeShortToastGravity("请输入身份证号");
		}else {
			Map<String, String> map = new HashMap<>();
			// The first field's text goes under lxfs and the ID-card field under idCard.
			map.put("lxfs",edit_case_num.getText().toString());
			map.put("idCard",edit_card_num.getText().toString());

			CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/api/case/openCase"),map,"/api/case/openCase");
		}
	}

	@Override
	public void success(Bean model, String tag) {
		super.success(model, tag);
		// Checked before the tag, so an empty data payload gives the same no-data toast for either
		// request.
		if (model.getData() == null){
			ToastUtil.makeShortToastGravity("暂无数据");
			return;
		}
		if ("/api/case/getCaseNumber".equals(tag)){
			// The data object is turned back into a JSON string and parsed; if parsing yields
			// null, the header is left unchanged.
			CaseNumResp caseNumResp = JsonUtils.jsonStringToEntity(model.getData().toString(),CaseNumResp.class);
			if (caseNumResp != null){
				tv_search_num.setText("案件总数："+caseNumResp.getRowNumr());
			}
		}else if ("/api/case/openCase".equals(tag)){
			OpenCaseResp openCaseResp = JsonUtils.jsonStringToEntity(model.getData().toString(),OpenCaseResp.class);
			if (openCaseResp == null){
				ToastUtil.makeShortToastGravity("数据异常");
				return;
			}
			addData(openCaseResp);
		}
	}
	/**
	 * Builds five title/content rows in fixed order: name, status, received time, unit name,
	 * contact. The received time is run through DateUtil.getStrTime, and the other four values are
	 * copied as they arrive.
	 */
	private void addData(OpenCaseResp openCaseResp){
		List<SearchRsultBean> searchRsultBeans = new ArrayList<>();
		SearchRsultBean searchRsultBean1 = new SearchRsultBean();
		searchRsultBean1.setTitle("案件名称");
		searchRsultBean1.setContent(openCaseResp.getAJGKAJMC());
		searchRsultBeans.add(searchRsultBean1);

		SearchRsultBean searchRsultBean2 = new SearchRsultBean();
		searchRsultBean2.setTitle("案件状态");
		searchRsultBean2.setContent(openCaseResp.getGKXXNR());
		searchRsultBeans.add(searchRsultBean2);

		SearchRsultBean searchRsultBean3 = new SearchRsultBean();
		searchRsultBean3.setTitle("受案时间");
		searchRsultBean3.setContent(DateUtil.getStrTime(openCaseResp.getBLSJ()));
		searchRsultBeans.add(searchRsultBean3);

		SearchRsultBean searchRsultBean5 = new SearchRsultBean();
		searchRsultBean5.setTitle("办案单位名称");
		// The only row with the vertical flag set.
		searchRsultBean5.setVertical(true);
		searchRsultBean5.setContent(openCaseResp.getBADWMC());
		searchRsultBeans.add(searchRsultBean5);

		SearchRsultBean searchRsultBean6 = new SearchRsultBean();
		searchRsultBean6.setTitle("联系方式");
		searchRsultBean6.setContent(openCaseResp.getLXFS());
		searchRsultBeans.add(searchRsultBean6);
		startSearchResultActivity("办案公开",searchRsultBeans);


	}
}
