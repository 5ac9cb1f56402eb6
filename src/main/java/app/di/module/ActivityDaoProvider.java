/*
 * Returns the ActivityDao held by the AppDatabase singleton; the module is only checked for null
 * and does not affect the result.
 */
package app.di.module;

import app.data.dao.ActivityDao;

import com.melravan.hyb.room.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityDaoProvider implements Provider<ActivityDao> {
    public final AppModule module;

    public ActivityDaoProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public ActivityDao get() {
        Objects.requireNonNull(module);
        ActivityDao dao = AppDatabase.getInstance().getAdActivityDao();
        // A null DAO is rejected here with a NullPointerException carrying this message rather
        // than being returned.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
