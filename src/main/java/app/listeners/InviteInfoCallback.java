/*
 * Handles the invite-info request for the invite-friend screen: on every reply or failure it
 * dismisses the loading dialog, and on a successful body it shows the member amount and points.
 */
package app.listeners;

import com.melravan.hyb.bean.InviteInfo;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.InviteFriendActivity;
import app.ui.util.DialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteInfoCallback implements Callback<BackendResponse<InviteInfo>> {

    public final InviteFriendActivity activity;

    public InviteInfoCallback(InviteFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BackendResponse<InviteInfo>> call, Response<BackendResponse<InviteInfo>> response) {
        DialogManager.getInstance().dismissLoading();
        // Data is shown only when the body exists, code is 200 and success is true; otherwise
        // nothing on screen changes.
        if (response.body() != null && response.body().code == 200 && response.body().success) {
            final InviteInfo info = response.body().data;
            // A successful reply with null data returns without touching the text views.
            if (info == null) return;

            // Appending to an empty StringBuilder turns the number into text, so an amount of 5
            // displays as "5".
            activity.binding.tvMember.setText(new StringBuilder("").append(info.getAmount()).toString());
            activity.binding.tvPoints.setText(new StringBuilder("").append(info.getPoints()).toString());
        } else {
            String tag = activity.TAG6;
        }

    }

    @Override
    public void onFailure(Call<BackendResponse<InviteInfo>> call, Throwable t) {
        DialogManager.getInstance().dismissLoading();
    }
}
