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

/**
 * Base for the ask-road screen; it holds the views and the view model variable.
 */
public abstract class AskRoadBaseBinding extends ViewDataBinding {

    public final AppCompatButton btnCommit;
    public final EditText etContent;
    public final ImageView imageCancel;
    public final ImageView imageClose;
    public final AutoHeightImageView ivAddImage;
    public final LinearLayout llLocation;
    public final RelativeLayout rlChoiceMap;
    public final TextView tvChange;
    public final TextView tvLocation;

    /**
     * Set through setAskRoad so the subclass can observe the model and schedule a rebind.
     */
    public AskRoadViewModel askRoad;

    /**
     * Several parameters (imageLocation, imageRight, rlTop, tvTip) are accepted but not stored in
     * fields.
     */
    public AskRoadBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnCommit,
                              EditText etContent, ImageView imageCancel, ImageView imageClose, ImageView imageLocation,
                              ImageView imageRight, AutoHeightImageView ivAddImage, LinearLayout llLocation,
                              RelativeLayout rlChoiceMap, RelativeLayout rlTop, TextView tvChange, TextView tvLocation,
                              TextView tvTip) {
        super(bindingComponent, root, localFieldCount);
        this.btnCommit = btnCommit;
        this.etContent = etContent;
        this.imageCancel = imageCancel;
        this.imageClose = imageClose;
        this.ivAddImage = ivAddImage;
        this.llLocation = llLocation;
        this.rlChoiceMap = rlChoiceMap;
        this.tvChange = tvChange;
        this.tvLocation = tvLocation;
    }

    public abstract void setAskRoad(AskRoadViewModel askRoad);
}
