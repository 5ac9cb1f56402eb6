/*
 * Creates the invite-sharing bottom sheet and binds this object to its layout as the view model,
 * so binding expressions can use activity and dialog. The sheet is built in the constructor but
 * not shown, and callers show it through the public dialog field.
 */
package ui.dialog;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.ViewModelBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melravan.hyb.R;
import com.melravan.hyb.ui.activity.InviteFriendActivity;

public class ListViewModel {

    public InviteFriendActivity activity;
    public BottomSheetDialog dialog;

    public ListViewModel(InviteFriendActivity context) {
        activity = context;
        dialog = new BottomSheetDialog(context, R.style.BottomSheetStyle);
        ViewModelBinding dialogBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_share_invite, null, false);
        dialogBinding.setViewModel(this);

        dialog.setContentView(dialogBinding.getRoot());
    }
}
