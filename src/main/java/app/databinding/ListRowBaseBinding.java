/*
 * Abstract binding base for a row with left and right TextViews and a line View, each stored from
 * the subclass constructor as a final public field; DEFAULT_FLAG is the constant 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListRowBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    public final TextView tvLeft;
    public final TextView tvRight;
    public final View viewLine;

    public ListRowBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView tvContent, TextView tvLeft, TextView tvRight, View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.viewLine = viewLine;
    }

}
