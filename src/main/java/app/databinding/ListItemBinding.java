/*
 * Abstract binding for a list row that holds a check image, a root ConstraintLayout, and name and
 * content text views, all stored once as final fields at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    static {
        // Always 0; it is assigned in the static initializer rather than inline.
        DEFAULT_ID = 0;
    }

    public final ImageView imageChecked;
    public final ConstraintLayout itemRoot;
    public final TextView tvContent;
    public final TextView tvName;

    public ListItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageChecked, ConstraintLayout itemRoot, TextView tvContent, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.imageChecked = imageChecked;
        this.itemRoot = itemRoot;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }
}
