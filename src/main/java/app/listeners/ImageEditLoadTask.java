/*
 * Resolves an image Uri to a File and hands it to the editor's compressFile; it does nothing when
 * the Uri yields no file or the file does not exist.
 */
package app.listeners;

import android.net.Uri;

import com.melravan.hyb.ui.activity.ImageEditActivity;

import java.io.File;

import app.util.ImageLoader;

public final class ImageEditLoadTask implements Runnable {
    public final ImageEditActivity activity;
    public final Uri uri;
    public ImageEditLoadTask(ImageEditActivity activity, Uri uri) { this.activity = activity; this.uri = uri; }
    @Override public final void run() {
        File sourceFile = ImageLoader.getFileFromUri(activity, uri);
        if (sourceFile != null && sourceFile.exists()){
            activity.compressFile(sourceFile);
        }
    }
}
