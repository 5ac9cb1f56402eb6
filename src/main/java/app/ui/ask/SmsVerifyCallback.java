/*
 * Handles the reply to an SMS code check. A 200 reply carrying a token stores it on the
 * application and chains a user-info request handled by LoginCallback. Code 10001 passes the phone
 * number and the entered code on to the login-name screen. Any other reply closes the loading
 * dialog and shows the server message, or a default error toast when there is none.
 */
package app.ui.ask;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.ui.util.DialogManager;
import app.ui.util.NavigationHelper;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.Token;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.fragment.SmsCodeFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsVerifyCallback implements Callback<BackendResponse<String>> {
    public final SmsCodeFragment fragment;
    /**
     * The code the user entered, kept so it can be passed forward on the 10001 route.
     */
    public final String code;

    public SmsVerifyCallback(SmsCodeFragment fragment, String code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onResponse(Call<BackendResponse<String>> call, Response<BackendResponse<String>> response) {
        BackendResponse<String> resBody = response.body();
        // A missing body, which includes any non-2xx reply, is treated as a wrong code.
        if (resBody == null) {
            DialogManager.getInstance().dismissLoading();
            Toast.makeText(fragment.requireContext(), "验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
        } else if (resBody.code == 200) {
            if (TextUtils.isEmpty(resBody.data)) {
                String tag = fragment.tag;
            } else {
                // This branch does not dismiss the loading dialog; the chained user-info request
                // runs while it stays up.
                Token token = new Token(resBody.data);
                MyApplication.instance.token = token;
                fragment.tokenApi.getUserInfo().enqueue(new LoginCallback(fragment));
            }
        } else if (resBody.code == 10001) {
            DialogManager.getInstance().dismissLoading();
            Bundle bundle = new Bundle();
            bundle.putString("telephone", fragment.telephone);
            bundle.putString("code", code);
            NavigationHelper.getInstance().navigateWithArgs(R.id.action_smscode_to_login_name, bundle);
        } else {
            DialogManager.getInstance().dismissLoading();
            if (!TextUtils.isEmpty(resBody.message)) {
                Toast.makeText(fragment.requireContext(), resBody.message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.requireContext(), "验证码错误，请重新输入", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<String>> call, Throwable t) {
        // A network failure only closes the dialog, with no toast.
        DialogManager.getInstance().dismissLoading();
    }
}
