/*
 * Profile screen that shows the current user's name, gender, city, identity and avatar through a
 * PersonalViewModel bound to the layout, and lets the user rename themselves or replace the
 * avatar. beforeBinding creates the view model and pulls the account API and DAO from the app
 * component, and initData then fills the view model from the current user and binds it. A new
 * avatar comes from the gallery or the camera and goes through ImageEditActivity under request
 * code 6. Its result code 6 carries a bitmap that is shown at once and uploaded as a multipart
 * form. imagePath is the state that links takePhoto to its camera result, and it survives
 * recreation through the saved-instance bundle.
 */
package com.melravan.hyb.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.net.api.UserAccountApi;
import app.databinding.AvatarBaseBinding;
import app.data.dao.UserDao;
import app.di.component.AppComponentImpl;
import app.cache.CityCodeCache;
import app.home.AvatarRequestBody;
import lib.app.core.ui.viewmodel.AvatarUploadCallback;
import app.home.PersonalViewModel;
import app.ui.util.DialogManager;
import app.util.ImageLoader;

import com.melravan.hyb.BR;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.base.BaseBindActivity;
import com.melravan.hyb.bean.IdentityBean;
import com.melravan.hyb.bean.User;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MultipartBody;

/**
 * 个人信息页
 */
public class PersonalActivity extends BaseBindActivity<AvatarBaseBinding> {

    public static final int DEFAULT_CODE = 0;

