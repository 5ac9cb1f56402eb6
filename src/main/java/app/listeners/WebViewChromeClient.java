/*
 * Drives the web screen's progress bar from page load progress: the bar is shown and updated below
 * 100 and hidden at 100.
 */
package app.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melravan.hyb.ui.activity.WebViewActivity;

public class WebViewChromeClient extends WebChromeClient {
   public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Any later value under 100 shows the bar again, so each new load restarts the display.
        if (newProgress == 100) {
            activity.binding.progressBar.setVisibility(View.GONE);
        } else {
            activity.binding.progressBar.setProgress(newProgress);
            activity.binding.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
