/*
 * Handles a tap on the welcome screen's ad: it stops the fragment's countdown, runs the fragment's
 * login-state check, then opens the advertisement screen with the first item of the list it was
 * built with.
 */
package app.ui.ask;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melravan.hyb.ui.activity.AdvertisementActivity;
import com.melravan.hyb.ui.fragment.WelcomeFragment;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

public final class AdClickListener implements View.OnClickListener {
    public final WelcomeFragment fragment;
    public final List items;

    public AdClickListener(WelcomeFragment welcomeFragment, List list) {
        this.fragment = welcomeFragment;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        WelcomeFragment welcomeFragment = this.fragment;
        List list = this.items;
        // Disposing the countdown keeps it from emitting after the user has tapped; the null check
        // covers a countdown that was never started.
        Disposable disposable = welcomeFragment.countdownDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        welcomeFragment.checkLoginState();
        Intent intent = new Intent(welcomeFragment.requireContext(), AdvertisementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("AdActivity", (Serializable) list.get(0));
        intent.putExtras(bundle);
        welcomeFragment.startActivity(intent);
    }
}
