/*
 * Fetches the UserDao from the AppDatabase singleton; the module is required to be non-null but is
 * otherwise unused.
 */
package app.di.module;

import app.data.dao.UserDao;

import com.melravan.hyb.room.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class UserDaoProvider implements Provider<UserDao> {
    public final AppModule module;

    public UserDaoProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public UserDao get() {
        Objects.requireNonNull(module);
        UserDao dao = AppDatabase.getInstance().getUserDao();
        // A null DAO causes a NullPointerException with this message.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
