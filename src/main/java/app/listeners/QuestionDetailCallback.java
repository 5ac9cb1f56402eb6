/*
 * Retrofit callback for a question action request. The loading dialog is closed on every outcome,
 * and only a body with backend code 200 changes the question and its views.
 */
package app.listeners;

import android.view.View;

import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.QuestionDetailActivity;

import app.ui.util.DialogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 问题详情页请求回调
 * 
 * <p>请求结束后关闭加载对话框；成功时将问题状态置为"-1"，
 * 隐藏操作区域并刷新回答列表。</p>
 * 
 * @see com.melravan.hyb.ui.activity.QuestionDetailActivity
 * @see com.melravan.hyb.data.vo.BackendResponse
 */
public class QuestionDetailCallback implements Callback<BackendResponse> {
    /**
     * 问题详情Activity对象，用于更新UI控件
     */
    public final QuestionDetailActivity activity;

    /**
     * 构造函数
     * 
     * @param activity 问题详情Activity
     */
    public QuestionDetailCallback(QuestionDetailActivity activity) { 
        this.activity = activity; 
    }

    /**
     * 网络请求失败回调
     * 
     * <p>关闭加载对话框。</p>
     * 
     * @param call Retrofit调用对象
     * @param t 异常信息
     */
    @Override 
    public void onFailure(Call<BackendResponse> call, Throwable t) { 
        // Network or conversion failures only close the dialog and leave the question unchanged.
        DialogManager.getInstance().dismissLoading(); 
    }

    /**
     * 网络请求成功回调
     * 
     * <p>关闭加载对话框，返回码为200时更新UI显示。</p>
     * 
     * @param call Retrofit调用对象
     * @param response HTTP响应
     */
    @Override 
    public void onResponse(Call<BackendResponse> call, Response<BackendResponse> response) {
        // Retrofit returns a null body for non-2xx HTTP responses, so those only close the dialog.
        BackendResponse body = response.body();
        // Dismissed before the code check so that the spinner also closes when the backend reports
        // an error.
        DialogManager.getInstance().dismissLoading();
        if (body != null && body.code == 200) {
            // 更新问题状态
            activity.question.setStatus("-1");
            // 隐藏操作区域
            activity.binding.includeHeader.layoutCloseQuestion.setVisibility(View.GONE);
            // 刷新状态显示
            activity.updateRejectedState(activity.question);
            // 刷新答案列表
            activity.answerAdapter.question = activity.question;
            // Runs after the adapter's question is replaced, so every rebound row sees the "-1"
            // status.
            activity.answerAdapter.notifyDataSetChanged();
        }
    }
}
