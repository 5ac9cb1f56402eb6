/*
 * Builds a centered AlertDialog from the car-info check layout and wires its two text buttons: the
 * left one cancels the dialog, and the right one cancels it and then hands off through the
 * listener via CarInfoSubmitClickListener. Both handlers read the public dialog field, which stays
 * null when no context is given.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import app.databinding.ListRowBaseBinding;

import com.melravan.hyb.R;

public class CarInfoDialog {

    public AlertDialog dialog;


    public CarInfoDialog(Context context, CarInfoListener listener) {
        if (context == null) {
            // context == null
            return;
        }

        dialog = new AlertDialog.Builder(context).create();

        ListRowBaseBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.dialog_check_carinfo, null, false);
        dialog.setView(binding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.tvLeft.setOnClickListener(new CarInfoCancelClickListener(this, listener));

        binding.tvRight.setOnClickListener(new CarInfoSubmitClickListener(this, listener));
    }

    public interface CarInfoListener {
    }
}
