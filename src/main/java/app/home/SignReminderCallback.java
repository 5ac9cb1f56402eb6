/*
 * Handles today's sign-in check requested in HomeViewModel.init. A good reply with data "0", while
 * the reminder preference is on, shows a confirm popup. Its confirm opens the sign-in screen and
 * its cancel logs an event. A bad code or false success shows the server message, a missing body
 * shows a fixed error toast, and a network failure shows the exception message.
 */
package app.home;

import android.widget.Toast;

import app.ui.util.PreferenceStore;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.melravan.hyb.MyApplication;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.HomeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignReminderCallback implements Callback<BackendResponse<String>> {
    public final HomeViewModel viewModel;

    public SignReminderCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BackendResponse<String>> call, Response<BackendResponse<String>> response) {

        if (response.body() != null) {
            if (response.body().code == 200 && response.body().success) {
                // "0" means the user has not signed in yet
                // (no reminder while the sign-in screen's switch, pref "sign_tip", is off)
                if ("0".equals(response.body().data) && PreferenceStore.getInstance().preferences.getBoolean("sign_tip", true)) {
                    HomeActivity activity = viewModel.activity;
                    PopupInfo popupInfo = new PopupInfo();
                    // Back press does not close this popup, but an outside touch does, and it is
                    // destroyed once dismissed.
                    popupInfo.isDismissOnBackPressed = Boolean.FALSE;
                    popupInfo.isDismissOnTouchOutside = Boolean.TRUE;
                    popupInfo.isDestroyOnDismiss = true;
                    SignClickListener confirmListener = new SignClickListener(viewModel);
                    PopupCancelListener cancelListener = new PopupCancelListener(viewModel);
                    ConfirmPopupView popupView = new ConfirmPopupView(activity, 0);
                    // The title is left empty; the fixed content, cancel and confirm texts are set
                    // below.
                    popupView.title = "";
                    popupView.content = "\u5feb\u53bb\u7b7e\u5230\u8d5a\u79ef\u5206\u5427";
                    popupView.hint = null;
                    popupView.cancelText = "\u6682\u65f6\u4e0d\u7b7e";
                    popupView.confirmText = "\u53bb\u7b7e\u5230";
                    // Cancel and confirm listeners must be set before show() shows the popup.
                    popupView.cancelListener = cancelListener;
                    popupView.confirmListener = confirmListener;
                    // The cancel button stays visible so the user can decline.
                    popupView.isHideCancel = false;
                    popupView.popupInfo = popupInfo;
                    popupView.show();
                }
            } else {
                // When the server refuses, its message is shown as sent.
                String msg = response.body().message;
                Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(MyApplication.instance, "数据错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<String>> call, Throwable t) {
        String message = t.getMessage();
        Toast.makeText(MyApplication.instance, message, Toast.LENGTH_SHORT).show();
    }
}
