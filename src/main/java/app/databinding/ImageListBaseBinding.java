/*
 * Abstract binding that exposes the RecyclerView and RelativeLayout of an image list layout as
 * final fields. They are set once by the constructor from views a concrete binding has already
 * located, and the rest goes up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final RecyclerView recyclerView;

    public final RelativeLayout rlImage;

    public ImageListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, RelativeLayout rlImage, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.rlImage = rlImage;
    }
}
