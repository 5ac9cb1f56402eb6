/*
 * Opens the URL given in the link Intent extra in a WebView, with settings applied by
 * ImageLoader.configureWebSettings. Every link followed inside the page loads in the same WebView.
 * The back key steps through that history before closing, and the title icon gets
 * LinkCloseListener.
 */
package com.melravan.hyb.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.ImageLoader;
import app.databinding.WebViewBinding;
import app.listeners.LinkCloseListener;

import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;

public class LinkActivity extends BaseBindActivity<WebViewBinding> {

    public static final String TAG7 = LinkActivity.class.getName();


    @Override
    public int getLayoutId() {
        return R.layout.activity_link;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history exists and finishes the activity from the
        // first page. Returning true consumes the key either way.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            if (binding.linkWebView.canGoBack()) {

                binding.linkWebView.goBack();
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void initData() {

        binding.titleBackBinding.icon.setOnClickListener(new LinkCloseListener(this));
        Intent intent = getIntent();
        String link = intent.getStringExtra("link");
        //设置WebView属性，能够执行Javascript脚本
        binding.linkWebView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = binding.linkWebView.getSettings();
        ImageLoader.configureWebSettings(webSettings);
        //加载需要显示的网页
        binding.linkWebView.loadUrl(link);

        //设置Web视图
        binding.linkWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading here and returning true keeps navigation inside this WebView instead of
                // opening another app.
                view.loadUrl(url);
                return true;
            }
        });
        
    }
}
