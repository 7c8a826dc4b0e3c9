/*
 * Shows a titled list of SearchRsultBean items that the caller packs into the starting intent, as
 * a vertical list with divider lines. Nothing is loaded from the network, and the screen only
 * shows what it was given.
 */
package com.lanneria.police.activity.common;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanneria.police.R;
import com.lanneria.police.activity.main.BaseActivity;
import com.lanneria.police.adapter.SearchResultAdapter;
import com.lanneria.police.model.common.SearchRsultBean;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {
    @Override
    protected int setContentView() {
        return R.layout.activity_search_result;
    }
    RecyclerView rv_police;
    SearchResultAdapter commonRecyAdapter;
    /**
     * Stays an empty list when the intent has no extras.
     */
    List<SearchRsultBean> searchRsultBeans = new ArrayList<>();
    String title = "";
    @Override
    protected void init() {
        if(getIntent().getExtras()!=null) {
            // The caller must put a Bundle under "value" that holds a "title" string and a
            // Serializable list under "list".
            Bundle bundle =getIntent().getExtras().getBundle("value");
            title = bundle.getString("title");
            searchRsultBeans = (List<SearchRsultBean>) bundle.getSerializable("list");
        }
        titleAdapter(title, true, false);
        rv_police = findViewById(R.id.rv_police);
        rv_police.setLayoutManager(new LinearLayoutManager(this));
        rv_police.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        commonRecyAdapter = new SearchResultAdapter(this);
        rv_police.setAdapter(commonRecyAdapter);
        // Whatever list the intent held, or the empty default, becomes the adapter's rows.
        commonRecyAdapter.setData(searchRsultBeans);
    }

}
