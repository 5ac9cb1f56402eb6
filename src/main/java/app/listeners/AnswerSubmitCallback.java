/*
 * Handles the reply to posting an answer from a bottom-sheet dialog on the question screen. On
 * code 200 it closes the dialog and shows either a delayed success popup or a toast. It then flags
 * that answers changed, reloads answers from offset 0 and bumps the question's comment count.
 * Other replies toast the server message or, lacking one, the HTTP status code, and transport
 * failures toast the exception message. The loading dialog is closed on every path.
 */
package app.listeners;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.ui.util.DialogManager;

import com.melravan.hyb.R;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnswerSubmitCallback implements Callback<BackendResponse<Integer>> {
    public final QuestionDetailActivity activity;
    public final BottomSheetDialog dialog;

    public AnswerSubmitCallback(QuestionDetailActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<BackendResponse<Integer>> call, Response<BackendResponse<Integer>> response) {
        DialogManager.getInstance().dismissLoading();
        BackendResponse<Integer> responseObj = response.body();
        if (responseObj != null && responseObj.code == 200) {
            dialog.dismiss();
            // A data value of 50 takes the popup path, run 500 ms later through
            // AnswerSuccessRunnable. Null or any other value shows a plain toast. The null check
            // comes first because comparing a null Integer with 50 would unbox it and throw.
            if (responseObj.data != null && responseObj.data == 50) {
                activity.binding.tvEmpty.postDelayed(new AnswerSuccessRunnable(this), 500L);
            } else {
                Toast.makeText(activity, activity.getString(R.string.answer_success), Toast.LENGTH_SHORT).show();
            }

            activity.hasChangeAnswerFlag = true;
            activity.loadAnswers(0);
            // The count is raised locally by one (3 becomes 4) instead of waiting for a refetch,
            // and the count layout is made visible so the new value shows.
            activity.question.setComments(activity.question.getComments() + 1);
            activity.binding.includeHeader.layoutCommentCount.setVisibility(View.VISIBLE);
            activity.updateCommentCount();
        } else if (responseObj != null && !TextUtils.isEmpty(responseObj.message)) {
            Toast.makeText(activity, responseObj.message, Toast.LENGTH_SHORT).show();
        } else {
            // With no body or no message, the HTTP status code (for example 500) is the only
            // feedback shown.
            Toast.makeText(activity, String.valueOf(response.code()), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(Call<BackendResponse<Integer>> call, Throwable t) {
        DialogManager.getInstance().dismissLoading();
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
