/*
 * Holds the views of an image list item as public final fields for subclasses to fill at
 * construction; it adds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBaseBinding extends ViewDataBinding {
    public static final int ITEM_FLAG = 0;

    public final ImageView imageChecked;
    public final ImageView imageLogo;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout rlImage;
    public final RelativeLayout rlTitle;
    public final TextView tvContent;
    public final TextView tvName;
    public final TextView tvOther;

    /**
     * Arguments are stored under the same names as the fields, so subclasses must pass views by
     * role, not by slot; ImageItemBinding, for example, passes slot 7 first as imageChecked.
     */
    public ImageItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageChecked,
                                ImageView imageLogo, ConstraintLayout rootLayout, RelativeLayout rlImage,
                                RelativeLayout rlTitle, TextView tvContent, TextView tvName, TextView tvOther) {
        super(bindingComponent, root, localFieldCount);
        this.imageChecked = imageChecked;
        this.imageLogo = imageLogo;
        this.rootLayout = rootLayout;
        this.rlImage = rlImage;
        this.rlTitle = rlTitle;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvOther = tvOther;
    }
}
