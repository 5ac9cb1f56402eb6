/*
 * Handles the reply with the sign task list. Every outcome first calls loadSignTasks, which
 * requests the account so the balance refreshes. A 200 success with non-null data replaces the
 * view model's tasks and hands that list to the activity's adapter. A failure only shows the
 * throwable's message.
 */
package app.home;

import android.widget.Toast;

import app.ui.adapter.SignTaskAdapter;

import com.melravan.hyb.MyApplication;
import com.melravan.hyb.bean.SignTaskInfo;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.SignActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignTaskListCallback implements Callback<BackendResponse<List<SignTaskInfo>>> {
    public final SignViewModel viewModel;

    public SignTaskListCallback(SignViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<BackendResponse<List<SignTaskInfo>>> call, Response<BackendResponse<List<SignTaskInfo>>> response) {
        viewModel.loadSignTasks();
        if(response.body() != null) {
            if (response.body().code == 200 && response.body().success) {
                if (response.body().data != null) {
                    viewModel.tasks.clear();
                    viewModel.tasks.addAll(response.body().data);
                    SignActivity activity = viewModel.activity;
                    SignTaskAdapter adapter = activity.adapter;
                    // The list is read back through activity.viewModel, which matches the one just
                    // filled only when the activity holds this view model. An empty list leaves
                    // the adapter's old items on screen.
                    List<SignTaskInfo> tasks = activity.viewModel.tasks;
                    if (tasks != null && tasks.size() > 0) {
                        adapter.items = tasks;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<List<SignTaskInfo>>> call, Throwable t) {
        viewModel.loadSignTasks();
        Toast.makeText(MyApplication.instance, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
