package app.listeners;

import android.view.View;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

import java.util.Objects;

/**
 * Requests the camera permission and routes the granted and denied outcomes to the two handlers
 * set below.
 */
public final class QuestionCameraClickListener implements View.OnClickListener {
    public final QuestionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        QuestionDetailActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The builder is bound to this activity, so the permission dialog is shown over it.
        c.r.a.i.h_2 builder = new c.r.a.i.h_2(new c.r.a.j.a(activity));
        c.r.a.i.g_2 permissions = builder.a("android.permission.CAMERA");
        // Granted and denied actions of the camera permission request
        ((c.r.a.i.a) permissions).c_4 = new AnswerListConsumer(activity);
        ((c.r.a.i.a) permissions).d = new CameraPermissionCallback(activity);
        ((c.r.a.i.a) permissions).start();
    }

    public QuestionCameraClickListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }
}
