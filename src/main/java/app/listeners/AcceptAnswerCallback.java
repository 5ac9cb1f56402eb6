/*
 * Handles the server reply to accepting an answer on the question screen. On code 200 it marks the
 * question and the answer at the stored adapter position as accepted and increments the accepted
 * count. It then refreshes the accept button and the answer list. Other replies toast the server
 * message when there is one. The loading dialog is dismissed on both the response and the failure
 * path.
 */
package app.listeners;

import android.text.TextUtils;
import android.widget.Toast;

import app.ui.util.DialogManager;

import com.melravan.hyb.R;
import com.melravan.hyb.bean.Answer;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcceptAnswerCallback implements Callback<BackendResponse> {
    public final QuestionDetailActivity activity;
    /**
     * Adapter index of the answer being accepted. It is used as is when the reply arrives, so it
     * must still point at the same row.
     */
    public final int position;

    public AcceptAnswerCallback(QuestionDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(Call<BackendResponse> call, Response<BackendResponse> response) {
        BackendResponse responseObj = response.body();
        DialogManager.getInstance().dismissLoading();
        if (responseObj != null && responseObj.code == 200) {
            activity.question.setStatus("1");
            // Status "1" and the incremented count (0 becomes 1 on a first acceptance) are set on
            // the shared question object before the button and the list are refreshed.
            activity.question.setAdoptNum(activity.question.getAdoptNum() + 1);
            activity.updateAcceptButton();
            ((Answer) activity.answerAdapter.getItem(position)).setStatus("1");
            // The adapter gets the same question reference, so its rows see the new status when
            // notifyDataSetChanged redraws them.
            activity.answerAdapter.question = activity.question;
            activity.answerAdapter.notifyDataSetChanged();
            Toast.makeText(activity, activity.getString(R.string.accept_answer_success), Toast.LENGTH_SHORT).show();
        } else if (responseObj != null && !TextUtils.isEmpty(responseObj.message)) {
            Toast.makeText(activity, responseObj.message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A network failure only closes the loading dialog; nothing on screen changes and no message
     * appears.
     */
    @Override
    public void onFailure(Call<BackendResponse> call, Throwable t) {
        DialogManager.getInstance().dismissLoading();
    }
}
