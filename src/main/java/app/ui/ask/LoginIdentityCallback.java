/*
 * Handles the server reply to the identity registration request. Every outcome first hides the
 * loading dialog; a failed call or a non-200 reply shows a toast, while success stores the
 * returned user and the current token locally, sets that user on the application and sends the
 * host activity to its home screen.
 */
package app.ui.ask;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ui.util.DialogManager;
import app.util.KeyboardHelper;

import com.melravan.hyb.MainActivity;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.User;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.fragment.LoginIdentityFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginIdentityCallback implements Callback<BackendResponse<User>> {
    public final LoginIdentityFragment fragment;

    public LoginIdentityCallback(LoginIdentityFragment loginIdentityFragment) {
        this.fragment = loginIdentityFragment;
    }

    @Override
    public void onFailure(Call<BackendResponse<User>> call, Throwable t) {
        DialogManager.getInstance().dismissLoading();
        Toast.makeText(this.fragment.requireContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<BackendResponse<User>> call, Response<BackendResponse<User>> response) {
        DialogManager.getInstance().dismissLoading();
        BackendResponse<User> body = response.body();
        // A missing body and any code other than 200 count as failure; the server's message is
        // shown when present, otherwise a fixed fallback.
        if (body == null || body.code != 200) {
            if (body == null || TextUtils.isEmpty(body.message)) {
                Toast.makeText(this.fragment.requireContext(), "网络似乎有点问题，请重试", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.fragment.requireContext(), body.message, Toast.LENGTH_SHORT).show();
            }
        } else {
            User user = body.data;
            // Deleting before inserting leaves the returned user as the only stored user.
            this.fragment.userDao.deleteAll();
            this.fragment.userDao.insert(user);
            // The token saved is whatever the application already holds, not a value from this
            // reply.
            this.fragment.tokenDao.insert(MyApplication.instance.getToken());
            MyApplication.instance.setUser(user);
            KeyboardHelper.getInstance().hideKeyboard(this.fragment.requireActivity());
            FragmentActivity activity = this.fragment.getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).goHome();
            }
        }
    }
}
