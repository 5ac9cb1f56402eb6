/*
 * Handles the reply to the sign request. A body with code 200 and success records an analytics
 * event and shows the sign-in dialog with the reward highlighted; its button has no action of its
 * own. Any other body shows its message, and a missing body shows a generic error.
 */
package app.home;

import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.R;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.SignActivity;
import com.umeng.analytics.MobclickAgent;

import app.ui.util.DialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignResultCallback implements Callback<BackendResponse<String>> {
    public final SignViewModel viewModel;

    public SignResultCallback(SignViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BackendResponse<String>> call, Response<BackendResponse<String>> response) {
        // Reloaded before the body is checked, so the count refreshes even after an error reply.
        SignViewModel.loadSignCount(viewModel);
        if (response.body() != null && response.body().code == 200 && response.body().success) {
            MobclickAgent.onEvent(viewModel.activity, "7-1");
            DialogManager manager = DialogManager.getInstance();
            SignActivity activity = viewModel.activity;
            SpannableString content = new SpannableString("恭喜您获得10积分");
            // Characters 5 to 9 cover "10积分". These offsets must change along with the text.
            content.setSpan(new ForegroundColorSpan(viewModel.activity.getResources().getColor(R.color.c_ff5e34)), 5, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            manager.showContentDialog(activity, "签到成功", content, "我知道了", EmptyClickListener.instance);
        } else if (response.body() != null) {
            Toast.makeText(MyApplication.instance, response.body().message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MyApplication.instance, "数据错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<String>> call, Throwable t) {
        SignViewModel.loadSignCount(viewModel);
        // On a network failure the count is still reloaded and the exception's message is shown in
        // a toast.
        Toast.makeText(MyApplication.instance, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
