/*
 * Copies each change of the agreement checkbox into the login presenter's agreed flag, so the flag
 * always matches the box's current state.
 */
package app.ui.ask;

import android.widget.CompoundButton;

import com.melravan.hyb.ui.fragment.LoginFragment;

//用于处理协议勾选框的状态变化。
//协议同意状态更新
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        fragment.presenter.agreed = checked;
    }

    public CheckedChangeListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
