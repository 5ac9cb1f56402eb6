/*
 * Validates the nickname typed on the name screen and, if it passes, sends it to the server for a
 * check. Checks run in order (empty, under 2 characters, the edit text's own count check) and stop
 * at the first failure with a toast; only then is the loading dialog shown and the request
 * enqueued with LoginNameCallback, which hides it again.
 */
package app.ui.ask;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.ui.util.DialogManager;

import com.melravan.hyb.ui.fragment.LoginNameFragment;
import com.umeng.analytics.MobclickAgent;

public final class LoginNameClickListener implements View.OnClickListener {
    public final LoginNameFragment fragment;

    public LoginNameClickListener(LoginNameFragment loginNameFragment) {
        this.fragment = loginNameFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginNameFragment loginNameFragment = this.fragment;
        MobclickAgent.onEvent(loginNameFragment.requireContext(), "1-11");
        if (TextUtils.isEmpty(loginNameFragment.binding.editText.getText().toString())) {
            Toast.makeText(loginNameFragment.requireContext(), "用户名不能为空", Toast.LENGTH_SHORT).show();
        } else if (loginNameFragment.binding.editText.getText().toString().length() < 2) {
            Toast.makeText(loginNameFragment.requireContext(), "用户名长度至少为2", Toast.LENGTH_SHORT).show();
        } else {
            if (!loginNameFragment.binding.editText.isCharactersCountValid()) {
                Toast.makeText(loginNameFragment.requireContext(), "用户名长度超限", Toast.LENGTH_SHORT).show();
                return;
            }
            String name = loginNameFragment.binding.editText.getText().toString();
            DialogManager.getInstance().showLoading(loginNameFragment.requireActivity());
            loginNameFragment.appService.checkUsername(name).enqueue(new LoginNameCallback(loginNameFragment, name));
        }
    }
}
