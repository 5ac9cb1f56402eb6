/*
 * Holds the views of the ask-road form layout as final fields, together with the askRoad view
 * model that the concrete binding binds. Subclasses map the views and implement setAskRoad.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.home.AskRoadViewModel;
import com.melravan.hyb.ui.widget.AutoHeightImageView;

public abstract class AskRoadBaseBinding extends ViewDataBinding {

    public final AppCompatButton submitButton;
    public final EditText contentEdit;
    public final ImageView deleteImage;
    public final ImageView backIcon;
    public final AutoHeightImageView photoImage;
    public final LinearLayout locationLayout;
    public final RelativeLayout chooseLocationLayout;
    public final TextView changeLocation;
    public final TextView locationText;

    /**
     * Set by the subclass's setAskRoad and read during binding and on click. It is null until a
     * model is given.
     */
    public AskRoadViewModel askRoad;

    /**
     * View arguments are stored under different names; for example, btnCommit becomes
     * submitButton, imageCancel becomes deleteImage and imageClose becomes backIcon.
     */
    public AskRoadBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnCommit,
                              EditText etContent, ImageView imageCancel, ImageView imageClose, ImageView imageLocation,
                              ImageView imageRight, AutoHeightImageView ivAddImage, LinearLayout llLocation,
                              RelativeLayout rlChoiceMap, RelativeLayout rlTop, TextView tvChange, TextView tvLocation,
                              TextView tvTip) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = btnCommit;
        this.contentEdit = etContent;
        this.deleteImage = imageCancel;
        this.backIcon = imageClose;
        this.photoImage = ivAddImage;
        this.locationLayout = llLocation;
        this.chooseLocationLayout = rlChoiceMap;
        this.changeLocation = tvChange;
        this.locationText = tvLocation;
    }

    public abstract void setAskRoad(AskRoadViewModel askRoad);
}
