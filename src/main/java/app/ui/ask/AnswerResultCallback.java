/*
 * Handles the result from the question screen: when the returned intent carries both a valid
 * position and the changed-answer flag, that question is marked answered, its comment count rises
 * by one and the list is redrawn.
 */
package app.ui.ask;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;


import java.util.Objects;

// 监听 Activity 返回结果，并处理问题状态更新
public final class AnswerResultCallback implements ActivityResultCallback {
    public final HelpTruckerFragment fragment;

    @Override
    public final void onActivityResult(Object obj) {
        // 从返回的 Intent 中读取问题位置和回答是否变更；变更时把该问题标记为已回答、评论数加一并刷新列表
        HelpTruckerFragment helpTruckerFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        // Throws a NullPointerException at once if the callback was built with a null fragment.
        Objects.requireNonNull(helpTruckerFragment);
        Intent intent = activityResult.getData();
        if (intent != null) {
            // A missing position reads as -1 and a missing flag as false, and either one leaves
            // the list untouched.
            int intExtra = intent.getIntExtra("questionPosition", -1);
            boolean booleanExtra = intent.getBooleanExtra("hasChangeAnswerFlag", false);
            if (intExtra != -1 && booleanExtra) {
                helpTruckerFragment.viewModel.questions.get(intExtra).setAnswerFlag(1);
                // Example: a question showing 3 comments is set to 4.
                int comments = helpTruckerFragment.viewModel.questions.get(intExtra).getComments() + 1;
                helpTruckerFragment.viewModel.questions.get(intExtra).setComments(comments);
                helpTruckerFragment.viewModel.adapter.notifyDataSetChanged();
            }
        }
    }

    public AnswerResultCallback(HelpTruckerFragment fragment) {
        this.fragment = fragment;
    }
}
