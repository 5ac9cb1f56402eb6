/*
 * Commits the gender choice when SexDialog is canceled: it logs an analytics event, writes "男" or
 * "女" into the view model's identity, notifies data binding, then calls updateProfile(3, 1) for
 * "男" and updateProfile(3, 0) otherwise. It does nothing while owner.listener is null.
 */
package ui.dialog;

import android.content.DialogInterface;

import app.home.PersonalConfirmListener;

import com.melravan.hyb.BR;
import com.umeng.analytics.MobclickAgent;

public final class SexDialogCancelListener implements DialogInterface.OnCancelListener {
    public final SexDialog owner;

    public SexDialogCancelListener(SexDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        SexDialog owner = this.owner;
        SexDialog.SexListener listener = owner.listener;
        if (listener != null) {
            boolean maleSelected = owner.maleSelected;
            // The listener must be a PersonalConfirmListener, otherwise this cast throws.
            PersonalConfirmListener presenter = (PersonalConfirmListener) listener;
            MobclickAgent.onEvent(presenter.viewModel.activity, "6-14");
            if (maleSelected) {
                presenter.viewModel.identity = "男";
            } else {
                presenter.viewModel.identity = "女";
            }
            presenter.viewModel.notifyPropertyChanged(BR.identity);
            // The profile value is derived from the string just written; for example, maleSelected
            // true gives identity "男" and then updateProfile(3, 1).
            if ("男".equals(presenter.viewModel.identity)) {
                presenter.viewModel.updateProfile(3, 1);
            } else {
                presenter.viewModel.updateProfile(3, 0);
            }
        }

    }
}
