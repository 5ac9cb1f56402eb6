/*
 * Runs once permission is granted for a web page's file chooser on the points screen. When the
 * chooser requests capture, it creates a temporary JPEG in the app's external pictures folder and
 * stores its path on the activity. It then starts the camera with request code 4, writing to that
 * file through a FileProvider URI. Otherwise it opens the gallery picker with request code 3. The
 * activity's result handling receives these codes, and cameraPath tells it where the captured
 * image was written.
 */
package app.listeners;

import com.yanzhenjie.permission.Action;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;

import com.melravan.hyb.ui.activity.FxPointsActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class FileChooserCallback implements Action {
    public final FxPointsActivity.ChooserChromeClient activityRef;
    public final WebChromeClient.FileChooserParams chooserParams;

    public FileChooserCallback(FxPointsActivity.ChooserChromeClient activityRef, WebChromeClient.FileChooserParams chooserParams) {
        this.activityRef = activityRef;
        this.chooserParams = chooserParams;
    }

    public final void onAction(Object granted) {
        if (chooserParams.isCaptureEnabled()) {
            FxPointsActivity activity = activityRef.activity;

            Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // Timestamped prefix. createTempFile adds a unique part before ".jpg", so two shots in
            // the same second still get distinct files.
            String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
            File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File image = null;
            try {
                image = File.createTempFile(imageFileName, ".jpg", storageDir);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If the file could not be created, the camera is not started and nothing else
            // happens.
            if (image == null) {
                return;
            }

            // The absolute path is kept on the activity so the captured file can be found when the
            // camera result returns.
            activity.cameraPath = image.getAbsolutePath();
            takePictureIntent.putExtra("output", FileProvider.getUriForFile(activity, "com.melravan.hyb.fileprovider", image));
            activity.startActivityForResult(takePictureIntent, 4);
        } else {
            ComponentActivity activity = activityRef.activity;

            Intent intent = new Intent("android.intent.action.PICK");
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, 3);
        }

    }
}
