/*
 * Stand-in for Luban (top.zibin:Luban 1.1.x): only the members this app calls. launch()
 * compresses each loaded image on a background thread: an image larger than ignoreBy KB that the
 * filter accepts is decoded at the smallest power-of-two sample size that brings its longer side
 * to at most 1280 px, turned by its EXIF orientation and written as a JPEG at quality 60 to a new
 * file in the target directory (every caller sets one with setTargetDir); any other image is
 * handed back as it is. The listener hears onStart, then onSuccess or onError, on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Luban {

    /** Longest side, in pixels, a compressed image may keep. */
    private static final int MAX_SIDE = 1280;

    private final String mTargetDir;
    private final int mLeastCompressSize;
    private final OnCompressListener mCompressListener;
    private final CompressionPredicate mCompressionPredicate;
    private final List<File> mFiles;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.mTargetDir = builder.mTargetDir;
        this.mLeastCompressSize = builder.mLeastCompressSize;
        this.mCompressListener = builder.mCompressListener;
        this.mCompressionPredicate = builder.mCompressionPredicate;
        this.mFiles = builder.mFiles;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        if (mFiles.isEmpty() && mCompressListener != null) {
            // Luban reports this as a NullPointerException. This stub gives an
            // IllegalStateException.
            mCompressListener.onError(new IllegalStateException("no image was loaded"));
        }
        Iterator<File> iterator = mFiles.iterator();
        while (iterator.hasNext()) {
            final File file = iterator.next();
            AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    post(0, null);
                    try {
                        post(1, compress(file));
                    } catch (IOException | RuntimeException e) {
                        post(2, e);
                    }
                }
            });
            iterator.remove();
        }
    }

    private void post(final int what, final Object value) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCompressListener == null) {
                    return;
                }
                if (what == 0) {
                    mCompressListener.onStart();
                } else if (what == 1) {
                    mCompressListener.onSuccess((File) value);
                } else {
                    mCompressListener.onError((Throwable) value);
                }
            }
        });
    }

    private File compress(File source) throws IOException {
        String path = source.getAbsolutePath();
        boolean needCompress = mLeastCompressSize <= 0
                || (source.exists() && source.length() > ((long) mLeastCompressSize << 10));
        if (mCompressionPredicate != null && !mCompressionPredicate.apply(path)) {
            return source;
        }
        if (!needCompress) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode image " + path);
        }
        bitmap = rotate(bitmap, orientation(path));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        bitmap.recycle();
        File target = targetFile();
        try (FileOutputStream fos = new FileOutputStream(target)) {
            fos.write(stream.toByteArray());
            fos.flush();
        }
        return target;
    }

    /** The smallest power of two that brings the longer side to at most MAX_SIDE. */
    private static int sampleSize(int width, int height) {
        // Luban's own engine picks the sample size from the aspect ratio and fixed long-side
        // thresholds, so the sizes differ. Here a 4000 px side gives 4 (4000 / 4 = 1000).
        int longSide = Math.max(width, height);
        int size = 1;
        while ((longSide + size - 1) / size > MAX_SIDE) {
            size *= 2;
        }
        return size;
    }

    private static int orientation(String path) {
        try {
            int value = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (value) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int angle) {
        if (angle == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private File targetFile() {
        // Without setTargetDir the path starts with "null/", whereas Luban falls back to a folder
        // in the app's cache directory.
        return new File(mTargetDir + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
    }

    /** Stand-in for Luban.Builder: the images and options of one launch(). */
    public static class Builder {
        private String mTargetDir;
        private int mLeastCompressSize = 100;
        private OnCompressListener mCompressListener;
        private CompressionPredicate mCompressionPredicate;
        private final List<File> mFiles = new ArrayList<>();

        /** The context is not needed: every caller gives its own target directory. */
        Builder(Context context) {
        }

        public Builder load(File file) {
            mFiles.add(file);
            return this;
        }

        /** Images of at most this many KB are not compressed. */
        public Builder ignoreBy(int size) {
            this.mLeastCompressSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.mTargetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            this.mCompressionPredicate = compressionPredicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.mCompressListener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }
}
