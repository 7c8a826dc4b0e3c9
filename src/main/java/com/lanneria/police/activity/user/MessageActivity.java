/*
 * Shows the signed-in user's messages. init builds a vertical RecyclerView whose adapter uses this
 * activity as its row binder, then requests "/personal/getPersonalMessage" with the uid saved at
 * login. success parses the answer, switches between the no-data image and the list, and hands the
 * rows to the adapter; convert then fills the title and text of each row.
 */
package com.lanneria.police.activity.user;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.adapter.base.CommonRecyAdapter;
import com.lanneria.police.adapter.base.CommonRecyAdapterInterface;
import com.lanneria.police.adapter.base.RecyClerViewHolder;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.user.MessageListResp;
import com.lanneria.police.model.user.MessageResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.Constants;
import com.lanneria.police.utils.JsonUtils;
import com.lanneria.police.utils.SharedValueUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity implements CommonRecyAdapterInterface<MessageListResp>{
    RecyclerView recy_list_message;
    private RecyclerView.LayoutManager mLayoutManager;
    CommonRecyAdapter<MessageListResp> commonRecyAdapter;
    ImageView iv_nodata;

    @Override
    protected int setContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void init() {
        titleAdapter("我的消息",true,false);
        recy_list_message = findViewById(R.id.recy_list_message);
        iv_nodata = findViewById(R.id.iv_nodata);
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recy_list_message.setLayoutManager(mLayoutManager);
        // This activity is passed as the binder, so convert below is what fills each row.
        commonRecyAdapter = new CommonRecyAdapter<>(this, R.layout.adapter_message, this);
        recy_list_message.setAdapter(commonRecyAdapter);
        getMessage();
    }

    /**
     * 查询我的消息列表
     * 传入用户id
     * */
    private void getMessage (){
        Map<String,String> params = new HashMap<>();
        // userId is the uid that LoginActivity stored under Constants.UID.
        params.put("userId",SharedValueUtil.getSharedString(Constants.UID));
        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(this, "/personal/getPersonalMessage"),params,"/personal/getPersonalMessage");
    }

    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        // getData is checked before parsing, so an answer without data skips every update and
        // leaves the screen as it was.
        MessageResp messageResp = model.getData() == null ? null : JsonUtils.jsonStringToEntity(model.getData().toString(), MessageResp.class);
        if (messageResp != null && messageResp.getList() != null){
            List<MessageListResp> list = messageResp.getList();
            // Empty list: the no-data image is shown and the list hidden. For example, 0 items
            // shows the image, while 3 items hides it and shows the list.
            if(list == null ||list.size() == 0){
                iv_nodata.setVisibility(View.VISIBLE);
                recy_list_message.setVisibility(View.GONE);
            }else {
                iv_nodata.setVisibility(View.GONE);
                recy_list_message.setVisibility(View.VISIBLE);
            }
            // The list is passed even when it has no items, so the adapter is given the empty
            // result too.
            commonRecyAdapter.setData(list);
        }
    }

    @Override
    public void convert(Context context, RecyClerViewHolder holder, MessageListResp messageListResp, int position) {
        // A null item leaves the row's views untouched, so a reused row could keep the text it
        // showed before.
        if (messageListResp != null){
            holder.setText(R.id.tv_title,messageListResp.getTitle());
            holder.setText(R.id.tv_content,messageListResp.getMessage());

        }

    }
}
