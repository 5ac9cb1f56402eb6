/*
 * Asks for camera permission through the runtime permission builder when the camera control on the
 * question detail screen is clicked, sending a grant to AnswerListConsumer and a denial to
 * CameraPermissionCallback.
 */
package app.listeners;

import android.view.View;

import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.Runtime;
import com.yanzhenjie.permission.source.ActivitySource;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

import java.util.Objects;

public final class QuestionCameraClickListener implements View.OnClickListener {
    public final QuestionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        QuestionDetailActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // ActivitySource ties the request to this activity.
        Runtime builder = new Runtime(new ActivitySource(activity));
        PermissionRequest permissions = builder.permission("android.permission.CAMERA");
        // Granted and denied actions of the camera permission request
        permissions.onGranted(new AnswerListConsumer(activity));
        permissions.onDenied(new CameraPermissionCallback(activity));
        // Both actions are registered before start(), which launches the request.
        permissions.start();
    }

    public QuestionCameraClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }
}
