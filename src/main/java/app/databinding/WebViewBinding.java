/*
 * Abstract binding base for the web view screen, keeping the included title bar's binding and the
 * web view as final fields that subclasses fill through the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final IconTextBinding titleBackBinding;

  @NonNull
  public final WebView linkWebView;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextBinding titleBackBinding, WebView linkWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBackBinding = titleBackBinding;
    this.linkWebView = linkWebView;
  }
}
