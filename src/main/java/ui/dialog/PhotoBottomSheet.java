/*
 * Wraps a bottom sheet dialog whose content is a data-bound chooser layout, with show and dismiss
 * helpers and a two-method Callback interface.
 */
package ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;

import app.databinding.ChooserDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melravan.hyb.R;
import com.umeng.analytics.MobclickAgent;

public class PhotoBottomSheet {
    public Activity activity;
    public BottomSheetDialog dialog;
    public Callback listener;



    public PhotoBottomSheet(Activity activity) {
        this.activity = activity;

        // The dialog is created in the constructor with the BottomSheetStyle theme before its
        // content is set.
        dialog = new BottomSheetDialog(activity, R.style.BottomSheetStyle);


        LayoutInflater inflater = LayoutInflater.from(activity); 
        ChooserDialogBinding binding = ChooserDialogBinding.inflate(inflater,  null, false);
        // Binding this object as the chooser model lets the layout's expressions reach its public
        // members.
        binding.setChooserModel(this);

        dialog.setContentView(binding.getRoot());
    }

    public void dismiss() {
        if (dialog != null) {
            MobclickAgent.onEvent(activity, "6-3");
            // An analytics event is logged first, and cancel() runs any cancel listener before the
            // dialog is dismissed.
            dialog.cancel();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }


    public interface Callback {
        void onCancel();

        void onConfirm();
    }
}
