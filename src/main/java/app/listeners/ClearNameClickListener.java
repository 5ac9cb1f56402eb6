/*
 * Clears the name field on the change-name screen and gives it focus again, so the user can type a
 * new name at once.
 */
package app.listeners;

import android.view.View;


import com.melravan.hyb.ui.activity.ChangeNameActivity;

public final class ClearNameClickListener implements View.OnClickListener {
    public final ChangeNameActivity activity;

    public ClearNameClickListener(ChangeNameActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        ChangeNameActivity nameActivity = this.activity;
        nameActivity.binding.editText.setText("");
        nameActivity.binding.editText.requestFocus();
    }
}
