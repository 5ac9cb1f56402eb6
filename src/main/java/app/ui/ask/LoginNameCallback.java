/*
 * Handles the server reply to a nickname check made from the name screen. The loading dialog is
 * hidden first in every case; a failed call, a non-200 reply or a data value of null or 0 shows a
 * toast, and any other value puts the checked name into the fragment arguments and navigates to
 * the identity screen.
 */
package app.ui.ask;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.ui.util.DialogManager;
import app.util.KeyboardHelper;
import app.ui.util.NavigationHelper;

import com.melravan.hyb.R;
import com.melravan.hyb.data.vo.BackendResponse;
import com.melravan.hyb.ui.fragment.LoginNameFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginNameCallback implements Callback<BackendResponse<Integer>> {
    public final LoginNameFragment fragment;
    /**
     * The nickname that was sent, kept so it can be passed on once the server accepts it.
     */
    public final String name;

    public LoginNameCallback(LoginNameFragment loginNameFragment, String name) {
        this.fragment = loginNameFragment;
        this.name = name;
    }

    @Override
    public void onFailure(Call<BackendResponse<Integer>> call, Throwable t) {
        DialogManager.getInstance().dismissLoading();
        Toast.makeText(this.fragment.requireContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<BackendResponse<Integer>> call, Response<BackendResponse<Integer>> response) {
        DialogManager.getInstance().dismissLoading();
        BackendResponse<Integer> body = response.body();
        if (body == null || body.code != 200) {
            if (body == null || TextUtils.isEmpty(body.message)) {
                Toast.makeText(this.fragment.requireContext(), "昵称已被使用!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.fragment.requireContext(), body.message, Toast.LENGTH_SHORT).show();
            }
        } else {
            Integer num = body.data;
            // A 200 reply can still reject the name: null or 0 in data means not accepted, so data
            // 0 shows the server message or a fixed one.
            if (num == null || num.intValue() == 0) {
                if (TextUtils.isEmpty(body.message)) {
                    Toast.makeText(this.fragment.requireContext(), "昵称已被使用", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.fragment.requireContext(), body.message, Toast.LENGTH_SHORT).show();
                }
            } else {
                KeyboardHelper.getInstance().hideKeyboard(this.fragment.requireActivity());
                Bundle arguments = this.fragment.getArguments();
                // The existing arguments bundle is reused, so it must be non-null and whatever it
                // already holds travels on with the name.
                arguments.putString("name", this.name);
                NavigationHelper.getInstance().navigateWithArgs(R.id.action_login_name_to_login_identity, arguments);
            }
        }
    }
}
