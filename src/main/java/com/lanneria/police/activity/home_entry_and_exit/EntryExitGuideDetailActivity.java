/*
 * Shows the detail of one entry-exit guide item. init reads id, name and title from the nested
 * "value" bundle, sets the title and item name, and requests the item's details. success parses a
 * nested response whose data holds three parts: data1 fills three views, the data2 list fills one,
 * and data3 fills one. A missing data1 or data3 leaves its views unchanged, while a missing data2
 * sets its view to empty text.
 */
package com.lanneria.police.activity.home_entry_and_exit;

import android.os.Bundle;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.entryAndExit.ExitGuideDetailDataResp;
import com.lanneria.police.model.entryAndExit.ExitGuideMaterialResp;
import com.lanneria.police.net.CSHttp;
import com.lanneria.police.net.HttpCallBack;
import com.lanneria.police.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 出入境业务办理指南  详情
 */
public class EntryExitGuideDetailActivity extends BaseActivity {

    TextView tv_show_blsx;
    TextView tv_show_bltj;
    TextView tv_show_blzq;
    TextView tv_show_blcx;
    TextView tv_show_blqx;
    TextView tv_show_sfbz;
    TextView tv_show_bldd;
    /**
     * Item id and name come only from the launching bundle. Both stay null if the activity starts
     * without extras.
     */
    String id;
    String name;
    @Override
    protected int setContentView() {
        return R.layout.activity_entry_exit_guide_detail;
    }

    @Override
    protected void init() {
        // The title starts empty and is replaced below once the bundle's title is read.
        titleAdapter("",true,false);
        tv_show_blsx = findViewById(R.id.tv_show_blsx);
        tv_show_bltj = findViewById(R.id.tv_show_bltj);
        tv_show_blzq = findViewById(R.id.tv_show_blzq);
        tv_show_blcx = findViewById(R.id.tv_show_blcx);
        tv_show_blqx = findViewById(R.id.tv_show_blqx);
        tv_show_sfbz = findViewById(R.id.tv_show_sfbz);
        tv_show_bldd = findViewById(R.id.tv_show_bldd);

        // getData runs only when extras exist. Without them no request is made and tv_show_blsx is
        // given null text.
        if (getIntent().getExtras() !=null){
            Bundle bundle =getIntent().getExtras().getBundle("value");
            id = bundle.getString("id");
            name = bundle.getString("name");

            String title = bundle.getString("title");
            titleAdapter(title,true,false);

            getData();
        }
        tv_show_blsx.setText(name);
    }
    private void getData(){

        Map<String,String> map = new HashMap<>();
        // The item id is sent in the itemId parameter.
        map.put("itemId",id);

        CSHttp.getInstance().execGetNetReq2(new HttpCallBack(this, "/exitAndEntry/getStatement"),map,"/exitAndEntry/getStatement?id=117");
    }



    @Override
    public void success(Bean model, String tag) {
        super.success(model, tag);
        if (model.getData()!=null){
            ExitGuideDetailDataResp exitGuideDetailResp = JsonUtils.jsonStringToEntity(model.getData().toString(), ExitGuideDetailDataResp.class);
            if (exitGuideDetailResp!=null){
                if (exitGuideDetailResp.getData()!=null){
                    if (exitGuideDetailResp.getData().getData1()!=null){
                        tv_show_bltj.setText(exitGuideDetailResp.getData().getData1().getSBTJ());
                    }
                    // Material names are joined one per line, each followed by a newline, and null
                    // entries are skipped. For entries A and B the text is "A\nB\n".
                    StringBuffer stringBuffer = new StringBuffer();
                    if (exitGuideDetailResp.getData().getData2()!=null){
                        for (ExitGuideMaterialResp data : exitGuideDetailResp.getData().getData2()){
                            if (data!=null){
                                stringBuffer.append(data.getCLMC()+"\n");
                            }
                        }
                    }
                    tv_show_blzq.setText(stringBuffer.toString());
                    if (exitGuideDetailResp.getData().getData1()!=null){

                        // A limit that is null is left out. When both are present they are joined
                        // with no separator between them.
                        String blgc = exitGuideDetailResp.getData().getData1().getCNBJQX()==null?"":"承诺办理期限："+exitGuideDetailResp.getData().getData1().getCNBJQX();
                        String blqx = exitGuideDetailResp.getData().getData1().getFDBJQX()==null?"":"法定办理期限："+exitGuideDetailResp.getData().getData1().getFDBJQX();
                        tv_show_blqx.setText(blgc+blqx);
                        tv_show_sfbz.setText(exitGuideDetailResp.getData().getData1().getSFYJ_BZ());
                    }
                    if (exitGuideDetailResp.getData().getData3()!=null){
                        String dz = exitGuideDetailResp.getData().getData3().getBMDZ();
                        // Only the address is defaulted to empty. By Java string concatenation, a
                        // null department name appears as the text "null".
                        dz = dz==null?"":dz;
                        tv_show_bldd.setText("部门名称："+exitGuideDetailResp.getData().getData3().getBMMC()+"\n"+"部门地址："+dz);
                    }
                }
            }
        }
    }
}
