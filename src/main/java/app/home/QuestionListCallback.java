/*
 * Handles the reply to a question-list request made before the user asks for help, and dismisses
 * the loading dialog first on every path. A failed request, a non-200 code, or a null or empty
 * list goes straight on to HomeViewModel.askHelp, as does a first question whose status is "1" or
 * "-1". Any other status shows a warning dialog instead, whose confirm button leads to
 * AskAnswerClickListener, and askHelp is not called.
 */
package app.home;

import app.ui.util.ContentDialogClickListener;
import app.ui.util.DialogManager;

import com.lxj.xpopup.core.PopupInfo;

import com.melravan.hyb.R;
import com.melravan.hyb.bean.Question;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.HomeActivity;
import com.melravan.hyb.ui.widget.dialog.NiceContentDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionListCallback implements Callback<BackendResponse<List<Question>>> {
    public final HomeViewModel presenter;

    public QuestionListCallback(HomeViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BackendResponse<List<Question>>> call, Response<BackendResponse<List<Question>>> response) {
        DialogManager.getInstance().dismissLoading();
        BackendResponse<List<Question>> backendResponse = response.body();
        if (response.isSuccessful() && backendResponse != null && backendResponse.code == 200) {
            List<Question> list = backendResponse.data;
            if(list != null){
                if (!list.isEmpty()) {
                    // Only the first element is checked, so the list order decides the outcome:
                    // statuses ["0","1"] block the request for help while ["1","0"] let it
                    // through.
                    if ("1".equalsIgnoreCase(list.get(0).getStatus()) || "-1".equalsIgnoreCase(list.get(0).getStatus())) {
                        HomeViewModel.askHelp(presenter);
                    } else {
                        HomeActivity activity = presenter.activity;
                        AskAnswerClickListener clickListener = new AskAnswerClickListener(this);
                        // The dialog's confirm callback is a ContentDialogClickListener wrapping
                        // an AskAnswerClickListener built from this callback.
                        ContentDialogClickListener confirmListener = new ContentDialogClickListener(clickListener);
                        NiceContentDialog dialog = new NiceContentDialog(activity);
                        dialog.iconRes = R.mipmap.ic_warning;
                        dialog.content = "您有尚未解决的求助，\n暂不能发起求助！";
                        dialog.title = null;
                        dialog.confirmText = "立即查看";
                        dialog.confirmListener = confirmListener;
                        PopupInfo config = new PopupInfo();
                        // Unlike the update prompt, this dialog can be closed by touching outside
                        // it or pressing back.
                        config.isDismissOnTouchOutside = config.isDismissOnBackPressed = Boolean.TRUE;
                        config.autoDismiss = true;
                        dialog.popupInfo = config;
                        dialog.show();
                    }
                } else {
                    HomeViewModel.askHelp(presenter);
                }
            }else{
                HomeViewModel.askHelp(presenter);
            }
        } else {
            HomeViewModel.askHelp(presenter);
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<List<Question>>> call, Throwable t) {
        DialogManager.getInstance().dismissLoading();
        HomeViewModel.askHelp(presenter);
    }
}
