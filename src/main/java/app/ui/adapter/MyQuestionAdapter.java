/*
 * Binds a list of the current user's own questions. Every row shows the user's avatar and name,
 * taken once from the application when the adapter is built, together with the question text,
 * relative creation time, answer count and a status badge. Rows come in later through the base
 * adapter, which also provides load-more paging through LoadMoreModule.
 */
package app.ui.adapter;

import android.content.Context;

import app.ui.util.DateFormatter;
import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.Question;
import com.melravan.hyb.bean.User;

import org.jetbrains.annotations.NotNull;

public class MyQuestionAdapter extends BaseQuickAdapter<Question, BaseViewHolder> implements LoadMoreModule {

    public Context context;
    /**
     * A snapshot from construction time. convert dereferences it for every row, so it must not be
     * null, and a later change of the current user is not reflected here.
     */
    public User user;

    public MyQuestionAdapter(Context context) {
        super(R.layout.item_my_ask, null);
        this.context = context;
        user = MyApplication.instance.getCurrentUser();
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, Question item) {
        Question question = item;
        // The image address is the application's baseUrl joined directly to user.avatar.
        // R.mipmap.ic_avatar_help_trucker_default is passed as the default image.
        ImageLoader.loadImage(
                context,
                MyApplication.instance.baseUrl+user.avatar,
                R.mipmap.ic_avatar_help_trucker_default,
                holder.findView(R.id.iv_answer_avatar)
        );

        holder.setText(R.id.tv_name, user.name)
                .setText(R.id.tv_content, question.getContent())
                .setText(R.id.tv_time,
                        String.format("%1$s我发起了求助",
                                DateFormatter.getRelativeTime(question.getCreateTime())));
        // A count of zero hides the answer label, and any other count is shown with a suffix, for
        // example, 3 becomes "3回答".
        if (question.getComments() == 0) {
            holder.setVisible(R.id.tv_answer, false);
        } else {
            holder.setVisible(R.id.tv_answer, true);
            holder.setText(R.id.tv_answer, question.getComments() + "回答");
        }
        // "-1" shows closed, "0" shows pending acceptance and "1" shows accepted. Any other status
        // leaves all three badges as they were.
        if ("-1".equals(question.getStatus())) {
            holder.setVisible(R.id.tv_closed, true);
            holder.setVisible(R.id.tv_accept_pending, false);
            holder.setVisible(R.id.tv_accepted, false);
        } else {
            if ("0".equals(question.getStatus())) {
                holder.setVisible(R.id.tv_closed, false);
                holder.setVisible(R.id.tv_accept_pending, true);
                holder.setVisible(R.id.tv_accepted, false);
            } else if ("1".equals(question.getStatus())) {
                holder.setVisible(R.id.tv_closed, false);
                holder.setVisible(R.id.tv_accept_pending, false);
                holder.setVisible(R.id.tv_accepted, true);
            }
        }
    }
}
