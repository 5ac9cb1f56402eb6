/*
 * Focuses the verification code view and asks the input method manager to show the soft keyboard
 * for it.
 */
package app.ui.ask;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.util.KeyboardHelper;

import com.melravan.hyb.ui.fragment.SmsCodeFragment;

import java.util.Objects;

//让验证码输入框获取焦点并显示键盘
//show keyboard
public final class ShowKeyboardRunnable implements Runnable {
    public final SmsCodeFragment fragment;

    @Override
    public final void run() {
        SmsCodeFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        KeyboardHelper keyboardHelper = KeyboardHelper.getInstance();
        View view = fragment.binding.verifyCodeView;
        Objects.requireNonNull(keyboardHelper);
        // The manager is looked up from the view's context, and if that service is unavailable the
        // method does nothing.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The view is focused first because the soft keyboard is shown for the view that has
            // focus.
            view.requestFocus();
            // The flag value 2 is InputMethodManager.SHOW_FORCED.
            inputMethodManager.showSoftInput(view, 2);
        }
    }

    public ShowKeyboardRunnable(SmsCodeFragment fragment) {
        this.fragment = fragment;
    }
}
