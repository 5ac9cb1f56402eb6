/*
 * Handles the reply to an SMS code send request. The loading dialog is dismissed in every outcome,
 * a 200 reply shows nothing, and any other reply that carries a message shows it as a toast.
 */
package app.ui.ask;

import android.text.TextUtils;
import android.widget.Toast;

import app.ui.util.DialogManager;

import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.fragment.SmsCodeFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsCodeSendCallback implements Callback<BackendResponse<String>> {
    public final SmsCodeFragment fragment;

    public SmsCodeSendCallback(SmsCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<BackendResponse<String>> call, Response<BackendResponse<String>> response) {
        DialogManager.getInstance().dismissLoading();
        BackendResponse<String> resBody = response.body();
        // Retrofit leaves the body null on non-2xx replies, so those replies, like replies with an
        // empty message, end silently.
        if (resBody != null && resBody.code == 200) {
            // sent successfully, nothing to show
        } else if (resBody != null && !TextUtils.isEmpty(resBody.message)) {
            Toast.makeText(fragment.requireContext(), resBody.message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<String>> call, Throwable t) {
        // A network failure only closes the dialog; no message is shown.
        DialogManager.getInstance().dismissLoading();
    }
}
