/*
 * Builds the WebView in code rather than from a layout, sets the window title, then loads the
 * page.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在应用内显示 "url" 指向的网页，标题为 "title"
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // The default WebSettings are left unchanged, so JavaScript stays disabled for the loaded
        // page.
        WebView webView = new WebView(this);
        // 链接在本页面内打开，不跳到外部浏览器
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
