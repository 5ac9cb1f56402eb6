/*
 * Cancel handler for the sign-in reminder popup; it only logs analytics event "2-5".
 */
package app.home;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.umeng.analytics.MobclickAgent;

public final class PopupCancelListener implements OnCancelListener {
    public final HomeViewModel viewModel;

    public PopupCancelListener(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onCancel() {
        MobclickAgent.onEvent(viewModel.activity, "2-5");
    }
}
