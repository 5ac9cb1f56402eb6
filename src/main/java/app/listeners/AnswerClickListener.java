/*
 * Handles taps in an answer list, in one of two modes chosen by clickType. Both modes first read
 * the holder's adapter position and ignore the tap when it is -1. Mode 0 passes the tap to the
 * adapter's item-click listener. Mode 1 takes the adapter's item-child-click listener, casts it to
 * QuestionDetailHolder, and uses that holder's activity to rate an answer, show its image, open
 * its link, or adopt it through an asynchronous API call.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import app.ui.util.DialogManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melravan.hyb.R;
import com.melravan.hyb.bean.Answer;
import com.melravan.hyb.ui.activity.LinkActivity;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;
import com.umeng.analytics.MobclickAgent;

public final class AnswerClickListener implements View.OnClickListener {
    // 0: forwards the click to the adapter's listener, 1: handles the answer item actions
    public final int clickType;
    /**
     * Both adapter and viewHolder are stored as Object and cast in onClick, so they must be a
     * BaseQuickAdapter and a BaseViewHolder.
     */
    public final Object adapter;
    public final Object viewHolder;

    public AnswerClickListener(int clickType, Object adapter, Object viewHolder) {
        this.clickType = clickType;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int type = clickType;
        if (type != 0) {
            if (type != 1) {
                throw null;
            }
            // A position of -1 means the holder has no current position, for example after its
            // item was removed, so the tap is dropped.
            int adapterPosition = ((BaseViewHolder) viewHolder).getAdapterPosition();
            if (adapterPosition != -1) {
                int position = adapterPosition - 0;
                BaseQuickAdapter itemAdapter = (BaseQuickAdapter) adapter;
                // If no child-click listener is set, the tap is ignored; any listener that is not
                // a QuestionDetailHolder makes this cast throw.
                QuestionDetailHolder holder = (QuestionDetailHolder) itemAdapter.getOnItemChildClickListener();
                if (holder != null) {
                    QuestionDetailActivity activity = holder.activity;
                    switch (view.getId()) {
                        // The useful and useless buttons differ only in the flag passed to
                        // updateUsefulState, and both play the same animation on the tapped view.
                        case R.id.itv_useful:
                            activity.updateUsefulState(itemAdapter, position, true);
                            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.animate_priase));
                            break;
                        case R.id.itv_useless:
                            activity.updateUsefulState(itemAdapter, position, false);
                            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.animate_priase));
                            break;
                        case R.id.iv_image:
                            // Shows the first image URL of the tapped answer in a viewer tied to
                            // the tapped ImageView.
                            DialogManager.getInstance().showImageViewer(activity, (ImageView) view, ((Answer) activity.answerAdapter.getData().get(position)).getImageUrl().get(0));
                            break;
                        case R.id.rl_link:
                            String outLink = ((Answer) activity.answerAdapter.getData().get(position)).getNotice().getOutLink();
                            // LinkActivity receives the answer's outside link under the extra key
                            // "link".
                            Intent intent = new Intent(activity, LinkActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("link", outLink);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                            break;
                        // Adopting runs through these checks in order: only the questioner may
                        // adopt, and the request must not be closed (status "-1"). The adopt count
                        // must be below 3, so at adoptNum 3 a toast is shown and no request is
                        // sent. The answer's own status must also be "0".
                        case R.id.tv_accept:
                            if (!activity.isQuestioner()) {
                                break;
                            }
                            if ("-1".equals(activity.question.getStatus())) {
                                Toast.makeText(activity, "求助已关闭", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            if (activity.question.getAdoptNum() >= 3) {
                                Toast.makeText(activity, "你已经采纳过答案了", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            // The analytics event is logged only after the first three checks
                            // pass, even if this answer turns out to be already adopted.
                            MobclickAgent.onEvent(activity, "5-3");
                            if ("0".equals(((Answer) activity.answerAdapter.getData().get(position)).getStatus())) {
                                Answer answer = (Answer) activity.answerAdapter.getData().get(position);
                                // The loading dialog is shown before the call is queued, and the
                                // callback gets the activity and the tapped position.
                                DialogManager.getInstance().showLoading(activity);
                                activity.questionApi.adoptAnswer(answer.getId()).enqueue(new AcceptAnswerCallback(activity, position));
                                break;
                            }
                            Toast.makeText(activity, "你已经采纳过答案了", Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
            return;
        }
        // Mode 0 resolves the position the same way as mode 1 and, when a listener is set, passes
        // it the adapter, the tapped view and the position.
        int adapterPosition = ((BaseViewHolder) viewHolder).getAdapterPosition();
        if (adapterPosition != -1) {
            int position = adapterPosition + 0;
            BaseQuickAdapter itemAdapter = (BaseQuickAdapter) adapter;
            OnItemClickListener listener = itemAdapter.getOnItemClickListener();
            if (listener != null) {
                listener.onItemClick(itemAdapter, view, position);
            }
        }
    }
}
