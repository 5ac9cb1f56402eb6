/*
 * Backing state for the sign-in screen: the task list and the sign-day and balance strings shown
 * through data binding, plus the SignApi taken from the DI component at construction. Loading runs
 * as a chain. loadSignCount queues the count request, its callback queues the task list, and that
 * callback calls loadSignTasks.
 */
package app.home;

import androidx.databinding.BaseObservable;

import app.cache.UserInfoCallback;
import app.cache.UserInfoManager;
import app.di.component.AppComponentImpl;
import app.net.api.SignApi;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.SignTaskInfo;
import com.melravan.hyb.ui.activity.SignActivity;

import java.util.ArrayList;
import java.util.List;

public class SignViewModel extends BaseObservable {
    public SignApi service;
    public List<SignTaskInfo> tasks = new ArrayList<>();
    public String statusText = "";
    public String signDays = "0";
    /**
     * The user's points, shown as text; UserBalanceListener replaces it.
     */
    public String balance = "0";
    public SignActivity activity;


    public SignViewModel() {
        AppComponentImpl repository = (AppComponentImpl) MyApplication.instance.appComponent;
        this.service = repository.signApiProvider.get();
    }
public void loadSignTasks(){
    UserInfoManager userInfoManager = UserInfoManager.getInstance();
    UserBalanceListener listener = new UserBalanceListener(this);
    // Requests the user's account through UserInfoManager's userApi; UserBalanceListener receives
    // the result and updates this model.
    userInfoManager.userApi.getAccount().enqueue(new UserInfoCallback(userInfoManager, listener));
}
    public static void loadSignCount(SignViewModel viewModel) {
        viewModel.service.getSignCount().enqueue(new SignCountCallback(viewModel));
    }


}
