/*
 * Handles the reply with the user's sign-in count. It dismisses the loading dialog and queues the
 * sign task list request before reading the body, so SignTaskListCallback runs next whatever this
 * reply holds. A 200 success with a positive count is stored in signDays and marks that many days
 * of the current week on SignActivity. Error replies show the server's message, a missing body a
 * fixed text, and a network failure the throwable's message.
 */
package app.home;

import com.melravan.hyb.BR;

import android.widget.Toast;

import app.ui.util.DialogManager;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.SignActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignCountCallback implements Callback<BackendResponse<Integer>> {
    public final SignViewModel viewModel;

    public SignCountCallback(SignViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BackendResponse<Integer>> call, Response<BackendResponse<Integer>> response) {
        DialogManager.getInstance().dismissLoading();

        viewModel.service.listSignTasks().enqueue(new SignTaskListCallback(viewModel));
        if(response.body() != null) {
            if (response.body().code == 200 && response.body().success) {

                if (response.body().data.intValue() > 0) {
                    viewModel.signDays = "" + response.body().data;
                    viewModel.notifyPropertyChanged(BR.signDays);
                    SignActivity activity = viewModel.activity;
                    int signedCount = response.body().data.intValue();
                    // a completed week shows all seven days as signed
                    int checkedDays = 7;
                    // The days to mark come from the count modulo 7: 10 gives 3, while 14 gives 7
                    // through the default. The signedCount <= 0 test cannot pass here, because the
                    // outer check already requires a positive count.
                    if (signedCount <= 0 || signedCount % 7 != 0) {
                        checkedDays = signedCount % 7;
                    }
                    for (int i = 0; i < checkedDays; i++) {
                        activity.dayLayouts[i].setBackgroundResource(R.drawable.shape_sign_day_checked);
                        activity.dayStatusTexts[i].setText("已签到");
                        activity.dayStatusTexts[i].setTextColor(activity.getResources().getColor(R.color.white));
                        activity.dayTexts[i].setTextColor(activity.getResources().getColor(R.color.white));
                        // Connector images are set only for indices 0 to 5, so marking index 6
                        // never changes one.
                        if (i < 6) {
                            activity.dayLineImages[i].setImageResource(R.mipmap.ic_sign_day_singed);
                        }
                    }
                }
            } else {
                Toast.makeText(MyApplication.instance, response.body().message, Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(MyApplication.instance, "数据错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<Integer>> call, Throwable t) {
        DialogManager.getInstance().dismissLoading();
        viewModel.service.listSignTasks().enqueue(new SignTaskListCallback(viewModel));
        Toast.makeText(MyApplication.instance, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
