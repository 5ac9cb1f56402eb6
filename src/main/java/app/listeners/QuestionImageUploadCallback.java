/*
 * Handles the upload of an answer image from the question detail reply dialog. On a 200 reply it
 * stores the returned address in draftContent while hasAnswerImage is still set; on an error code
 * or a network failure it clears both fields, hides the dialog's icons and loading bar and asks
 * for a new upload. QuestionReplySubmitListener reads these fields to decide whether a reply can
 * be sent and whether it carries a picture.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionImageUploadCallback implements Callback<BackendResponse<String>> {

    public final QuestionDetailActivity activity;

    public QuestionImageUploadCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BackendResponse<String>> call, Response<BackendResponse<String>> response) {
        BackendResponse<String> resultVO = response.body();

        // The loading bar is hidden first for every reply, success or not.
        activity.answerDialogBinding.loadingBar.setVisibility(View.GONE);

        if (resultVO != null && resultVO.code == 200) {
            // If hasAnswerImage was cleared while the upload ran, the returned address is dropped
            // and draftContent is left as it was.
            if (activity.hasAnswerImage) {
                String imageUrl = resultVO.data;
                if (activity.hasAnswerImage) {
                    activity.draftContent = imageUrl;
                } else {
                    activity.draftContent = null;
                }
            }
        } else {
            // With hasAnswerImage false, both branches set draftContent to null, so a failed
            // upload leaves no draft image.
            activity.hasAnswerImage = false;
            if (activity.hasAnswerImage) {
                activity.draftContent = null;
            } else {
                activity.draftContent = null;
            }
            activity.answerDialogBinding.helpIcon.setVisibility(View.GONE);
            activity.answerDialogBinding.loadingBar.setVisibility(View.GONE);
            activity.answerDialogBinding.logoIcon.setVisibility(View.GONE);
            Toast.makeText(activity, "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<String>> call, Throwable t) {
        // A network failure gets the same reset and toast as a non-200 reply.
        activity.hasAnswerImage = false;
        if (activity.hasAnswerImage) {
            activity.draftContent = null;
        } else {
            activity.draftContent = null;
        }
        activity.answerDialogBinding.helpIcon.setVisibility(View.GONE);
        activity.answerDialogBinding.loadingBar.setVisibility(View.GONE);
        activity.answerDialogBinding.logoIcon.setVisibility(View.GONE);
        Toast.makeText(activity, "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
    }
}
