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
     * The answer row's child clicks, handled by AnswerClickListener (clickType 1), which
     * reads the row from the tapped view's holder and this activity from the adapter.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        new AnswerClickListener(1, adapter, adapter.mRecyclerView.findContainingViewHolder(view)).onClick(view);
    }
}
