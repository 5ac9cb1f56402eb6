/*
 * Binds a list of answers for display, one row per answer. Each row shows the text of the related
 * question, the answer text, a relative time, any reward points, and one of three mutually
 * exclusive status badges. No data is passed at construction, so rows come in later through the
 * base adapter, which also provides load-more paging through LoadMoreModule.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.ui.util.DateFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.Answer;
import com.melravan.hyb.bean.Question;

import org.jetbrains.annotations.NotNull;

public class MyAnswerAdapter extends BaseQuickAdapter<Answer, BaseViewHolder> implements LoadMoreModule {

    public MyAnswerAdapter(Context context) {
        // The base adapter is given no initial list, and the context argument is not stored.
        super(R.layout.item_my_answer, null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, Answer item) {
        Answer answer = item;
        // A missing question sets the text to empty, so a reused row does not keep another
        // answer's question.
        if (answer.getQuestion() != null) {
            holder.setText(R.id.tv_question, answer.getQuestion().getContent());
        } else {
            holder.setText(R.id.tv_question, "");
        }
        holder.setText(R.id.tv_answer, answer.getContent())
                .setText(R.id.tv_time, DateFormatter.getRelativeTime(answer.getCreateTime()));
        // An empty reward or "0" blanks the points text. Any other value is shown through the
        // template, for example, reward "5" fills "%1$s" with 5.
        if (TextUtils.isEmpty(answer.getReward()) || "0".equals(answer.getReward())) {
            holder.setText(R.id.tv_points, "");
        } else {
            holder.setText(R.id.tv_points, String.format("获得%1$s积分", answer.getReward()));
        }
        Question question = answer.getQuestion();
        // A closed question overrides the answer's own status
        if (question != null && "-1".equals(question.getStatus())) {
            holder.setVisible(R.id.tv_closed, true);
            holder.setVisible(R.id.tv_accept_pending, false);
            holder.setVisible(R.id.tv_accepted, false);
        } else {
            // Only "-1", "0" and "1" change the badges, giving closed, pending acceptance and
            // accepted respectively. For any other status none of the three badges is touched.
            if ("-1".equals(answer.getStatus())) {
                holder.setVisible(R.id.tv_closed, true);
                holder.setVisible(R.id.tv_accept_pending, false);
                holder.setVisible(R.id.tv_accepted, false);
            } else if ("0".equals(answer.getStatus())) {
                holder.setVisible(R.id.tv_closed, false);
                holder.setVisible(R.id.tv_accept_pending, true);
                holder.setVisible(R.id.tv_accepted, false);
            } else if ("1".equals(answer.getStatus())) {
                holder.setVisible(R.id.tv_closed, false);
                holder.setVisible(R.id.tv_accept_pending, false);
                holder.setVisible(R.id.tv_accepted, true);
            }
        }
    }

}
