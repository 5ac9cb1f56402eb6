/*
 * Abstract data-binding base for a layout with a back icon, two title text views and a WebView,
 * exposing the back icon and the WebView as fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleWebBinding extends ViewDataBinding {
	public final ImageView backIcon;
	public final WebView adWebView;

		public TitleWebBinding(Object bindingComponent, View root, int localFieldCount
				, ImageView backIcon, TextView navigationTitle, TextView titleAction
				, WebView wvAd) 
		{
				super(bindingComponent, root, localFieldCount);
				this.backIcon = backIcon;
				this.adWebView = wvAd;
		}



}
