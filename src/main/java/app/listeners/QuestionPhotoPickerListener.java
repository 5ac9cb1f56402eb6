/*
 * Photo source callback for the question detail screen: confirm starts the camera with a new
 * temporary JPEG file as its output and stores the file's path in imagePath, and cancel opens the
 * gallery picker. Request codes 4 for the camera and 3 for the gallery tell the two results apart
 * in the activity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import ui.dialog.PhotoBottomSheet;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QuestionPhotoPickerListener implements PhotoBottomSheet.Callback {

    public final QuestionDetailActivity activity;

    public QuestionPhotoPickerListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The prefix has the form JPEG_yyyyMMdd_HHmmss_, and createTempFile appends a unique part
        // before .jpg, so two shots in the same second get different files.
        String fileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file;
        try {
            file = File.createTempFile(fileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        // If the file cannot be created, the camera is not started and imagePath keeps its old
        // value.
        if (file == null) {
            return;
        }
        activity.imagePath = file.getAbsolutePath();
        // The camera app writes the picture into the temp file shared through the FileProvider
        takePictureIntent.putExtra("output", FileProvider.getUriForFile(activity, "com.melravan.hyb.fileprovider", file));
        activity.startActivityForResult(takePictureIntent, 4);
    }

    @Override
    public void onCancel() {
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(pickImageIntent, 3);
    }
}
