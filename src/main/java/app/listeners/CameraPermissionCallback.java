/*
 * Permission-denied action for the question detail screen: when the permission library runs it, a
 * short toast asks the user to check that camera permission is turned on.
 */
package app.listeners;

import com.yanzhenjie.permission.Action;

import android.widget.Toast;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

import java.util.Objects;

public final class CameraPermissionCallback implements Action {
    public final QuestionDetailActivity activity;

    @Override
    public final void onAction(Object obj) {
        QuestionDetailActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Toast.makeText(activity, "请检查相机权限是否打开", Toast.LENGTH_SHORT).show();
    }

    public CameraPermissionCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }
}
