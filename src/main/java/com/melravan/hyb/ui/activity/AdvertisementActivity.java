/*
 * Displays an ad's web page in a WebView. initData reads the serialized ad from the intent and
 * picks the page address. For questionnaire links it appends the current user's phone number, and
 * it records a click for the ad. Without an ad it loads a fixed page and records nothing. The back
 * key walks the WebView history before closing the screen, and links opened by the page load in
 * the same WebView.
 */
package com.melravan.hyb.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.TitleWebBinding;
import app.network.data.ActivityRepository;
import app.network.data.SuccessPredicate;
import app.listeners.AdvertisementCloseListener;
import app.listeners.AdvertisementConsumer;
import app.listeners.AdvertisementNoOpCallback;
import app.ui.util.IoMainSchedulerTransformer;
import app.util.ImageLoader;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;
import com.melravan.hyb.bean.AdActivity;
import com.melravan.hyb.bean.User;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class AdvertisementActivity extends BaseBindActivity<TitleWebBinding> {
    public static final String TAG2 = AdvertisementActivity.class.getName();
    public AdActivity adActivity;

    @Override
    public void beforeBinding() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertisement;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key-up. It steps back through the page history and finishes the
        // activity only when no history is left, consuming the event in both cases. Every other
        // key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (binding.adWebView.canGoBack()) {
                binding.adWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        adActivity = (AdActivity) intent.getSerializableExtra("AdActivity");
        String url;
        // No ad in the intent means a fixed page is shown and no click is recorded.
        if (adActivity == null) {
            url = "http://www.navo.top/wx_msgs/spview/8354808/3839061";
        } else {
            url = adActivity.getH5Link();
            if (!TextUtils.isEmpty(url)) {
                User user = MyApplication.instance.getCurrentUser();
                // The phone number is appended only when someone is logged in and the link
                // contains "questionnaire". For example, a link ending in /questionnaire with a
                // user whose telephone is 123 becomes /questionnaire?telephone=123. An empty link
                // is left as it is.
                if (user != null && url.contains("questionnaire")) {
                    url = url + "?telephone=" + user.telephone;
                }
            }
            ActivityRepository repository = ActivityRepository.getInstance();
            long id = adActivity.getId();
            // The click is recorded by id. The response is mapped through the success predicate
            // and moved across schedulers by the IO/main transformer, and success and error each
            // go to their own listener object. Nothing waits on the result.
            Disposable disposable = repository.api.recordClick(id)
                    .map(SuccessPredicate.INSTANCE)
                    .compose(IoMainSchedulerTransformer.INSTANCE)
                    .subscribe(AdvertisementConsumer.INSTANCE, new AdvertisementNoOpCallback(this));
            // The container is created here if it does not exist yet, so the subscription is
            // always kept in disposables.
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
            disposables.add(disposable);
        }

        binding.backIcon.setOnClickListener(new AdvertisementCloseListener(this));
        binding.adWebView.setWebChromeClient(new WebChromeClient());
        ImageLoader.configureWebSettings(binding.adWebView.getSettings());
        binding.adWebView.loadUrl(url);
        // Installed after loadUrl. Returning true after loading the new address in the same view
        // keeps every navigation inside this screen, so the back-key handling above can walk it.
        binding.adWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
