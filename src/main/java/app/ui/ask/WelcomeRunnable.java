/*
 * RxJava Action that calls the welcome fragment's checkLoginState when run, so a stream can
 * trigger the same check that AdClickListener makes on tap.
 */
package app.ui.ask;

import com.melravan.hyb.ui.fragment.WelcomeFragment;

import io.reactivex.rxjava3.functions.Action;

public final class WelcomeRunnable implements Action {
    public final WelcomeFragment fragment;

    public WelcomeRunnable(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override
    public final void run() {
        WelcomeFragment welcomeFragment = this.fragment;
        welcomeFragment.checkLoginState();
    }
}
