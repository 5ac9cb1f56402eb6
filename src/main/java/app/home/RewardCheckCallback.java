/*
 * Handles the reward check for the personal screen: it closes the loading dialog in every case and
 * shows the points dialog only when the returned data is exactly the string 1.
 */
package app.home;

import com.melravan.hyb.data.vo.BackendResponse;

import app.ui.util.DialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardCheckCallback implements Callback<BackendResponse<String>> {
    public final PersonalViewModel viewModel;

    public RewardCheckCallback(PersonalViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BackendResponse<String>> call, Response<BackendResponse<String>> response) {
        DialogManager.getInstance().dismissLoading();
        if (response.body() != null && response.body().data != null) {
            // Any other data, a null body or null data shows nothing further.
            if ("1".equals(response.body().data)) {
                PersonalViewModel.showRewardDialog(viewModel);
            }
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<String>> call, Throwable t) {
        DialogManager.getInstance().dismissLoading();
    }
}
