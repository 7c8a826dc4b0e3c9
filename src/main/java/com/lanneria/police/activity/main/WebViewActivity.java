/*
 * Shows one published item: a title and a time in text views, an optional attached image, and an
 * HTML body rendered in a ScrollWebView. Every value comes from a Bundle stored under the extra
 * "value". Links tapped inside the body open in the same web view.
 */
package com.lanneria.police.activity.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanneria.police.R;
import com.lanneria.police.utils.StringUtil;
import com.lanneria.police.view.ScrollWebView;

public class WebViewActivity extends BaseActivity {
    ScrollWebView wbview;
    String title, time, content, fjdz, action_bar_title;
    TextView tv_title, tv_time;
    ImageView iv_common;

    @Override
    protected int setContentView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init() {
        // Sets an empty title first so the bar is set up even when no extras arrive; the title is
        // replaced below when they do.
        titleAdapter("", true, false);
        wbview = findViewById(R.id.wbview);
        tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_time);
        iv_common = findViewById(R.id.iv_common);
        // Checks only that some extras exist; the values are then read from the nested bundle
        // under "value".
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getBundleExtra("value");
            action_bar_title = bundle.getString("action_bar_title");
            title = bundle.getString("title");
            time = bundle.getString("time");
            content = bundle.getString("content");
            fjdz = bundle.getString("fjdz");
            titleAdapter(action_bar_title, true, false);
            tv_title.setText(title);
            tv_time.setText(time);
            // The image view appears only when fjdz is non-empty; that value is appended to a
            // fixed upload path, whose scheme, host and port the setting police.host may replace.
            if(!StringUtil.isEmpty(fjdz)) {
                ImageLoader.getInstance().displayImage(System.getProperty("police.host", "http://203.0.113.1:81") + "/xxfb/upload" + fjdz, iv_common);
                iv_common.setVisibility(View.VISIBLE);
            }else{
                iv_common.setVisibility(View.GONE);
            }
        }
        wbview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前的webview中跳转到新的url
                view.loadUrl(url);
                // Returning true tells the WebView the navigation is handled, because loadUrl
                // above already started it.
                return true;
            }
        });
        // With a null base URL the body loads without an origin, so relative links in it have
        // nothing to resolve against. content stays null when no extras were passed.
        wbview.loadDataWithBaseURL(null,content,"text/html",
                "utf-8",null);
    }
}