    /**
     * Request code of ChangeNameActivity, which answers with result 2 and the new "name".
     */
    public static final int REQUEST_CHANGE_NAME = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result-code chain and the request-code chain below are separate if statements, so
        // every result is checked against both.
        if (resultCode == 2) {
            if (data != null) {
                String s = data.getStringExtra("name");
                if (!TextUtils.isEmpty(s)) {
                    MobclickAgent.onEvent(this, "6-7");

                    // The view model is updated locally and notified through BR.username so the
                    // bound name refreshes at once. Only then is updateProfile called with 1 and
                    // the new name.
                    presenter.username = s;
                    presenter.notifyPropertyChanged(BR.username);
                    presenter.updateProfile(1, s);
                }
            }
        } else {
            if (resultCode == 6) { //用于处理图片裁剪完毕后的逻辑
                if (data == null) {
                    return;
                }
                Bitmap bitmap = data.getParcelableExtra("bitmap");
                if (bitmap != null) {
                    // The new avatar is shown before the upload starts. The loading dialog is
                    // shown on presenter.activity, which initData sets to this activity.
                    binding.avatar.setImageBitmap(bitmap);
                    // 上传头像到服务器
                    DialogManager.getInstance().showLoading(presenter.activity);
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    AvatarRequestBody body = new AvatarRequestBody(presenter, bitmap);
                    // The part's filename starts with the current time in milliseconds, so
                    // successive uploads get distinct names.
                    builder.addFormDataPart("file", System.currentTimeMillis() + "_JEPG_.jpg", body);
                    // The session token goes in a separate form field named "request".
                    builder.addFormDataPart("request", MyApplication.instance.getToken().getToken());
                    // AvatarUploadCallback gets the view model, so the upload response is handled
                    // there rather than in this activity.
                    presenter.repository.modifyAvatar(builder.build()).enqueue(new AvatarUploadCallback(presenter));
                }
            }
        }
        // Gallery result: the picked URI is passed as a string extra to ImageEditActivity. That
        // activity is started with code 6, so its bitmap comes back through the resultCode 6
        // branch above.
        if (requestCode == pickImageRequestCode) {
            if (data != null) {
                Uri uri = data.getData();
                Intent intent = new Intent(this, ImageEditActivity.class);
                intent.putExtra("uri", uri.toString());
                startActivityForResult(intent, 6);
            }
        } else if (requestCode == takePhotoRequestCode) {
            // The camera wrote to imagePath. A length of 0, which File.length also returns for a
            // missing file, means nothing was captured, so the editor is not opened.
            File file = new File(imagePath);
            if (file.length() > 0) {
                Intent intent = new Intent(this, ImageEditActivity.class);
                intent.putExtra("path", imagePath);
                startActivityForResult(intent, 6);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On key-up of Back, the activity finishes with result code 2 instead of the default back
        // handling. Returning true stops further processing of the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            presenter.activity.setResult(2);
            presenter.activity.finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 5 is handled as the camera permission. takePhoto runs only when the
            // first grant result is granted; otherwise a toast asks the user to check the camera
            // permission.
            case 5:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    Toast.makeText(PersonalActivity.this, "请检查相机权限是否打开", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * onActivityResult compares incoming request codes against these two fields.
     */
    public int pickImageRequestCode = 3;
    public int takePhotoRequestCode = 4;
    /**
     * Absolute path of the temp file the camera writes into. takePhoto sets it, and the camera
     * result reads it.
     */
    public String imagePath;
    public String TAG8 = "PersonalActivity";

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be recreated while the camera app is in front. Without saving the path,
        // the camera result would find imagePath null.
        outState.putString("imagePath", imagePath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the path saved above so the camera result can find the captured file.
        imagePath = savedInstanceState.getString("imagePath");
    }

    public final void takePhoto() {
        MobclickAgent.onEvent(this, "6-5");


        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The prefix is "JPEG_" plus a yyyyMMdd_HHmmss timestamp and an underscore. createTempFile
        // adds a unique part and the .jpg suffix, so two captures in the same second still get
        // distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external pictures directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            // The path is recorded only when the file was created. On IOException the method has
            // already returned before the camera is launched.
            if (image != null) {
                imagePath = image.getAbsolutePath();
            }
        }
        // The file is shared with the camera app as a FileProvider content URI under this
        // authority, not as a raw file path.
        Uri uri = FileProvider.getUriForFile(this, "com.melravan.hyb.fileprovider", image);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera writes the full-size image to that URI, and the result arrives under
        // takePhotoRequestCode.
        startActivityForResult(intent, takePhotoRequestCode);
    }

    public PersonalViewModel presenter;
    public UserDao userDao;
    public UserAccountApi userService;

    @Override
    public void beforeBinding() {
        // Runs before binding, so presenter and the injected services exist by the time initData
        // uses them.
        AppComponentImpl component = (AppComponentImpl) MyApplication.instance.appComponent;
        presenter = new PersonalViewModel();
        userService = component.userAccountApiProvider.get();
        userDao = component.userDaoProvider.get();
    }

    @Override
    public void initData() {

        // The view model keeps this activity for showing dialogs and finishing.
        presenter.activity = this;
        // The list is cleared first so repeated initData calls do not duplicate entries. The order
        // of the six entries defines the index stored in user.identity.
        presenter.identities.clear();
        IdentityBean e =
            new IdentityBean("个人车主", "自有车辆，一人跑长途客运", false, R.mipmap.ic_id_cargo_owner, R.mipmap.ic_id_own_grey);
        presenter.identities.add(e);
        e = new IdentityBean("专职司机", "就职于物流货运公司", false, R.mipmap.ic_id_full_time_driver, R.mipmap.ic_man_grey);
        presenter.identities.add(e);
        e = new IdentityBean("车队管理", "管理自有或公司的车队", false, R.mipmap.ic_id_manager, R.mipmap.ic_id_manager_grey);
        presenter.identities.add(e);
        e = new IdentityBean("卡嫂", "卡车司机背后的女人", false, R.mipmap.ic_id_trucker_wife, R.mipmap.ic_women_grey);
        presenter.identities.add(e);
        e = new IdentityBean("货主", "自有货运需要司机配送", false, R.mipmap.ic_id_individual, R.mipmap.ic_id_individual_grey);
        presenter.identities.add(e);
        e = new IdentityBean("其他身份", "", false, R.mipmap.ic_id_others, R.mipmap.ic_id_other_grey);
        presenter.identities.add(e);

        final User user = MyApplication.instance.getCurrentUser();

        // The displayed time falls back to createTime when updateTime is null.
        if (user.updateTime == null) {
            presenter.liveData.setValue(user.createTime);
        } else {
            presenter.liveData.setValue(user.updateTime);
        }
        // gender 1 is shown as male and 0 as female; any other value leaves it unset.
        if (user.gender == 1) {
            presenter.identity = "男";
        } else if (user.gender == 0) {
            presenter.identity = "女";
        }
        if (!TextUtils.isEmpty(user.city)) {
            presenter.cityName = user.city;
        }
        // A negative identity leaves remark unset. Otherwise it indexes the list above; for
        // example, 1 gives the second entry's title.
        if (user.identity >= 0) {
            presenter.remark = presenter.identities.get(user.identity).getTitle();
        }
        if (!TextUtils.isEmpty(user.name)) {
            presenter.username = user.name;
        }
        CityCodeCache.getInstance().refreshCityCodes(null);

        // Binding happens after every view-model field is set, so the first render already shows
        // them.
        binding.setViewModel(presenter);

        User user1 = MyApplication.instance.getCurrentUser();
        // The avatar value is appended to the app's baseUrl to form the image address, with the
        // app logo as placeholder. Without an avatar the layout's default image stays.
        if (!TextUtils.isEmpty(user1.avatar)) {
            ImageLoader.loadImage(this, MyApplication.instance.baseUrl + user1.avatar, R.mipmap.ic_me_logo,
                    binding.avatar);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }
}
