/*
 * Stand-in for Luban (top.zibin:Luban 1.1.x): only the members this app calls. launch()
 * compresses each loaded image on a background thread, as Luban does: an image larger than
 * ignoreBy KB that the filter accepts is decoded with Luban's inSampleSize, turned by its EXIF
 * orientation and written as a JPEG at quality 60 to a new file in the target directory (default:
 * luban_disk_cache in the external cache directory); any other image is handed back as it is. The
 * listener hears onStart, then onSuccess or onError, on the main thread.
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
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Luban {

    private final Context context;
    private String mTargetDir;
    private final int mLeastCompressSize;
    private final OnCompressListener mCompressListener;
    private final CompressionPredicate mCompressionPredicate;
    private final List<File> mFiles;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.context = builder.context;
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
            mCompressListener.onError(new NullPointerException("image file cannot be null"));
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
        options.inSampleSize = computeSize(bounds.outWidth, bounds.outHeight);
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

    /** Luban's sample size: from the long side and the aspect ratio. */
    private static int computeSize(int srcWidth, int srcHeight) {
        srcWidth = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
        srcHeight = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;
        int longSide = Math.max(srcWidth, srcHeight);
        int shortSide = Math.min(srcWidth, srcHeight);
        if (longSide <= 0) {
            return 1;
        }
        float scale = ((float) shortSide / longSide);
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            } else {
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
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

    private File targetFile() throws IOException {
        if (TextUtils.isEmpty(mTargetDir)) {
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir == null) {
                throw new IOException("no external cache directory");
            }
            File dir = new File(cacheDir, "luban_disk_cache");
            if (!dir.mkdirs() && !dir.isDirectory()) {
                throw new IOException("cannot create " + dir);
            }
            mTargetDir = dir.getAbsolutePath();
        }
        return new File(mTargetDir + "/" + System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
    }

    /** Stand-in for Luban.Builder: the images and options of one launch(). */
    public static class Builder {
        private final Context context;
        private String mTargetDir;
        private int mLeastCompressSize = 100;
        private OnCompressListener mCompressListener;
        private CompressionPredicate mCompressionPredicate;
        private final List<File> mFiles = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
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
