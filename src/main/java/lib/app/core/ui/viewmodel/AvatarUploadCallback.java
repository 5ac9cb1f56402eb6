/*
 * Retrofit callback for the profile page's avatar upload. Both outcomes first close the shared
 * loading popup. On an accepted reply, the returned avatar path is written into the current user
 * object, and that user is saved again through the account store. Any other reply, and any network
 * failure, shows a short "upload failed" toast on the page's activity.
 */
package lib.app.core.ui.viewmodel;

import android.widget.Toast;

import app.cache.UserInfoManager;
import app.home.PersonalViewModel;
import app.ui.util.DialogManager;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.data.vo.BackendResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the avatar upload of the profile page: closes the loading popup; on success the
 * returned avatar path becomes the user's and the user is stored.
 */
public class AvatarUploadCallback implements Callback<BackendResponse<String>> {
    public final PersonalViewModel presenter;

    public AvatarUploadCallback(PersonalViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BackendResponse<String>> call, Response<BackendResponse<String>> response) {
        DialogManager.getInstance().dismissLoading();
        BackendResponse<String> body = response.body();
        // Success needs all three: a parsed body, backend code 200 and non-null data. A 200 with
        // null data is reported as a failure.
        if (body != null && body.code == 200 && body.data != null) {
            // The current user is changed in place and then inserted again, so the saved record
            // picks up the new avatar.
            MyApplication.instance.getCurrentUser().avatar = body.data;
            UserInfoManager.getInstance().accountApi.insert(MyApplication.instance.getCurrentUser());
        } else {
            Toast.makeText(presenter.activity, "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<String>> call, Throwable t) {
        DialogManager.getInstance().dismissLoading();
        Toast.makeText(presenter.activity, "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
    }
}
