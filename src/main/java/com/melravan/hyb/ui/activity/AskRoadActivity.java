/*
 * Builds a road question from three parts: text capped at 300 characters, a location, and an
 * optional photo. The location comes either from continuous AMap positioning or from a place
 * picked on another screen. The view model holds the shared state (location client, selected
 * place, city, region) and is bound to the layout. A camera shot is read back through
 * currentPhotoPath, and a gallery pick is handed to a worker thread. Compressed files reach the
 * handler as message 1, which previews and uploads them. onDestroy stops and releases the location
 * client.
 */
package com.melravan.hyb.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.databinding.AskRoadBaseBinding;
import app.cache.CityCodeCache;
import app.home.AskRoadViewModel;
import com.app.main.ui.home.ImageUploadCallback;
import app.home.ProvinceLoader;
import app.listeners.AskRoadClearImageListener;
import app.listeners.AskRoadCloseListener;
import app.listeners.AskRoadMapListener;
import app.listeners.AskRoadPhotoClickListener;
import app.listeners.MapLauncherListener;
import app.listeners.PhotoSaveRunnable;
import app.listeners.SubmitClickListener;
import app.ui.util.DialogManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AskRoadActivity extends BaseBindActivity<AskRoadBaseBinding> {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public String tag = AskRoadActivity.class.getSimpleName();
    public AskRoadViewModel presenter;

    //相册请求码
    public int galleryRequestCode = 26;
    //相机请求码
    public int cameraRequestCode = 27;

    /**
     * Created as a field, so it runs on the main thread. what=1 carries a compressed image to
     * preview and upload, and what=2 carries an image file that still needs compressing. Other
     * codes are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    File file = (File) msg.obj;
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    binding.photoImage.setImageBitmap(bitmap);
                    binding.deleteImage.setVisibility(View.VISIBLE);
                    // The file is sent as an image/jpeg multipart part named "file", with a name
                    // such as <millis>_JEPG_.jpg. The loading dialog is shown before the request
                    // is enqueued, and ImageUploadCallback receives the view model to handle the
                    // reply.
                    RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file",
                            System.currentTimeMillis() + "_JEPG_.jpg", body);
                    DialogManager.getInstance().showLoading(presenter.activity);
                    presenter.repository.uploadReport(part).enqueue(new ImageUploadCallback(presenter));
                    break;
                case 2:
                    File imageFile = (File) msg.obj;
                    compressImage(imageFile);
                    break;
                default:
                    break;
            }
        }
    };

    //当前照片路径
    public String currentPhotoPath;

    @Override
    public void beforeBinding() {
        presenter = new AskRoadViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_road;
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(this, "4-5"); //自定义事件
        // Gives the view model this activity before positioning starts and before the view model
        // is bound to the layout.
        presenter.activity = this;
        presenter.selectedPoi = null; //第一次进入设置为空
        CityCodeCache.getInstance().refreshCityCodes(new Runnable() {
            @Override
            public void run() {
                // A city located before the list arrived gets its code now.
                if (presenter.city != null) {
                    presenter.setCity(presenter.city);
                }
            }
        });

        // Province data is loaded by ProvinceLoader into the view model on a separate thread, off
        // the main thread.
        new Thread(new ProvinceLoader(presenter)).start();

        // 配置并启动高德定位
        presenter.locationClient = new AMapLocationClient(presenter.activity.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000L);
        option.setInterval(2000L);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        // setLocationProtocol is a static call, so it sets the protocol for the whole location SDK
        // rather than for this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(true);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        presenter.locationClient.setLocationOption(option);
        presenter.locationClient.setLocationListener(presenter.locationListener);
        // Results go to the view model's listener, and the client keeps reporting until onDestroy
        // stops it.
        presenter.locationClient.startLocation();
        binding.setAskRoad(presenter);

        binding.backIcon.setOnClickListener(new AskRoadCloseListener(this));
        binding.chooseLocationLayout.setOnClickListener(new AskRoadMapListener(this));
        binding.changeLocation.setOnClickListener(new MapLauncherListener(this));
        binding.submitButton.setOnClickListener(new SubmitClickListener(this));
        // updating guards against re-entry. setText inside onTextChanged triggers this watcher
        // again, and the flag stops that nested call from truncating or showing the toast a second
        // time.
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            public boolean updating = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, pasting until the text is 305 characters long shows the toast,
                // keeps the first 300 characters and puts the cursor at position 300.
                if (!updating && !TextUtils.isEmpty(s) && s.length() > 300) {
                    Toast.makeText(MyApplication.instance, "字数已达到上限", Toast.LENGTH_SHORT).show();
                    updating = true;
                    CharSequence charSequence = s.subSequence(0, 300);
                    binding.contentEdit.setText(charSequence);
                    binding.contentEdit.setSelection(charSequence.length());
                    updating = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.photoImage.setOnClickListener(new AskRoadPhotoClickListener(this));
        binding.deleteImage.setOnClickListener(new AskRoadClearImageListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target path across recreation while the camera app is in front. The
        // camera branch of onActivityResult builds its File from this path.
        outState.putString("currentPhotoPath", currentPhotoPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
    }

    @Override
    public void onDestroy() {
        if (presenter != null && presenter.locationClient != null) {
            presenter.locationClient.stopLocation();
            presenter.locationClient.onDestroy();
        }
        super.onDestroy();
    }

    //返回结果处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's resultCode 3 is checked before either request code, so it takes precedence
        // whatever requestCode is. The region is province and city joined with no separator:
        // province A and city B give AB.
        if (resultCode == 3) {
            if (data != null) {
                PoiItem poiItem = data.getParcelableExtra("poi"); //Poi地址相关信息
                presenter.selectedPoi = poiItem;
                presenter.pickerIndex = 1;
                RegeocodeAddress regeocodeAddress = data.getParcelableExtra("regeocodeAddress");  //逆地理编码结果（结构化地址信息）
                presenter.setRegion(regeocodeAddress.getProvince() + regeocodeAddress.getCity());
                presenter.setCity(regeocodeAddress.getCity());
                // The chosen-location row replaces the choose button only when a place came back,
                // and it shows the place's title.
                if (presenter.selectedPoi != null) {
                    binding.locationLayout.setVisibility(View.VISIBLE);
                    binding.chooseLocationLayout.setVisibility(View.GONE);
                    binding.locationText.setText(presenter.selectedPoi.getTitle());
                }
            }
        } else if (requestCode == galleryRequestCode) {
            if (data != null) {
                Uri uri = data.getData();
                // The gallery Uri is handled by PhotoSaveRunnable on a new thread, keeping the
                // main thread free.
                new Thread(new PhotoSaveRunnable(this, uri)).start();
            }
        } else if (requestCode == cameraRequestCode) {
            // createTempFile leaves an empty file. If the camera wrote nothing, for example
            // because the shot was cancelled, the length stays 0 and nothing is compressed.
            File imgFile = new File(currentPhotoPath);
            if (imgFile.length() > 0) {
                compressImage(imgFile);
            }
        }
    }

    //权限回调处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 28 is the camera permission request. Only a first result of PERMISSION_GRANTED
        // opens the camera; an empty or denied result shows the toast instead.
        switch (requestCode) {
            case 28:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    Toast.makeText(MyApplication.instance, "请检查相机权限是否打开",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Compresses with Luban. Files of 500 KB or less are left uncompressed, output goes to the
     * app's external Pictures directory, and empty paths or paths ending in .gif in any case are
     * excluded from compression. Only onSuccess acts: it posts an existing result file to the
     * handler as message 1, which previews and uploads it. onStart and onError do nothing.
     */
    public final void compressImage(File imageFile) {
        Luban.Builder builder = Luban.with(this);
        builder.load(imageFile);
        builder.ignoreBy(500);
        builder.setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        builder.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        });
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                if (file != null && file.exists()) {
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = file;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
        builder.launch();
    }

    //开启相机
    public final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create the File where the photo should go
        File photoFile = null;
        // The prefix follows the pattern JPEG_yyyyMMdd_HHmmss_ in local time, and createTempFile
        // adds a unique suffix and .jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            photoFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (photoFile != null) {
            // The path is stored before the camera is launched, because onActivityResult and
            // onSaveInstanceState both read it. If the temp file could not be created, the camera
            // is not launched at all.
            currentPhotoPath = photoFile.getAbsolutePath();
            // The authority string has to match the FileProvider declared for this package, or
            // getUriForFile cannot map the file. The camera app writes through the returned
            // content Uri.
            Uri photoURI = FileProvider.getUriForFile(this,
                    "com.melravan.hyb.fileprovider",
                    photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, cameraRequestCode); //调用相机
        }
    }
}
