/*
 * Opens the question behind a tapped answer in MyAnswerFragment, passing the activity, that
 * question and the row position to ImageLoader.openQuestion along with the fixed arguments false
 * and 2.
 */
package app.ui.ask;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util.ImageLoader;

public final class QuestionItemClickListener implements OnItemClickListener {
    public final MyAnswerFragment fragment;

    public QuestionItemClickListener(MyAnswerFragment myAnswerFragment) {
        this.fragment = myAnswerFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MyAnswerFragment myAnswerFragment = this.fragment;
        ImageLoader.openQuestion(myAnswerFragment.requireActivity(), myAnswerFragment.adapter.getData().get(position).getQuestion(), position, false, 2);
    }
}
