/*
 * Creates a new HomeViewModel on each call after checking that the module is non-null;
 * AppComponentImpl wraps it in DoubleCheck, so that component yields one instance.
 */
package app.di.module;

import app.home.HomeViewModel;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeViewModelProvider implements Provider<HomeViewModel> {
    public final AppModule module;

    public HomeViewModelProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public HomeViewModel get() {
        Objects.requireNonNull(module);
        return new HomeViewModel();
    }
}
