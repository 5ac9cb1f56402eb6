package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.melravan.hyb.bean.RewardInfo;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.ChangeCityActivity;
import com.melravan.hyb.ui.activity.HelpTruckerActivity;

import app.ui.util.DialogManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the city update that either opens the help-trucker screen on success or
 * shows a toast explaining the failure.
 */
public class ChangeCityRewardCallback implements Callback<BackendResponse<RewardInfo>> {

    public final ChangeCityActivity activity;

    public ChangeCityRewardCallback(ChangeCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BackendResponse<RewardInfo>> call, Response<BackendResponse<RewardInfo>> response) {
        // The loading dialog opened before the request is closed first, so it goes away on every
        // outcome, including an empty body.
        DialogManager.getInstance().dismissLoading();
        BackendResponse<RewardInfo> backendResponse;
        backendResponse = response.body();
        // Success needs both HTTP-style code 200 and the success flag; either one alone falls
        // through to the message branches.
        if (backendResponse != null && backendResponse.code == 200
                && backendResponse.success) {
            Intent intent = new Intent(activity, HelpTruckerActivity.class);
            activity.startActivity(intent);
            // Finishing removes the change-city screen so going back from the new screen skips it.
            activity.finish();
        } else if (backendResponse != null && !TextUtils.isEmpty(backendResponse.message)) {
            Toast.makeText(activity, backendResponse.message, Toast.LENGTH_SHORT).show();
        } else {
            // Reached when there is no body, or a failed body without a message; a fixed
            // network-error text is shown.
            Toast.makeText(activity, "网络错误，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<RewardInfo>> call, Throwable t) {
        DialogManager.getInstance().dismissLoading();
        // The throwable's message is shown as is, so a null message gives an empty toast.
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
