package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.activity.ChangeNameActivity;

import app.util.KeyboardHelper;
import app.ui.util.DialogManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a nickname change that returns the new name to the calling screen when the
 * server accepts it, and shows a toast otherwise.
 */
public class NameChangeCallback implements Callback<BackendResponse<Integer>> {

    public final ChangeNameActivity activity;
    public final String newName;

    public NameChangeCallback(ChangeNameActivity activity, String newName) {
        this.activity = activity;
        this.newName = newName;
    }

    @Override
    public void onResponse(Call<BackendResponse<Integer>> call, Response<BackendResponse<Integer>> response) {
        BackendResponse<Integer> backendResponse;
        // The loading dialog is closed before the body is read, so it goes away for every
        // response.
        DialogManager.getInstance().dismissLoading();
        backendResponse = response.body();
        if (backendResponse != null && backendResponse.code == 200) {
            // With code 200, a non-null non-zero data value means accepted; null or 0 means the
            // name is taken.
            if (backendResponse.data != null && backendResponse.data != 0) {
                KeyboardHelper.getInstance().hideKeyboard(activity);
                Intent intent = new Intent();
                intent.putExtra("name", newName);
                // Result code 2 and the "name" extra carry the accepted name back to whichever
                // screen started this one for a result.
                activity.setResult(2, intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "昵称已被使用", Toast.LENGTH_SHORT).show();
            }
        } else if (backendResponse != null && !TextUtils.isEmpty(backendResponse.message)) {
            Toast.makeText(activity, backendResponse.message, Toast.LENGTH_SHORT).show();
        } else {
            // Reached when there is no body, or a failed body with no message; the name-taken text
            // is shown.
            Toast.makeText(activity, "昵称已被使用!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<Integer>> call, Throwable t) {
        // A network failure only closes the loading dialog and shows nothing, so the user stays on
        // the screen with the text unchanged.
        DialogManager.getInstance().dismissLoading();
    }
}
