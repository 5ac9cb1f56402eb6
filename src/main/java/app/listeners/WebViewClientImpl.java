/*
 * Keeps link navigation inside the WebView by loading each requested URL in the same view.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melravan.hyb.ui.activity.WebViewActivity;

public class WebViewClientImpl extends WebViewClient {
   public final WebViewActivity activity;

    public WebViewClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true marks the URL as handled, so the WebView does not load it again itself.
        return true;
    }
}
