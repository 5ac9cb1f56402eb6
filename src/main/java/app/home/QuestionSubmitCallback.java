/*
 * Handles the reply to submitting a question. The loading dialog is closed first in every case. A
 * body with code 200 and success opens the new question by the id in data and closes the ask
 * screen; any other body shows the server message if there is one.
 */
package app.home;

import android.text.TextUtils;
import android.widget.Toast;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.Question;
import com.melravan.hyb.data.vo.BackendResponse;

import app.ui.util.DialogManager;
import app.util.ImageLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionSubmitCallback implements Callback<BackendResponse<Long>> {
    public final AskRoadViewModel viewModel;

    public QuestionSubmitCallback(AskRoadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BackendResponse<Long>> call, Response<BackendResponse<Long>> response) {
        DialogManager.getInstance().dismissLoading();
        if (response == null) {
            return;
        }
        BackendResponse<Long> body = response.body();
        // A missing body, like a network failure, only closes the loading dialog.
        if (body == null) {
            return;
        }
        if (body.code == 200 && body.success) {
            ImageLoader.openQuestion(viewModel.activity, new Question(body.data), -1, true, 0);
            viewModel.activity.finish();
        } else if (!TextUtils.isEmpty(body.message)) {
            Toast.makeText(MyApplication.instance, body.message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<Long>> call, Throwable t) {
        DialogManager.getInstance().dismissLoading();
    }
}
