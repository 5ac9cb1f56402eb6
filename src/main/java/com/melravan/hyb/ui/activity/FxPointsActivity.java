/*
 * Hosts a points mall page in a WebView, loaded with the current user's token as its code query
 * parameter. ChooserChromeClient takes the page's file-input requests: it stores the WebView's
 * callback in filePathCallback, and onActivityResult later answers and clears it. cameraPath names
 * the file a camera result is read from, and it is carried through instance-state saving. tel:
 * links leave as a view intent, while other links and the back key stay within the page history.
 */
package com.melravan.hyb.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.BaseWebBinding;
import app.listeners.FxPointsCameraPermissionCallback;
import app.listeners.FileChooserCallback;
import app.listeners.FxPointsFinishClickListener;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.Runtime;
import com.yanzhenjie.permission.source.ActivitySource;

import java.io.File;

public class FxPointsActivity extends BaseBindActivity<BaseWebBinding> {

    public static final String TAG3 = FxPointsActivity.class.getName();

    public class ChooserChromeClient extends WebChromeClient {

        public final FxPointsActivity activity = FxPointsActivity.this;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs from 0 to 100. The bar is shown and updated while a page loads, and
            // hidden once it reports 100.
            if (newProgress==100){
                binding.loadingBar.setVisibility(View.GONE);
            } else {
                binding.loadingBar.setProgress(newProgress);
                binding.loadingBar.setVisibility(View.VISIBLE);
            }
        }


        /**
         * Returning true tells the WebView the app handles this request, so the stored callback
         * must later get one onReceiveValue call from onActivityResult.
         */
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {

            // Kept on the activity because the answer only arrives in onActivityResult, after the
            // permission step and the chooser or camera screen return.
            FxPointsActivity.this.filePathCallback = filePathCallback;

            // 先申请相机权限，授权结果回调中再打开选择
            PermissionRequest request = new Runtime(new ActivitySource(FxPointsActivity.this)).permission(Manifest.permission.CAMERA);
            request.onGranted(new FileChooserCallback(this, fileChooserParams));
            request.onDenied(new FxPointsCameraPermissionCallback(this));
            request.start();
            return true;

        }
    }

    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Photo file path expected by a request-code 4 result, read there to build a file Uri.
     */
    public String cameraPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_points_fx;
    }
    @Override
    public void initData() {
        binding.back.setOnClickListener(new FxPointsFinishClickListener(this));
        // getToken() is dereferenced directly, so a token must already be stored before this
        // screen opens.
        String url = "https://shop.example/mall/app/index.html?channel=MAPAPP&code=" +  MyApplication.instance.getToken().getToken();

        //设置WebView属性，能够执行Javascript脚本
        binding.webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = binding.webView.getSettings();
        //无缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //加载需要显示的网页
        binding.webView.loadUrl(url);
         // Replaces the plain client set above, so progress and file-chooser handling apply from
         // here on.
         binding.webView.setWebChromeClient(new ChooserChromeClient());
        //设置Web视图
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL such as tel:123456 goes to the system as ACTION_VIEW. A failure to start
                // it, such as no app handling it, is only printed.
                if (!TextUtils.isEmpty(url) && url.startsWith("tel:")) {
                    try {

                        Intent intentAction = new Intent(
                                Intent.ACTION_VIEW, android.net.Uri.parse(url));
                        startActivity(intentAction);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from also loading the URL itself, since it was
                // either handed off or loaded just above.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back walks the page history first and closes the activity only from the first page.
        // Returning true consumes the key either way.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {

            //webView.goBack()后退，若要禁掉goBack()后退操作请注释掉
            if (binding.webView.canGoBack()) {

                binding.webView.goBack();
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the photo path if Android recreates the activity while the camera screen is in
        // front.
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraPath = savedInstanceState.getString("cameraPath");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3: 选择文件返回, 4: 拍照返回 (照片在 cameraPath)
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if ( null != data){
                Uri response = data.getData();

                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[]{response});
                    filePathCallback = null;
                }
            }
        } else if (requestCode==4&& resultCode==RESULT_OK){
            // The photo comes from cameraPath, not from data, so cameraPath must be set before
            // this result arrives.
            File file = new File(cameraPath);

            if (filePathCallback!=null){
                filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                filePathCallback=null;
            }
        } else {
            // Cancelled or other results answer null so the page's file input stops waiting.
            // Clearing the field in every branch prevents answering one callback twice.
            if (filePathCallback!=null){
                filePathCallback.onReceiveValue(null);
                filePathCallback=null;
            }
        }
    }
}
