/*
 * Send button handler on the ask-road screen that validates the question text and chosen city,
 * builds the request body and posts the question. The location part comes from either the current
 * location or a chosen place, chosen by the view model's pickerIndex. The reply goes to
 * QuestionSubmitCallback while a loading dialog is shown.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.AskRoadActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import app.home.AskRoadViewModel;
import app.home.QuestionSubmitCallback;
import app.ui.util.DialogManager;

public final class SubmitClickListener implements View.OnClickListener {

    public final AskRoadActivity activity;

    public SubmitClickListener(AskRoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        //发送
        MobclickAgent.onEvent(activity, "4-10");
        String content = activity.binding.contentEdit.getText().toString();
        // Both an empty text and one of only spaces give the same empty-content toast; the
        // untrimmed text is what gets sent.
        if (!TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(content.trim())) {

                AskRoadViewModel presenter = activity.presenter;
                // City name and city code must both be set; missing either one shows the
                // choose-city toast and nothing is posted.
                if (!TextUtils.isEmpty(presenter.city)
                        && !TextUtils.isEmpty(presenter.cityCode)) {
                    Map<String, Object> body = new HashMap<>();
                    body.put("content", content);

                    // 0: current location, 1: selected poi
                    int a = presenter.pickerIndex;
                    // Any pickerIndex other than 0 or 1, or a missing location or place for the
                    // chosen index, leaves "point" and "address" out of the body and still posts.
                    if (a == 0) {
                        if (presenter.location != null) {
                            LatLonPoint point = new LatLonPoint(presenter.location.getLatitude(), presenter.location.getLongitude());
                            // The point is sent as the LatLonPoint's string form, the same format
                            // as the chosen-place branch.
                            body.put("point", point.toString());
                            body.put("address", presenter.location.getAddress());
                        }
                    } else if (a == 1) {
                        if (presenter.selectedPoi != null) {
                            body.put("point", presenter.selectedPoi.getLatLonPoint().toString());
                            body.put("address", presenter.selectedPoi.getTitle());
                        }
                    }

                    body.put("cityCode", presenter.cityCode);
                    body.put("city", presenter.city);
                    if (!TextUtils.isEmpty(presenter.picUrl)) {
                        // A single picture URL is sent wrapped in a one-element array; with no URL
                        // the "pic" key is left out.
                        body.put("pic", new String[]{presenter.picUrl});
                    }

                    Call<BackendResponse<Long>> call = presenter.repository.postQuestion(body);
                    // The call is created before the loading dialog is shown, and the dialog uses
                    // the view model's activity.
                    DialogManager.getInstance().showLoading(presenter.activity);
                    call.enqueue(new QuestionSubmitCallback(presenter));

                } else {
                    Toast.makeText(MyApplication.instance, "请选择城市", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(MyApplication.instance, "内容不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MyApplication.instance, "内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
