/*
 * Base for tab fragments: inflates getLayoutId() without attaching it, passes the root to initUI
 * before returning it, and calls destroyRes after super.onDestroyView(). Like BaseActivity, it
 * answers IHttpCallBack with empty methods that subclasses override as needed.
 */
package com.lanneria.police.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanneria.police.model.Bean;
import com.lanneria.police.net.IHttpCallBack;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the tab fragments: inflates getLayoutId(), hands the view to initUI, and calls
 * destroyRes() when the view is destroyed.
 */
public abstract class BaseFragment extends SupportFragment implements IHttpCallBack {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(getLayoutId(), container, false);
        initUI(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs each time the view is destroyed, which can happen more than once for one fragment
        // as its view is recreated.
        destroyRes();
    }

    /**
     * 返回布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initUI(View v);

    /**
     * 释放资源
     */
    protected abstract void destroyRes();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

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
