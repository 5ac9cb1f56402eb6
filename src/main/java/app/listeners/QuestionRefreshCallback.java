/*
 * Applies a background re-fetch of the question. On code 200 it swaps the activity's question,
 * hands it to the answer adapter, and refreshes the buttons and the comment count. Unlike the
 * initial load, it does not rebuild the header. Error codes and failures are ignored, so the
 * screen keeps its last content.
 */
package app.listeners;

import com.melravan.hyb.bean.Question;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionRefreshCallback implements Callback<BackendResponse<Question>> {
    public final QuestionDetailActivity activity;

    public QuestionRefreshCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BackendResponse<Question>> call, Response<BackendResponse<Question>> response) {
        BackendResponse<Question> responseObj = response.body();
        if (responseObj != null && responseObj.code == 200) {
            activity.stateLayout.showContent();
            activity.question = responseObj.data;
            activity.answerAdapter.question = activity.question;
            activity.answerAdapter.notifyDataSetChanged();
            activity.updateButtonsVisibility();
            activity.updateCommentCount();
        }

    }

    @Override
    public void onFailure(Call<BackendResponse<Question>> call, Throwable t) {
    }
}
