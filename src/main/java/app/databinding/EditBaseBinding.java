/*
 * Abstract binding base that keeps a commit Button and a RoundEditImageView from the subclass
 * constructor, so callers reach both through final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.melravan.hyb.ui.widget.RoundEditImageView;

public abstract class EditBaseBinding extends ViewDataBinding {

    public final Button btnCommit;
    public final RoundEditImageView imageEdit;

    public EditBaseBinding(Object bindingComponent, View root, int localFieldCount, Button btnCommit, RoundEditImageView imageEdit) {
        super(bindingComponent, root, localFieldCount);
        this.btnCommit = btnCommit;
        this.imageEdit = imageEdit;
    }

}
