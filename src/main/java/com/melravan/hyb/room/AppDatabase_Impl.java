package com.melravan.hyb.room;

import android.content.Context;

import app.data.dao.ActivityDao;
import app.data.dao.ActivityDaoImpl;
import app.data.dao.TokenDao;
import app.data.dao.TokenDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;

import f.u.g_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Generated-style implementation; the schema SQL here, the validation maps and the identity hash
 * all have to change together.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile UserDao userDao;

    public volatile TokenDao tokenDao;

    public volatile ActivityDao adActivityDao;

    @Override
    public f.w.a.c_2 e(f.u.a configuration) {
        // 2 is the schema version; bumping it needs a matching migration such as MIGRATION_1_2.
        g_2 _openCallback = new g_2(configuration,
                new g_2.a(2) {
                    // Runs only on a fresh database, creating all tables at the current version
                    // directly with no migrations.
                    @Override
                    public void a(f.w.a.b _db) {
                        ((f.w.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER NOT NULL,"
                                + " `name` TEXT, `avatar` TEXT, `telephone` TEXT, `gender` INTEGER NOT NULL, "
                                        + "`identity` INTEGER NOT NULL, `city` TEXT, `cityCode` TEXT, "
                                        + "`openId` TEXT, `balance` TEXT, `createTime` TEXT, `updateTime`"
                                        + " TEXT, `merit` INTEGER NOT NULL, `questions` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                        ((f.w.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `Token` (`id` INTEGER NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))");
                        ((f.w.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `AdActivity` (`id` INTEGER NOT NULL, `name`"
                                + " TEXT, `location` INTEGER NOT NULL, `iconLink` TEXT, `h5Link` TEXT, "
                                + "`startTime` TEXT, `endTime` TEXT, `amount` INTEGER NOT NULL, `total` "
                                + "INTEGER NOT NULL, `createTime` TEXT, `updateTime` TEXT, `isDelete` "
                                + "INTEGER NOT NULL, `priority` INTEGER NOT NULL, `status` INTEGER NOT "
                                + "NULL, PRIMARY KEY(`id`))");
                        ((f.w.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                                + "identity_hash TEXT)");
                        ((f.w.a.f.a) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba84d5e3580bd7fdac9080a361f5c484')");
                    }

                    // Runs after open or migration; compares each table's live schema with the
                    // expected one and reports the first mismatch instead of continuing.
                    @Override
                    public g_2.b b(f.w.a.b _db) {
                        final HashMap<String, f.u.l.c_2.a> _columnsUser = new HashMap<String, f.u.l.c_2.a>(14);
                        // The 1 marks uid as the first primary key column; true means NOT NULL,
                        // and it must match the CREATE statement.
                        _columnsUser.put("uid", new f.u.l.c_2.a("uid", "INTEGER", true, 1, null, 1));
                        _columnsUser.put("name", new f.u.l.c_2.a("name", "TEXT", false, 0, null, 1));
                        _columnsUser.put("avatar", new f.u.l.c_2.a("avatar", "TEXT", false, 0, null, 1));
                        _columnsUser.put("telephone", new f.u.l.c_2.a("telephone", "TEXT", false, 0, null, 1));
                        _columnsUser.put("gender", new f.u.l.c_2.a("gender", "INTEGER", true, 0, null, 1));
                        _columnsUser.put("identity", new f.u.l.c_2.a("identity", "INTEGER", true, 0, null, 1));
                        _columnsUser.put("city", new f.u.l.c_2.a("city", "TEXT", false, 0, null, 1));
                        _columnsUser.put("cityCode", new f.u.l.c_2.a("cityCode", "TEXT", false, 0, null, 1));
                        _columnsUser.put("openId", new f.u.l.c_2.a("openId", "TEXT", false, 0, null, 1));
                        _columnsUser.put("balance", new f.u.l.c_2.a("balance", "TEXT", false, 0, null, 1));
                        _columnsUser.put("createTime", new f.u.l.c_2.a("createTime", "TEXT", false, 0, null, 1));
                        _columnsUser.put("updateTime", new f.u.l.c_2.a("updateTime", "TEXT", false, 0, null, 1));
                        _columnsUser.put("merit", new f.u.l.c_2.a("merit", "INTEGER", true, 0, null, 1));
                        _columnsUser.put("questions", new f.u.l.c_2.a("questions", "INTEGER", true, 0, null, 1));
                        final HashSet<f.u.l.c_2.b> _foreignKeysUser = new HashSet<f.u.l.c_2.b>(0);
                        final HashSet<f.u.l.c_2.d> _indicesUser = new HashSet<f.u.l.c_2.d>(0);
                        final f.u.l.c_2 _infoUser = new f.u.l.c_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
                        final f.u.l.c_2 _existingUser = f.u.l.c_2.a(_db, "User");
                        // Any column difference (type, nullability, key position) fails the whole
                        // open.
                        if (!_infoUser.equals(_existingUser)) {
                            return new g_2.b(false, "User(com.melravan.hyb.bean.User).\n"
                                    + " Expected:\n" + _infoUser + "\n"
                                    + " Found:\n" + _existingUser);
                        }
                        final HashMap<String, f.u.l.c_2.a> _columnsToken = new HashMap<String, f.u.l.c_2.a>(2);
                        _columnsToken.put("id", new f.u.l.c_2.a("id", "INTEGER", true, 1, null, 1));
                        _columnsToken.put("token", new f.u.l.c_2.a("token", "TEXT", true, 0, null, 1));
                        final HashSet<f.u.l.c_2.b> _foreignKeysToken = new HashSet<f.u.l.c_2.b>(0);
                        final HashSet<f.u.l.c_2.d> _indicesToken = new HashSet<f.u.l.c_2.d>(0);
                        final f.u.l.c_2 _infoToken = new f.u.l.c_2("Token", _columnsToken, _foreignKeysToken, _indicesToken);
                        final f.u.l.c_2 _existingToken = f.u.l.c_2.a(_db, "Token");
                        if (!_infoToken.equals(_existingToken)) {
                            return new g_2.b(false, "Token(com.melravan.hyb.bean.Token).\n"
                                    + " Expected:\n" + _infoToken + "\n"
                                    + " Found:\n" + _existingToken);
                        }
                        final HashMap<String, f.u.l.c_2.a> _columnsAdActivity = new HashMap<String, f.u.l.c_2.a>(14);
                        _columnsAdActivity.put("id", new f.u.l.c_2.a("id", "INTEGER", true, 1, null, 1));
                        _columnsAdActivity.put("name", new f.u.l.c_2.a("name", "TEXT", false, 0, null, 1));
                        _columnsAdActivity.put("location", new f.u.l.c_2.a("location", "INTEGER", true, 0, null, 1));
                        _columnsAdActivity.put("iconLink", new f.u.l.c_2.a("iconLink", "TEXT", false, 0, null, 1));
                        _columnsAdActivity.put("h5Link", new f.u.l.c_2.a("h5Link", "TEXT", false, 0, null, 1));
                        _columnsAdActivity.put("startTime", new f.u.l.c_2.a("startTime", "TEXT", false, 0, null, 1));
                        _columnsAdActivity.put("endTime", new f.u.l.c_2.a("endTime", "TEXT", false, 0, null, 1));
                        _columnsAdActivity.put("amount", new f.u.l.c_2.a("amount", "INTEGER", true, 0, null, 1));
                        _columnsAdActivity.put("total", new f.u.l.c_2.a("total", "INTEGER", true, 0, null, 1));
                        _columnsAdActivity.put("createTime", new f.u.l.c_2.a("createTime", "TEXT", false, 0, null, 1));
                        _columnsAdActivity.put("updateTime", new f.u.l.c_2.a("updateTime", "TEXT", false, 0, null, 1));
                        _columnsAdActivity.put("isDelete", new f.u.l.c_2.a("isDelete", "INTEGER", true, 0, null, 1));
                        _columnsAdActivity.put("priority", new f.u.l.c_2.a("priority", "INTEGER", true, 0, null, 1));
                        _columnsAdActivity.put("status", new f.u.l.c_2.a("status", "INTEGER", true, 0, null, 1));
                        final HashSet<f.u.l.c_2.b> _foreignKeysAdActivity = new HashSet<f.u.l.c_2.b>(0);
                        final HashSet<f.u.l.c_2.d> _indicesAdActivity = new HashSet<f.u.l.c_2.d>(0);
                        final f.u.l.c_2 _infoAdActivity = new f.u.l.c_2("AdActivity", _columnsAdActivity, _foreignKeysAdActivity, _indicesAdActivity);
                        final f.u.l.c_2 _existingAdActivity = f.u.l.c_2.a(_db, "AdActivity");
                        if (!_infoAdActivity.equals(_existingAdActivity)) {
                            return new g_2.b(false, "AdActivity(com.melravan.hyb.bean.AdActivity).\n"
                                    + " Expected:\n" + _infoAdActivity + "\n"
                                    + " Found:\n" + _existingAdActivity);
                        }
                        // Reached only when all three tables match.
                        return new g_2.b(true, null);
                    }
                }, "ba84d5e3580bd7fdac9080a361f5c484", "0565e874b648d0ab2b08ae27b0513096");
        final Context context = configuration.b;
        final String name = configuration.c;
        // Opening cannot go ahead without a context, so this fails early with a clear message.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final f.w.a.c_2.b _sqliteConfig = new f.w.a.c_2.b(context, name, _openCallback);
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public f.u.e_2 d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new f.u.e_2(this, _shadowTablesMap, _viewTables, "User","Token","AdActivity");
    }

    @Override
    public UserDao getUserDao() {
        // Lock-free fast path; the volatile field makes a DAO built by another thread visible
        // without entering the lock.
        if (userDao != null) {
            return userDao;
        } else {
            // Checking again under the lock stops two threads from each creating a DAO.
            synchronized(this) {
                if(userDao == null) {
                    userDao = new UserDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public TokenDao getTokenDao() {
        if (tokenDao != null) {
            return tokenDao;
        } else {
            synchronized(this) {
                if(tokenDao == null) {
                    tokenDao = new TokenDaoImpl(this);
                }
                return tokenDao;
            }
        }
    }

    @Override
    public ActivityDao getAdActivityDao() {
        if (adActivityDao != null) {
            return adActivityDao;
        } else {
            synchronized(this) {
                if(adActivityDao == null) {
                    adActivityDao = new ActivityDaoImpl(this);
                }
                return adActivityDao;
            }
        }
    }
}
