/*
 * Applies the first page of answers on the question screen. The adapter data is replaced only when
 * the fetched list size differs from what the adapter already holds. A non-empty list is then
 * shown, and paging ends when fewer than 20 items came back. Failures are ignored.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.bean.Answer;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnswersLoadCallback implements Callback<BackendResponse<List<Answer>>> {
    public final QuestionDetailActivity activity;

    public AnswersLoadCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BackendResponse<List<Answer>>> call, Response<BackendResponse<List<Answer>>> response) {
        BackendResponse<List<Answer>> responseObj = response.body();
        // Equal sizes count as no change, so a list with the same number of answers is not
        // reapplied.
        if (responseObj != null && responseObj.code == 200 && activity.answerAdapter.getData().size() != ((List)responseObj.data).size()) {
            activity.answers = responseObj.data;
            activity.answerAdapter.setNewInstance(activity.answers);
            if (activity.answers.size() > 0) {
                activity.binding.recyclerView.setVisibility(View.VISIBLE);
                activity.binding.viewEmpty.setVisibility(View.GONE);
            }

            // A page shorter than 20 items (for example 7) means there is nothing further to load.
            if (activity.answers.size() < 20) {
                activity.answerAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }

    }

    @Override
    public void onFailure(Call<BackendResponse<List<Answer>>> call, Throwable t) {
    }
}
