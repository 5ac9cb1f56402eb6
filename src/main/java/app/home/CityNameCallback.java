/*
 * Handles the reply that names an address: it hides the loading dialog in both outcomes, and it
 * stores the returned text in the view model's address only when the body is present and marked
 * success. Otherwise address keeps its old value.
 */
package app.home;

import com.melravan.hyb.data.vo.BackendResponse;

import app.ui.util.DialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityNameCallback implements Callback<BackendResponse<String>> {
    public final AskRoadViewModel viewModel;

    public CityNameCallback(AskRoadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BackendResponse<String>> call, Response<BackendResponse<String>> response) {
        DialogManager.getInstance().dismissLoading();
        BackendResponse<String> body = response.body();
        if (body != null && body.success) {
            viewModel.address = body.data;
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<String>> call, Throwable t) {
        DialogManager.getInstance().dismissLoading();
    }
}
