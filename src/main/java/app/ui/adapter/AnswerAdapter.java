/*
 * Binds Answer items into rows of a load-more list for one question. convert fills the answerer's
 * avatar, name, helped count, content and time, and shows the first attached image and a link card
 * only when they exist. It also styles the accept button from the answer's status and from the
 * question passed to the constructor. The question's asker sees a tappable grey button on
 * status-"0" answers while the question is not "-1" and fewer than three answers were adopted.
 * Answers with any other status show a fixed, unclickable orange-bordered label. isAnswered scans
 * the loaded data for an answerer nickname.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.util.ImageLoader;
import app.ui.util.DateFormatter;
import app.common.text.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.RTextView;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.Answer;
import com.melravan.hyb.bean.Question;
import com.melravan.hyb.bean.Questioner;
import com.melravan.hyb.bean.User;
import com.melravan.hyb.ui.widget.ImageTextView;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter implements LoadMoreModule {

    /**
     * May be null; in that case the accept button stays invisible on every status-"0" answer.
     */
    public Question question;

    public Context context;

    public AnswerAdapter(Context context, Question question) {
        super(R.layout.item_detail_answer, null);
        this.context = context;
        this.question = question;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        Answer answer = (Answer) item;
        ImageLoader.loadImage(context,answer.getAnswerer().getAvatar(),R.mipmap.ic_avatar_help_trucker_default,(ImageView) helper.findView(R.id.iv_answer_avatar));
        // The merit line is built by concatenation, so a merit of 5 gives "已帮助5位卡友".
        helper.setText(R.id.tv_name, answer.getAnswerer().getNickName())
                .setText(R.id.tv_merit, StringUtils.createBuilder("已帮助").append(answer.getAnswerer().getMerit()).append("位卡友").toString())
                .setText(R.id.tv_content, answer.getContent())
                .setText(R.id.tv_time, DateFormatter.formatDate(answer.getCreateTime(), "MM-dd HH:mm"));
        // Only the first URL is shown; a null or empty list hides the image view with setGone.
        if (answer.getImageUrl() != null &&
                !answer.getImageUrl().isEmpty()) {
            helper.setVisible(R.id.iv_image,true);
            ImageLoader.loadImage(context, answer.getImageUrl().get(0), R.mipmap.ic_pic_default, helper.findView(R.id.iv_image));
        } else {
            helper.setGone(R.id.iv_image,true);
        }
        Answer.Notice link = answer.getNotice();
        // With no notice, the whole link block is hidden; otherwise its title, outer link and
        // image fill it.
        if (link == null) {
            helper.setGone(R.id.rl_link,true);
        } else {
            helper.setVisible(R.id.rl_link,true);
            helper.setText(R.id.tv_link_content, link.getTitle());
            helper.setText(R.id.tv_link_url, link.getOutLink());
            ImageLoader.loadImage(context,link.getImg(),R.mipmap.ic_pic_default,helper.getView(R.id.iv_link_image));

        }
        // Both icons and labels are set on every bind, so a recycled row always shows the same
        // pair.
        ImageTextView useful = helper.getView(R.id.itv_useful);
        useful.setImageResource(R.mipmap.ic_answer_useful);
        useful.setValue("有用");
        ImageTextView useless = helper.getView(R.id.itv_useless);
        useless.setImageResource(R.mipmap.ic_answer_useless);
        useless.setValue("没用");

        RTextView tvAccept = helper.findView(R.id.tv_accept);
        // Only status-"0" answers can get an active accept button; the else branch below handles
        // every other status.
        if ("0".equals(answer.getStatus())) {
            if (question != null) {
                User user = MyApplication.instance.getCurrentUser();
                Questioner questioner = question.getQuestioner();
                // Ownership needs a non-empty questioner openId equal to the current user's
                // openId; a missing questioner or empty id means not mine.
                boolean isMine = questioner != null && !TextUtils.isEmpty(questioner.getOpenId()) && questioner.getOpenId().equals(user.openId);
                if (isMine) {
                    if ("-1".equals(question.getStatus())) {
                        tvAccept.setVisibility(View.INVISIBLE);
                    } else {
                        // With adoptNum 3 or more the button is hidden; with 2 it is shown and
                        // clickable.
                        if (question.getAdoptNum()>=3) {//采纳上限
                            tvAccept.setVisibility(View.INVISIBLE);
                        }else {
                            tvAccept.setVisibility(View.VISIBLE);
                            tvAccept.setClickable(true);
                            tvAccept.setBorderColorNormal(ContextCompat.getColor(context, R.color.c_999));
                            int backgroundColor = ContextCompat.getColor(context, R.color.c_999);
                            // The background field is written directly, and setBackgroundState
                            // below is what makes the new colours take effect.
                            tvAccept.mBackgroundColorNormal = backgroundColor;
                            // The pressed and unable colours are filled with the background colour
                            // only when they are 0 (unset), so values already set are kept.
                            // setBackgroundState() then applies the change.
                            if (tvAccept.mBackgroundColorPressed == 0) {
                                tvAccept.mBackgroundColorPressed = backgroundColor;
                            }
                            if (tvAccept.mBackgroundColorUnable == 0) {
                                tvAccept.mBackgroundColorUnable = backgroundColor;
                            }
                            tvAccept.setBackgroundState();
                            tvAccept.setTextColorNormal(ContextCompat.getColor(context, R.color.white));
                        }
                    }
                } else {
                    tvAccept.setVisibility(View.INVISIBLE);
                }
            } else {
                tvAccept.setVisibility(View.INVISIBLE);
            }
        } else {
            // Same background handling as above, but white with an orange border and text, and not
            // clickable.
            tvAccept.setVisibility(View.VISIBLE);
            tvAccept.setClickable(false);
            tvAccept.setBorderColorNormal(ContextCompat.getColor(context, R.color.c_ff5e34));
            int backgroundColor = ContextCompat.getColor(context, R.color.white);
            tvAccept.mBackgroundColorNormal = backgroundColor;
            if (tvAccept.mBackgroundColorPressed == 0) {
                tvAccept.mBackgroundColorPressed = backgroundColor;
            }
            if (tvAccept.mBackgroundColorUnable == 0) {
                tvAccept.mBackgroundColorUnable = backgroundColor;
            }
            tvAccept.setBackgroundState();
            tvAccept.setTextColorNormal(ContextCompat.getColor(context, R.color.c_ff5e34));
        }

    }

    /**
     * Returns true when any loaded answer's answerer nickname equals nickName, and false for null
     * or empty data; nickName itself must not be null because equals is called on it.
     */
    public boolean isAnswered(String nickName) {
        List<Answer> answers = getData();
        if (answers == null || answers.isEmpty()) {
            return false;
        }
        for (Answer answer : answers) {
            if (nickName.equals(answer.getAnswerer().getNickName())) {
                return true;
            }
        }
        return false;

    }
}
