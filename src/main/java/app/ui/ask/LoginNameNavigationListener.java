/*
 * Stateless click handler shared through INSTANCE; every tap navigates from the name screen to the
 * login destination by its action id.
 */
package app.ui.ask;

import android.view.View;

import app.ui.util.NavigationHelper;

import com.melravan.hyb.R;

public final class LoginNameNavigationListener implements View.OnClickListener {
    public static final LoginNameNavigationListener INSTANCE = new LoginNameNavigationListener();

    @Override
    public final void onClick(View view) {
        NavigationHelper.getInstance().navigateTo(R.id.action_login_name_to_login);
    }
}
