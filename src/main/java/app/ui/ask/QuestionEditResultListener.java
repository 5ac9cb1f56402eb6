/*
 * Receives the result of a question screen launched from MyAskFragment and, when the returned
 * intent carries both a position and a question, swaps that question into the adapter's data and
 * redraws that row.
 */
package app.ui.ask;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melravan.hyb.bean.Question;

public final class QuestionEditResultListener implements ActivityResultCallback<ActivityResult> {
    public final MyAskFragment fragment;

    public QuestionEditResultListener(MyAskFragment myAskFragment) {
        this.fragment = myAskFragment;
    }

    // Replaces the edited question in the list when the detail screen returns one.
    @Override
    public final void onActivityResult(ActivityResult result) {
        MyAskFragment myAskFragment = this.fragment;
        Intent data = result.getData();
        if (data != null) {
            // -1 marks a missing position; a present position must lie within the adapter's
            // current data, since set replaces an existing element.
            int position = data.getIntExtra("questionPosition", -1);
            Question question = (Question) data.getSerializableExtra("question");
            if (position != -1 && question != null) {
                myAskFragment.adapter.getData().set(position, question);
                myAskFragment.adapter.notifyItemChanged(position);
            }
        }
    }
}
