/*
 * Abstract binding base that keeps one text view from a layout as shareButton; the three
 * guidelines passed to the constructor are accepted but never stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class BaseGuidelineBinding extends ViewDataBinding  {

    @androidx.annotation.Nullable
    public final android.widget.TextView shareButton;

	public BaseGuidelineBinding(Object pack, View booter, int meee, Guideline line85, Guideline line62, Guideline line16, TextView text) {
        super(pack, booter, meee);
        this.shareButton = text;
    }

}
