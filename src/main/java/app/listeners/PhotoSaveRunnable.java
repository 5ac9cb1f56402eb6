package app.listeners;

import android.net.Uri;
import android.os.Message;

import com.melravan.hyb.ui.activity.AskRoadActivity;

import java.io.File;

import app.util.ImageLoader;

/**
 * Runnable that turns a content URI into a file and hands that file to the ask-road screen's
 * handler as a message.
 */
public final class PhotoSaveRunnable implements Runnable {

    public final AskRoadActivity activity;
    public final Uri uri;

    public PhotoSaveRunnable(AskRoadActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        File file = ImageLoader.getFileFromUri(activity, uri);
        // A missing or unresolved file sends no message at all, so the activity receives no signal
        // for that failure.
        if (file != null && file.exists()) {
            Message message = Message.obtain();
            // what = 2 is the code the activity's handler must switch on to pick up the file from
            // obj.
            message.what = 2;
            message.obj = file;
            activity.handler.sendMessage(message);
        }
    }
}
