/*
 * Photo source callback for the personal screen: the confirm choice takes a photo once camera
 * permission is held, and the cancel choice opens the gallery picker with the activity's
 * pickImageRequestCode.
 */
package app.listeners;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;

import com.melravan.hyb.ui.activity.PersonalActivity;
import com.umeng.analytics.MobclickAgent;
import ui.dialog.PhotoBottomSheet;

public class PersonalPhotoPickerListener implements PhotoBottomSheet.Callback {

    public final PersonalActivity activity;

    public PersonalPhotoPickerListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Runtime permissions exist from Android 6.0 (API 23); below that the camera permission is
        // granted at install, so takePhoto runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 5 identifies this request in the activity's permission result;
                // takePhoto is not called on this path.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 5);
            } else {
                activity.takePhoto();
            }
        } else {
            activity.takePhoto();
        }
    }

    @Override
    public void onCancel() {

        // Analytics event "6-4" is logged only for the gallery path.
        MobclickAgent.onEvent(activity, "6-4");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, activity.pickImageRequestCode);
    }
}
