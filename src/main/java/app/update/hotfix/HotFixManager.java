/*
 * Singleton entry point that passes init and install on to one HotFixImpl, created when the enum
 * constant is initialized.
 */
package app.update.hotfix;

import android.app.Application;

import app.update.hotfix.core.HotFix;
import app.update.hotfix.core.HotFixImpl;

public enum HotFixManager implements HotFix {
    INSTANCE;
    private final HotFix hotFix;

    HotFixManager() {
        hotFix = new HotFixImpl();
    }

    @Override
    public void install() {
        hotFix.install();
    }

    @Override
    public void init(Application application, boolean isDebug) {
        hotFix.init(application, isDebug);
    }
}
