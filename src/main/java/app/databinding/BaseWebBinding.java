/*
 * Abstract binding base for a web page layout that stores the back button, loading progress bar
 * and web view passed in by the subclass constructor as public final fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class BaseWebBinding extends ViewDataBinding  {

    @androidx.annotation.Nullable
    public final android.widget.ImageView back;
    @androidx.annotation.Nullable
    public final android.widget.ProgressBar loadingBar;
    @androidx.annotation.Nullable
    public final android.webkit.WebView webView;

	/**
	 * The parameters share the fields' names, so the this. prefix is what makes each assignment
	 * store into the field.
	 */
	public BaseWebBinding(Object pack, View booter, int meee, ImageView back, ProgressBar loadingBar, WebView webView) {
        super(pack, booter, meee);
        this.back = back;
        this.loadingBar = loadingBar;
        this.webView = webView;
    }

}
