/*
 * Confirm handler for the sign-in reminder. It logs event "2-6", then opens SignActivity from the
 * home activity.
 */
package app.home;

import android.content.Intent;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.melravan.hyb.ui.activity.SignActivity;
import com.umeng.analytics.MobclickAgent;

public final class SignClickListener implements OnConfirmListener {

    public final HomeViewModel viewModel;

    public SignClickListener(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onConfirm() {
        MobclickAgent.onEvent(viewModel.activity, "2-6");
        Intent intent = new Intent(viewModel.activity, SignActivity.class);
        viewModel.activity.startActivity(intent);
    }
}
