/*
 * Holds the views of a web page screen: a container, a progress bar, a title text and a web view.
 * The constructor forwards the framework arguments to ViewDataBinding and stores all four as
 * final, non-null fields for callers to set up.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;

    public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, ProgressBar progressBar, TextView titleText, WebView webView) {
        super (_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.webView = webView;
    }
}
