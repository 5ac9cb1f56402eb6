/*
 * Handles the first step of signing in for points. When the check succeeds with data 0, it sends
 * the sign request, whose reply goes to SignResultCallback; any other data only reloads the sign
 * count. A failed check shows the server message, a missing body shows a generic error, and a
 * network failure shows the exception message.
 */
package app.home;

import android.widget.Toast;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.data.vo.BackendResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignCheckCallback implements Callback<BackendResponse<String>> {
    public final SignViewModel viewModel;

    public SignCheckCallback(SignViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BackendResponse<String>> call, Response<BackendResponse<String>> response) {
        if (response.body() != null) {
            if (response.body().code == 200 && response.body().success) {
                if ("0".equals(response.body().data)) {
                    // The same view model is passed on so the next callback can refresh its count.
                    viewModel.service.sign().enqueue(new SignResultCallback(viewModel));
                } else {
                    SignViewModel.loadSignCount(viewModel);
                }
            } else {
                Toast.makeText(MyApplication.instance, response.body().message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MyApplication.instance, "数据错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<String>> call, Throwable t) {
        Toast.makeText(MyApplication.instance, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
