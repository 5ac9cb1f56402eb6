package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;

/**
 * Holds the question detail activity for later use.
 */
public final class QuestionDetailHolder implements OnItemChildClickListener {

    public final QuestionDetailActivity activity;

    public QuestionDetailHolder(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The answer row's child clicks. Their handling is written in unnamed/AnswerClickListener
     * (clickType 1) and is not joined here yet (issue 9), so a click does nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
