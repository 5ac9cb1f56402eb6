/*
 * Displays an image for editing, taken either from a camera Uri or from a file path in the
 * launching Intent. A path is first passed through Luban compression. Its output file goes to
 * handler, which decodes it into bitmap and shows it. A Uri is loaded on a separate thread by
 * ImageEditLoadTask. The commit button is wired to ImageCropSaveListener.
 */
package com.melravan.hyb.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.databinding.EditBaseBinding;
import app.listeners.ImageCropSaveListener;
import app.listeners.ImageEditLoadTask;

import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageEditActivity extends BaseBindActivity<EditBaseBinding> {
    public String TAG5 = "ImageEditActivity";
    public Bitmap bitmap;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_image_edit;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String uriFromCamera = intent.getStringExtra("uri");
        // With no uri extra, the path extra is expected. A Uri string instead is parsed and loaded
        // off the main thread.
        if (TextUtils.isEmpty(uriFromCamera)) {
            String path = intent.getStringExtra("path");
            compressFile(new File(path));
        } else {
            Uri uri = Uri.parse(uriFromCamera);
            Thread t = new Thread(new ImageEditLoadTask(this, uri));
            t.start();
        }


  

        binding.btnCommit.setOnClickListener(new ImageCropSaveListener(this));
    }

    public final void compressFile(File originalFile) {
        Log.i(TAG5, "compressFile: " + originalFile.getAbsolutePath());
        Luban.Builder builder = Luban.with(this);
        builder.load(originalFile);
        // 小于 800KB 的图片不压缩
        builder.ignoreBy(800);
        // Output goes to the app's own external Pictures directory.
        builder.setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        builder.filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false leaves a file uncompressed. Empty paths and GIFs are
                        // skipped, and lowercasing makes photo.GIF match as well.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                });
        builder.setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        if (file != null && file.exists()) {
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = file;
                            // Results are sent through the handler so decoding and setImageBitmap
                            // happen on the thread that created it.
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        builder.launch();
    }

    /**
     * Created with the no-argument constructor during construction, so it uses the main looper.
     * Only what 1 carries a compressed file.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                File file = (File) msg.obj;
                long size = file.length() / 1024;
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                binding.imageEdit.setImageBitmap(bitmap);
            }
        }
    };

  
}
