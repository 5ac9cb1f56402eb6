/*
 * Holds a button layout's views for concrete bindings: a submit button, an optional icon and two
 * text views. The constructor forwards the framework arguments to ViewDataBinding and stores each
 * reference as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final AppCompatButton submitButton;
    /**
     * Only this view is marked as possibly null, so check it before use, unlike the other three.
     */
    @Nullable
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton submitButton, ImageView iconView, TextView titleText, TextView subtitleText) {
        super (_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
