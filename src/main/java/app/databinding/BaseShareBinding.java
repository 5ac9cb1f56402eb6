/*
 * Abstract binding base for a share layout. It keeps three check boxes and two text views from the
 * constructor's arguments, and holds a ShareItemModel field whose setter is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.dialog.ShareItemModel;

public abstract class BaseShareBinding extends ViewDataBinding  {

    /**
     * It is assigned 0 in the static block below, not in an initializer, so the value is not a
     * compile-time constant and is read at run time.
     */
    public static final int DEFAULT_STATE;

    @androidx.annotation.Nullable
    public final android.widget.CheckBox agreeCheckBox;
    @androidx.annotation.Nullable
    public final android.widget.CheckBox remindCheckBox;
    @androidx.annotation.Nullable
    public final android.widget.CheckBox saveCheckBox;
    @androidx.annotation.Nullable
    public final android.widget.TextView titleText;
    @androidx.annotation.Nullable
    public final android.widget.TextView subtitleText;

    public ShareItemModel shareItemModel;

    static {
        DEFAULT_STATE = 0;
    }

	/**
	 * Of the fifteen views passed in, only agree, confirmEdit, mobile, endDateTime and infoText
	 * are kept; the image views, relative layouts and other text views are dropped.
	 */
	public BaseShareBinding(Object pack, View booter, int meee, CheckBox agree, CheckBox confirmEdit, CheckBox mobile, ImageView contentAvatar, ImageView loseParty, ImageView pic, RelativeLayout isReverse, RelativeLayout medium, RelativeLayout parent, TextView endDateTime, TextView infoText, TextView loose, TextView pwd, TextView labelText, TextView hintText) {
        super(pack, booter, meee);
        this.agreeCheckBox = agree;
        this.remindCheckBox = confirmEdit;
        this.saveCheckBox = mobile;
        this.titleText = endDateTime;
        this.subtitleText = infoText;
    }

    /**
     * Left to subclasses; this class itself never reads or writes shareItemModel.
     */
    public abstract void setShareItemModel(ShareItemModel item);
}
