/*
 * Finishes the SMS-code login request: the loading dialog closes on success and on failure, and
 * only a body with code 200 stores the returned user and the current token locally, sets the user
 * globally and sends a MainActivity host home.
 */
package app.ui.ask;

import androidx.fragment.app.FragmentActivity;

import app.ui.util.DialogManager;

import com.melravan.hyb.MainActivity;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.User;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.fragment.SmsCodeFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//请求成功时触发。可以处理返回的数据，进行后续操作，如登录、保存用户信息等。
//请求失败时触发。可以处理网络请求失败、解析错误等情况。
public class LoginCallback implements Callback<BackendResponse<User>> {
    public final SmsCodeFragment fragment;

    public LoginCallback(SmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BackendResponse<User>> call, Response<BackendResponse<User>> response) {
        // 关闭加载动画
        DialogManager.getInstance().dismissLoading();
        // Retrofit gives a null body for non-2xx responses, which is then handled like any non-200
        // code: nothing is saved and no navigation happens.
        BackendResponse<User> result = response.body();
        // 检查响应是否成功
        if (result != null && result.code == 200) {
            // 获取用户信息
            User user = result.data;
            // 更新用户信息并保存到本地
            fragment.userDao.deleteAll();
            fragment.userDao.insert(user);
            // The token saved is the one MyApplication already holds, not a value taken from this
            // response.
            fragment.tokenDao.insert(MyApplication.instance.getToken());
            // 设置全局用户信息
            MyApplication.instance.setUser(user);
            FragmentActivity activity = fragment.getActivity();
            // getActivity() is null once the fragment is detached, and instanceof is false for
            // null, so navigation is skipped then.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).goHome();
            }
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<User>> call, Throwable t) {
        // 关闭加载动画
        DialogManager.getInstance().dismissLoading();
    }
}
