/*
 * Denied-permission action for the points screen's web chooser. It only shows a short fixed toast
 * asking the user to check the camera permission, using the chrome client's activity as context.
 */
package app.listeners;

import com.yanzhenjie.permission.Action;

import android.widget.Toast;

import com.melravan.hyb.ui.activity.FxPointsActivity;

public final class FxPointsCameraPermissionCallback implements Action {
    public final FxPointsActivity.ChooserChromeClient activityRef;

    public FxPointsCameraPermissionCallback(FxPointsActivity.ChooserChromeClient activityRef) {
        this.activityRef = activityRef;
    }

    public final void onAction(Object denied) {
        Toast.makeText(activityRef.activity, "请检查相机权限是否打开", Toast.LENGTH_SHORT).show();
    }
}
