/*
 * ErrorHandler subclass whose onError ignores the code and message, and the fragment argument is
 * not kept.
 */
package app.ui.ask;

import app.network.ErrorHandler;

import com.melravan.hyb.ui.fragment.WelcomeFragment;

public class WelcomeErrorHandler extends ErrorHandler {
    public WelcomeErrorHandler(WelcomeFragment fragment) {

    }

    @Override
    public void onError(int code, String errorMessage) {
    }
}
