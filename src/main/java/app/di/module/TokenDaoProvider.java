/*
 * Gives out the TokenDao from the AppDatabase singleton, after requiring a non-null module that
 * plays no other part.
 */
package app.di.module;

import app.data.dao.TokenDao;

import com.melravan.hyb.room.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class TokenDaoProvider implements Provider<TokenDao> {
    public final AppModule module;

    public TokenDaoProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public TokenDao get() {
        Objects.requireNonNull(module);
        TokenDao dao = AppDatabase.getInstance().getTokenDao();
        // Throws NullPointerException with this message instead of returning a null DAO.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
