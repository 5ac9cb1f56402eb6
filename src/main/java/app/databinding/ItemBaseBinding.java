/*
 * Abstract binding base that stores an ImageView, a RelativeLayout and a TextView from the
 * subclass constructor. The layout argument, named otherLayout, is kept as containerLayout and the
 * text view as titleText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RelativeLayout containerLayout;
    public final TextView titleText;

    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RelativeLayout otherLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.containerLayout = otherLayout;
        this.titleText = textView;
    }
}
