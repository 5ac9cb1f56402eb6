/*
 * Abstract data-binding base that exposes an icon image and two text views, which a concrete
 * subclass passes in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
	public final ImageView icon;
	public final TextView title;
	public final TextView subtitle;

		public IconTextBinding(Object bindingComponent, View root, int localFieldCount
				, ImageView imageIcon, TextView titleString, TextView titleStringOne) 
		{
				super(bindingComponent, root, localFieldCount);
				this.icon = imageIcon;
				// The third view argument, titleStringOne, is stored as subtitle, not as a second
				// title.
				this.title = titleString;
				this.subtitle = titleStringOne;
		}



}
