/*
 * Validates the nickname typed on the change-name screen and, when it differs from the current
 * name, sends it to the user API, with NameChangeCallback handling the reply.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melravan.hyb.ui.activity.ChangeNameActivity;
import app.ui.util.DialogManager;

public final class ChangeNameSubmitListener implements View.OnClickListener {
    public final ChangeNameActivity activity;

    @Override
    public final void onClick(View view) {
        ChangeNameActivity activity = this.activity;
        String obj = activity.binding.editText.getText().toString();
        // Empty text shows the empty-nickname toast; a one-character name such as "A" fails the
        // length check below, since at least 2 characters are needed.
        if (!TextUtils.isEmpty(obj)) {
            if (obj.length() < 2) {
                Toast.makeText(activity, "用户名长度至少为2", Toast.LENGTH_SHORT).show();
            } else {
                // An unchanged name skips the request and just goes back.
                if (obj.equals(activity.name)) {
                    activity.onBackPressed();
                } else {
                    DialogManager.getInstance().showLoading(activity);
                    activity.userApi.checkUsername(obj).enqueue(new NameChangeCallback(activity, obj));
                }
            }
        } else {
            Toast.makeText(activity, "昵称不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    public ChangeNameSubmitListener(ChangeNameActivity activity) {
        this.activity = activity;
    }
}
