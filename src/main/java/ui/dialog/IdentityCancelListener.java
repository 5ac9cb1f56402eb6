/*
 * Runs whenever IdentityDialog is canceled, whether by its close button or by the sheet's own
 * cancel paths, and commits the chosen identity. It logs an analytics event, copies the title of
 * identities[selectedIndex] into the view model's remark, notifies data binding of remark, and
 * sends updateProfile(2, selectedIndex). Nothing happens while the dialog's listener is unset.
 */
package ui.dialog;

import android.content.DialogInterface;

import app.home.PersonalPickListener;
import app.home.PersonalViewModel;

import com.umeng.analytics.MobclickAgent;

public final class IdentityCancelListener implements DialogInterface.OnCancelListener {
    public final IdentityDialog owner;

    public IdentityCancelListener(IdentityDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        IdentityDialog owner = this.owner;
        IdentityDialog.IdentityListener listener = owner.listener;
        if (listener != null) {
            int selectedIndex = owner.selectedIndex;
            // The listener must be a PersonalPickListener, otherwise this cast throws.
            PersonalPickListener presenter = (PersonalPickListener) listener;
            MobclickAgent.onEvent(presenter.viewModel.activity, "6-12");
            PersonalViewModel viewModel = presenter.viewModel;
            // selectedIndex must be a valid index into identities, or get throws.
            viewModel.remark = viewModel.identities.get(selectedIndex).getTitle();
            presenter.viewModel.notifyPropertyChanged(com.melravan.hyb.BR.remark);
            presenter.viewModel.updateProfile(2, selectedIndex);
        }

    }
}
