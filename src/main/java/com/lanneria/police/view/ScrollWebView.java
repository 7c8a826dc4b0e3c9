/*
 * A WebView that turns on JavaScript and sets utf-8 as the default text encoding, used when a page
 * does not declare its own, whichever constructor creates it.
 */
package com.lanneria.police.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 显示文章正文的 WebView，默认按 utf-8 解码并允许 JavaScript。
 */
public class ScrollWebView extends WebView {

    public ScrollWebView(Context context) {
        super(context);
        initSettings();
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    /**
     * Every constructor calls this after super, so the settings apply whether the view is built in
     * code or inflated from layout XML.
     */
    private void initSettings() {
        WebSettings settings = getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
        }
    }
}
