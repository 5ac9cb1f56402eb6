/*
 * Handles the reply to the login code request. It hides the loading dialog, then on code 200
 * navigates to the SMS code page carrying the entered phone number. Otherwise it shows the best
 * error text available.
 */
package app.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.ui.util.DialogManager;
import app.ui.util.NavigationHelper;
import com.melravan.hyb.R;
import com.melravan.hyb.data.vo.BackendResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCodeCallback implements Callback<BackendResponse<String>> {
    public final LoginViewModel loginViewModel;

    public LoginCodeCallback(LoginViewModel loginViewModel) {
        this.loginViewModel = loginViewModel;
    }

    @Override
    public void onResponse(Call<BackendResponse<String>> call, Response<BackendResponse<String>> response) {
        // Dismissing first closes the loading dialog on every outcome.
        DialogManager.getInstance().dismissLoading();
        BackendResponse<String> body = response.body();
        if (body != null && body.code == 200) {
            Bundle bundle = new Bundle();
            // The phone is read from LiveData when the reply arrives, so the value held at that
            // moment is what gets passed.
            bundle.putString("telephone", loginViewModel.telephoneLiveData.getValue());
            NavigationHelper.getInstance().navigateWithArgs(R.id.action_login_to_smscode, bundle);
        } else if (body != null && !TextUtils.isEmpty(body.message)) {
            Toast.makeText(loginViewModel.fragment.getContext(), body.message, Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(response.message())) {
            Toast.makeText(loginViewModel.fragment.requireContext(), response.message(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<String>> call, Throwable t) {
        DialogManager.getInstance().dismissLoading();
        // The fragment must still be attached, since requireContext throws otherwise.
        Toast.makeText(loginViewModel.fragment.requireContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
