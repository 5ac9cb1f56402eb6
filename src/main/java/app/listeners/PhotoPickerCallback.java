package app.listeners;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;

import com.melravan.hyb.ui.activity.AskRoadActivity;
import com.umeng.analytics.MobclickAgent;

import ui.dialog.PhotoBottomSheet;

/**
 * Handles the two buttons of the photo bottom sheet on the ask-road screen: confirm takes a photo
 * with the camera, cancel opens the gallery picker. Each button logs its own analytics event
 * first.
 */
public class PhotoPickerCallback implements PhotoBottomSheet.Callback {

    public final AskRoadActivity activity;

    public PhotoPickerCallback(AskRoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        MobclickAgent.onEvent(activity, "4-8");
        // Runtime permission checks exist only from API 23; older systems grant the camera
        // permission at install, so takePhoto is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                // 没有权限
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 28);
            } else {

                // 有权限
                activity.takePhoto();
            }
        } else {
            activity.takePhoto();
        }
    }

    @Override
    public void onCancel() {
        MobclickAgent.onEvent(activity, "4-7");
        // The picked image returns to the activity's onActivityResult under its
        // galleryRequestCode.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), activity.galleryRequestCode);
    }
}
