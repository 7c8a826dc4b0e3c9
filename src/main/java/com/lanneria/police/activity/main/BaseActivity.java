/*
 * Base activity that also answers IHttpCallBack with empty methods, so a screen overrides only the
 * callbacks it needs. onCreate runs super, then sets the subclass's layout, then calls init, so
 * init can find views. titleAdapter checks each title-bar view for null before using it. The
 * startActivity overloads put any argument under the "value" extra, and startSearchResultActivity
 * builds that bundle with "title" and "list".
 */
package com.lanneria.police.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanneria.police.R;
import com.lanneria.police.activity.common.SearchResultActivity;
import com.lanneria.police.model.Bean;
import com.lanneria.police.model.common.SearchRsultBean;
import com.lanneria.police.net.IHttpCallBack;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen: sets the layout returned by setContentView(), then calls init().
 * The title bar (layout title_bar: ll_back, tv_bar_title, ll_right) is filled by titleAdapter;
 * screens without the bar are allowed.
 */
public abstract class BaseActivity extends SupportActivity implements IHttpCallBack {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate before the activity does its own setup.
        super.onCreate(savedInstanceState);
        // Calls the platform's setContentView(int) with the id from the abstract method of the
        // same name; the two differ only by parameters.
        setContentView(setContentView());
        // init runs after the layout is set, so its findViewById calls can find views.
        init();
    }

    /**
     * 返回页面布局id
     */
    protected abstract int setContentView();

    /**
     * 布局设置完成后初始化页面
     */
    protected abstract void init();

    /**
     * 只显示标题,没有返回和右侧按钮
     */
    public void titleAdapter(String title) {
        titleAdapter(title, false, false);
    }

    /**
     * 设置标题栏
     * @param title 标题,可以为null
     * @param back  是否显示返回,点击返回关闭页面
     * @param right 是否显示右侧按钮
     */
    public void titleAdapter(String title, boolean back, boolean right) {
        TextView tv_bar_title = findViewById(R.id.tv_bar_title);
        // On a screen without the title bar each lookup returns null and that step is skipped.
        if (tv_bar_title != null) {
            tv_bar_title.setText(title == null ? "" : title);
        }
        View ll_back = findViewById(R.id.ll_back);
        if (ll_back != null) {
            ll_back.setVisibility(back ? View.VISIBLE : View.GONE);
            // The listener is attached even when back is hidden; a GONE view gets no taps, so
            // hiding it is enough.
            ll_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        View ll_right = findViewById(R.id.ll_right);
        if (ll_right != null) {
            // Only visibility is set here; whoever shows the right button must attach its click
            // handling.
            ll_right.setVisibility(right ? View.VISIBLE : View.GONE);
        }
    }

    public void startActivity(Class<?> cls) {
        // Starts the activity with no extras.
        startActivity(new Intent(this, cls));
    }

    /**
     * 带参数跳转,参数放在"value"里
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // The whole bundle is one extra, so the receiver reads getBundleExtra("value") and then
        // its keys.
        intent.putExtra("value", bundle);
        startActivity(intent);
    }

    /**
     * 带参数跳转,参数放在"value"里
     */
    public void startActivity(Class<?> cls, String value) {
        Intent intent = new Intent(this, cls);
        // Same "value" key as the bundle form, but as a String, so the receiver must know which
        // form it was sent.
        intent.putExtra("value", value);
        startActivity(intent);
    }

    /**
     * 打开查询结果页
     */
    public void startSearchResultActivity(String title, List<SearchRsultBean> list) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // Copying into an ArrayList gives a Serializable type for putSerializable, and null
        // becomes an empty list, so the receiver always gets a list.
        bundle.putSerializable("list", list == null ? new ArrayList<SearchRsultBean>() : new ArrayList<SearchRsultBean>(list));
        startActivity(SearchResultActivity.class, bundle);
    }

    /**
     * Empty defaults, so subclasses can call super.success and the other callbacks without effect.
     */
    @Override
    public void success(Bean model, String tag) {

    }

    @Override
    public void fail(Bean model, String tag) {

    }

    @Override
    public void before(String tag) {

    }

    @Override
    public void after(String tag) {

    }
}
