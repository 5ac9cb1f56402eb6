/*
 * Fills the question screen from the detail request. On code 200 it stores the question on the
 * activity and refreshes the rejected state, images, adapter and buttons. It fills the header with
 * the asker, car info, time, address, content and reward, and updates counts and the accept
 * button. It then loads the first page of answers and starts a 15-second polling loop. A non-200
 * reply, a missing body or a network failure switches the state layout to its error view.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import app.ui.util.DateFormatter;
import app.util.ImageLoader;

import com.melravan.hyb.R;
import com.melravan.hyb.bean.Question;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionDetailLoadCallback implements Callback<BackendResponse<Question>> {
    public final QuestionDetailActivity activity;

    public QuestionDetailLoadCallback(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BackendResponse<Question>> call, Response<BackendResponse<Question>> response) {
        BackendResponse<Question> responseObj = response.body();
        if (responseObj != null && responseObj.code == 200) {
            activity.stateLayout.showContent();
            // The activity and the answer adapter share this object, and later callbacks such as
            // accept and refresh update it in place.
            activity.question = responseObj.data;
            activity.updateRejectedState(activity.question);
            activity.showQuestionImage(activity.question);
            activity.answerAdapter.question = activity.question;
            activity.answerAdapter.notifyDataSetChanged();
            activity.updateButtonsVisibility();
            // getQuestioner() may be null, so the avatar and nickname are set only when it is
            // present.
            if (activity.question.getQuestioner() != null) {
                ImageLoader.loadImage(activity, activity.question.getQuestioner().getAvatar(), R.mipmap.ic_avatar_help_trucker_default, activity.binding.includeHeader.ivAvatar);
                activity.binding.includeHeader.tvNickname.setText(activity.question.getQuestioner().getNickName());
            }
            if (activity.fromPublish) {
                activity.binding.includeHeader.layoutPublishTip.setVisibility(View.VISIBLE);
            }

            activity.binding.includeHeader.btnHide.setOnClickListener(new QuestionDetailHideListener(activity));
            // Car info is built only when the asker has a non-empty licence number; its first two
            // characters form the line's prefix.
            if (activity.question.getQuestioner() != null && !TextUtils.isEmpty(activity.question.getQuestioner().getLicenseNo())) {
                String licenseNo = "";
                // If substring fails, for example on a one-character number, the prefix stays
                // empty and the rest of the line is still built.
                try {
                    licenseNo = activity.question.getQuestioner().getLicenseNo().substring(0, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String width = ImageLoader.formatNumber(activity.question.getQuestioner().getCarWidth());
                String height = ImageLoader.formatNumber(activity.question.getQuestioner().getCarHeight());
                String weight = ImageLoader.formatNumber(activity.question.getQuestioner().getCarWeight());
                // If formatNumber yields 2.5, 3 and 10, the text reads prefix + " 车宽2.5m 车高3m
                // 总重10t".
                String carInfo = licenseNo + " 车宽" + width + "m 车高" + height + "m 总重" + weight + "t";
                activity.binding.includeHeader.tvCarInfo.setText(carInfo);
            }

            // The location button is wired only here, after a successful load, so its listener can
            // read the question's point and address.
            activity.binding.includeHeader.btnViewLocation.setOnClickListener(new ViewLocationClickListener(activity));
            // Creation time is shown as month-day and hour-minute only.
            activity.binding.includeHeader.tvCreateTime.setText(DateFormatter.formatDate(activity.question.getCreateTime(), "MM-dd HH:mm"));
            if (TextUtils.isEmpty(activity.question.getAddress())) {
                activity.binding.includeHeader.layoutAddress.setVisibility(View.GONE);
            } else {
                activity.binding.includeHeader.layoutAddress.setVisibility(View.VISIBLE);
                activity.binding.includeHeader.tvAddress.setText(activity.question.getAddress());
            }

            activity.binding.includeHeader.tvContent.setText(activity.question.getContent());
            // The asker does not see the reward; everyone else sees the reward value inserted into
            // the points text.
            if (activity.isQuestioner()) {
                activity.binding.includeHeader.ivReward.setVisibility(View.INVISIBLE);
                activity.binding.includeHeader.tvReward.setVisibility(View.INVISIBLE);
            } else {
                activity.binding.includeHeader.ivReward.setVisibility(View.VISIBLE);
                activity.binding.includeHeader.tvReward.setVisibility(View.VISIBLE);
                activity.binding.includeHeader.tvReward.setText(String.format("赚取%1$s积分", activity.question.getReward()));
            }

            activity.updateCommentCount();
            // Only the asker gets the accept button refreshed here.
            if (activity.isQuestioner()) {
                activity.updateAcceptButton();
            }

            // Answers are requested from offset 0 on every successful detail load.
            this.activity.loadAnswers(0);
            if (activity.question != null) {
                // Polling first fires 15 s after load and repeats every 15 s. Each tick runs
                // QuestionLoader in doOnNext, TickConsumer ignores the value and ExceptionLogger
                // receives errors. The Disposable is kept on the activity so the loop can be
                // stopped.
                activity.disposable = Observable.interval(15L, 15L, TimeUnit.SECONDS).doOnNext(new QuestionLoader(activity, activity.question)).subscribe(TickConsumer.INSTANCE, ExceptionLogger.INSTANCE);
            }
        } else {
            activity.stateLayout.showError();
        }

    }

    @Override
    public void onFailure(Call<BackendResponse<Question>> call, Throwable t) {
        activity.stateLayout.showError();
    }
}
