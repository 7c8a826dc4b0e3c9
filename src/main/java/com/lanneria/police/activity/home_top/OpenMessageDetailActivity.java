/*
 * Shows one information item. init reads the item id and title sent by the list screen and
 * requests the item. success fills in the title, a formatted date and the HTML body.
 */
package com.lanneria.police.activity.home_top;

import android.os.Bundle;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.top.OpenMessageDetailRes;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.DateUtil;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.view.ScrollWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 信息公开详情
 */
public class OpenMessageDetailActivity extends BaseActivity {
	@Override
	protected int setContentView() {
		return R.layout.activity_open_message_detail;
	}

	String id;
	String action_bar_title;
	TextView tv_title;
	TextView tv_time;
	ScrollWebView tv_nr;

	@Override
	protected void init() {
		titleAdapter("", true,false);

		// Expects the extras to hold a Bundle under "value" with action_bar_title and id. Without
		// an id no request is sent and the views stay empty.
		if (getIntent().getExtras() != null){
			Bundle bundle = getIntent().getExtras().getBundle("value");
			action_bar_title = bundle.getString("action_bar_title");
			titleAdapter(action_bar_title, true,false);
			id = bundle.getString("id");
			if (id != null){
				getOpenMessageDetail();
			}
		}

		// success writes to these three views, so they must be bound before a reply is handled,
		// even though the request is started above.
		tv_title = findViewById(R.id.tv_title);
		tv_time = findViewById(R.id.tv_time);
		tv_nr = findViewById(R.id.tv_nr);
	}

	private void getOpenMessageDetail(){
		Map<String, String> map = new HashMap<>();
		map.put("id",id);
		CSHttp.getInstance().execPostNetReq(new HttpCallBack(this, "/api/case/openMessage"),map,"/api/case/openMessage");
	}


	@Override
	public void success(Bean model, String tag) {
		super.success(model, tag);
		if (model.getData() != null){
			OpenMessageDetailRes openMessageDetailRes = JsonUtils.jsonStringToEntity(model.getData().toString(),OpenMessageDetailRes.class);
			if (openMessageDetailRes == null) return;
			tv_title.setText(openMessageDetailRes.getXXMC());
			tv_time.setText("出示日期："+ DateUtil.getStrTime(openMessageDetailRes.getCSRQ()));

			// NR is loaded as HTML text in UTF-8, with neither a base URL nor a history URL given.
			tv_nr.loadDataWithBaseURL(null,openMessageDetailRes.getNR(), "text/html", "utf-8", null);

		}
	}
}
