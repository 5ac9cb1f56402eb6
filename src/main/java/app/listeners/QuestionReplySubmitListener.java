/*
 * Validates and sends a reply from the question detail answer dialog. The text must be non-empty
 * and within the field's character limit, and an attached image must have finished uploading, seen
 * as a non-empty draftContent. A valid reply is posted as a map with the question id, the content
 * and an optional one-element pic list, and AnswerSubmitCallback gets the result together with the
 * dialog.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.umeng.analytics.MobclickAgent;
import app.databinding.PhoneInputBinding;
import app.util.KeyboardHelper;
import app.ui.util.DialogManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class QuestionReplySubmitListener implements View.OnClickListener{
    public final QuestionDetailActivity activity;
    public final PhoneInputBinding binding;
    /**
     * This BottomSheetDialog is only forwarded to AnswerSubmitCallback.
     */
    public final BottomSheetDialog uploadTracker;

    @Override
    public final void onClick(View view) {
        QuestionDetailActivity activity = this.activity;
        PhoneInputBinding dialogBinding = this.binding;
        BottomSheetDialog uploadTracker = this.uploadTracker;
        Objects.requireNonNull(activity);
        MobclickAgent.onEvent(activity, "3-6");
        String replyContent = dialogBinding.phoneEdit.getText().toString();

        // Checks run in order and only the first failing one shows its toast; for example, an
        // over-long reply with an unfinished upload reports only the length.
        if (TextUtils.isEmpty(replyContent)) {
            Toast.makeText(activity, "回复内容不能为空", Toast.LENGTH_SHORT).show();
        } else if (!dialogBinding.phoneEdit.isCharactersCountValid()) {
            Toast.makeText(activity, "回复内容过长", Toast.LENGTH_SHORT).show();
        } else if (activity.hasAnswerImage && TextUtils.isEmpty(activity.draftContent)) {
            Toast.makeText(activity, "图片仍在上传，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, Object> replyData = new HashMap<>();
            replyData.put("questionId", activity.question.getId());
            replyData.put("content", replyContent);

            // After the previous check this holds exactly when an image was attached, so a reply
            // without an image sends no pic key.
            if (activity.hasAnswerImage && !TextUtils.isEmpty(activity.draftContent)) {
                List<String> imageList = new ArrayList<>();
                imageList.add(activity.draftContent);
                replyData.put("pic", imageList);
            }

            // The keyboard is hidden before the loading dialog is shown and the request is sent.
            KeyboardHelper.getInstance().hideKeyboard(activity);
            DialogManager.getInstance().showLoading(activity);
            activity.questionApi.postAnswer(replyData).enqueue(new AnswerSubmitCallback(activity, uploadTracker));
        }
    }

    public QuestionReplySubmitListener(QuestionDetailActivity activity, PhoneInputBinding dialogBinding, BottomSheetDialog uploadTracker) {
        this.activity = activity;
        this.binding = dialogBinding;
        this.uploadTracker = uploadTracker;
    }
}
