/*
 * Hands back a newly constructed ServiceViewModel per call, requiring a non-null module; under
 * AppComponentImpl the DoubleCheck wrapper keeps just the first one.
 */
package app.di.module;

import app.home.ServiceViewModel;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceViewModelProvider implements Provider<ServiceViewModel> {
    public final AppModule module;

    public ServiceViewModelProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public ServiceViewModel get() {
        Objects.requireNonNull(module);
        return new ServiceViewModel();
    }
}
