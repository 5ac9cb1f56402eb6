/*
 * Makes a fresh LoginViewModel on every get() once the module passes its null check; through
 * AppComponentImpl's DoubleCheck wrapper only the first is kept.
 */
package app.di.module;

import app.home.LoginViewModel;

import java.util.Objects;

import javax.inject.Provider;

public final class LoginViewModelProvider implements Provider<LoginViewModel> {
    public final AppModule module;

    public LoginViewModelProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public LoginViewModel get() {
        Objects.requireNonNull(module);
        return new LoginViewModel();
    }
}
