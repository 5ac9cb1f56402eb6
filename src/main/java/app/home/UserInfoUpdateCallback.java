/*
 * Handles the user profile reply for MeViewModel. A successful body's user is saved locally and
 * set as the app's current user, and its name and avatar are pushed to the page.
 */
package app.home;

import com.melravan.hyb.BR;

import android.text.TextUtils;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.User;
import com.melravan.hyb.data.vo.BackendResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoUpdateCallback implements Callback<BackendResponse<User>> {

    public final MeViewModel viewModel;

    public UserInfoUpdateCallback(MeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BackendResponse<User>> call, Response<BackendResponse<User>> response) {
        BackendResponse<User> body = response.body();

        // Only success is checked, not code; a null body or false success leaves everything as it
        // was.
        if (body != null && body.success) {
            User data = body.data;
            if (data != null) {
                viewModel.userRepository.insert(data);
                viewModel.vehicleType = data.name;
                // The name is kept in vehicleType, the field the page shows it from.
                viewModel.notifyPropertyChanged(BR.vehicleType);
                // The server user replaces the current user whole, unlike UserInfoCallback, which
                // copies three fields.
                MyApplication.instance.setUser(data);
                // The avatar load is skipped for an empty or null link, so the current image
                // stays.
                if (!TextUtils.isEmpty(data.avatar)) {
                    viewModel.activity.loadAvatar(data.avatar);
                }
            }
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<User>> call, Throwable t) {
    }
}
