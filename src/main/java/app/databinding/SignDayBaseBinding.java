/*
 * Holds the views of one sign-day item: a container, an image, and day and score texts. The
 * constructor takes the image before the container, so subclasses must pass their casts in that
 * order. It forwards the framework arguments and stores all four references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SignDayBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView scoreText;

    public SignDayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RelativeLayout container, TextView dayText, TextView scoreText) {
        super (_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.dayText = dayText;
        this.scoreText = scoreText;
    }
}
