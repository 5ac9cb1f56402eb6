/*
 * Handles the account reply requested by UserInfoManager.fetchUserInfo. It copies balance, merit
 * and questions from the server user onto the current user, saves that user through the manager's
 * UserDao, then hands it to the listener. Every error path shows a toast instead and never calls
 * the listener.
 */
package app.cache;

import android.widget.Toast;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.User;
import com.melravan.hyb.data.vo.BackendResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoCallback implements Callback<BackendResponse<User>> {

    public final UserInfoManager.UserInfoListener listener;

    public final UserInfoManager manager;

    public UserInfoCallback(UserInfoManager manager, UserInfoManager.UserInfoListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BackendResponse<User>> call, Response<BackendResponse<User>> response) {
        BackendResponse<User> body = response.body();
        // A missing body shows the fixed error toast and stops here.
        if (response.body() == null) {
            Toast.makeText(MyApplication.instance, "数据错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (response.body().code == 200 && response.body().success && response.body().data != null) {
            // Only the three fields below are taken from the reply; the rest of the locally held
            // user is kept as it was before saving.
            User user = MyApplication.instance.getCurrentUser();
            user.balance = body.data.balance;
            user.merit = body.data.merit;
            user.questions = body.data.questions;
            manager.accountApi.insert(user);
            // The listener may be null, in which case the merged user is only saved.
            if (listener != null) {
                listener.onUserInfo(user);
            }
        } else {
            // When the code is not 200, success is false or data is null, the server's message is
            // shown.
            String msg = response.body().message;
            Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<User>> call, Throwable t) {
        String message = t.getMessage();
        Toast.makeText(MyApplication.instance, message, Toast.LENGTH_SHORT).show();
    }
}
