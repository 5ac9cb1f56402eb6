package com.melravan.hyb.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import app.databinding.WebViewBaseBinding;
import app.listeners.WebViewBackListener;
import app.listeners.WebViewChromeClient;
import app.listeners.WebViewClientImpl;
import app.util.ImageLoader;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;

/**
 * Static pages: the user agreement, the privacy policy and the points rules. Callers pass the
 * page's relative name as "url" and, optionally, a "title"; the page is loaded from the backend
 * address.
 */
public class WebViewActivity extends BaseBindActivity<WebViewBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A relative page name; it is appended to the backend base address below.
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        // An empty or missing title keeps the layout's text.
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
        binding.container.setOnClickListener(new WebViewBackListener(this));
        // Settings and clients are set before loadUrl so the first page already uses them.
        ImageLoader.configureWebSettings(binding.webView.getSettings());
        binding.webView.setWebChromeClient(new WebViewChromeClient(this));
        binding.webView.setWebViewClient(new WebViewClientImpl(this));
        binding.webView.loadUrl(MyApplication.instance.baseUrl + url);
    }
}
