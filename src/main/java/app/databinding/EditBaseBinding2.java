/*
 * Holds the label, action, input and hint views of an edit layout, each assigned once in the
 * constructor. It also holds a public CarInfoViewModel that concrete subclasses set through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.CarInfoViewModel;

public abstract class EditBaseBinding2 extends ViewDataBinding {

    public final TextView tvLabel;
    public final TextView tvAction;
    public final EditText etInput;

    public final TextView tvHint;

    /**
     * Starts null, and this class has no write to it, which leaves that to subclass code.
     */
    public CarInfoViewModel viewModel;

    public EditBaseBinding2(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView tvLabel, TextView tvAction, EditText etInput, TextView tvHint) {
        super(bindingComponent, root, localFieldCount);
        this.tvLabel = tvLabel;
        this.tvAction = tvAction;
        this.etInput = etInput;
        this.tvHint = tvHint;
    }

    public abstract void setViewModel(CarInfoViewModel viewModel);
}
