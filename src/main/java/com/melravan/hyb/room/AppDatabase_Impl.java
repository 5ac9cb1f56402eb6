/*
 * Implements AppDatabase's abstract DAO getters and Room's hooks for a schema of three tables
 * (User, Token, AdActivity) at version 2. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, validates and opens the schema. It then hands the resulting configuration to the
 * configured SQLite helper factory. createInvalidationTracker tells Room which tables to watch for
 * changes, and clearAllTables empties all three in one transaction. Each DAO is created once on
 * first request and cached in a volatile field.
 */
package com.melravan.hyb.room;

import android.content.Context;

import app.data.dao.ActivityDao;
import app.data.dao.ActivityDaoImpl;
import app.data.dao.TokenDao;
import app.data.dao.TokenDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile UserDao userDao;

    public volatile TokenDao tokenDao;

    public volatile ActivityDao adActivityDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 2 is the schema version; the two strings passed after it are the identity
        // hash and legacy hash that RoomOpenHelper compares with the value stored in
        // room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(2) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER NOT NULL,"
                                + " `name` TEXT, `avatar` TEXT, `telephone` TEXT, `gender` INTEGER NOT NULL, "
                                        + "`identity` INTEGER NOT NULL, `city` TEXT, `cityCode` TEXT, "
                                        + "`openId` TEXT, `balance` TEXT, `createTime` TEXT, `updateTime`"
                                        + " TEXT, `merit` INTEGER NOT NULL, `questions` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `Token` (`id` INTEGER NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdActivity` (`id` INTEGER NOT NULL, `name`"
                                + " TEXT, `location` INTEGER NOT NULL, `iconLink` TEXT, `h5Link` TEXT, "
                                + "`startTime` TEXT, `endTime` TEXT, `amount` INTEGER NOT NULL, `total` "
                                + "INTEGER NOT NULL, `createTime` TEXT, `updateTime` TEXT, `isDelete` "
                                + "INTEGER NOT NULL, `priority` INTEGER NOT NULL, `status` INTEGER NOT "
                                + "NULL, PRIMARY KEY(`id`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                                + "identity_hash TEXT)");
                        // The stored hash must equal the first hash passed to RoomOpenHelper, or a
                        // later open treats the file as a different schema.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba84d5e3580bd7fdac9080a361f5c484')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        _db.execSQL("DROP TABLE IF EXISTS `User`");
                        _db.execSQL("DROP TABLE IF EXISTS `Token`");
                        _db.execSQL("DROP TABLE IF EXISTS `AdActivity`");
                        // mCallbacks may be null when no callbacks were added to the builder, so
                        // each loop is guarded.
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onDestructiveMigration(_db);
                            }
                        }
                    }

                    @Override
                    protected void onCreate(SupportSQLiteDatabase _db) {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // The database reference and invalidation tracker are set up before the
                        // callbacks run, so a callback that queries or observes tables finds them
                        // ready.
                        mDatabase = _db;
                        internalInitInvalidationTracker(_db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase _db) {
                        // Removes full-text sync triggers before any migration runs; the tables
                        // here create none.
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                        // The capacity of 14 matches the fourteen User columns put below.
                        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(14);
                        _columnsUser.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                        _columnsUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
                        _columnsUser.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, 1));
                        _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
                        _columnsUser.put("identity", new TableInfo.Column("identity", "INTEGER", true, 0, null, 1));
                        _columnsUser.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
                        _columnsUser.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, null, 1));
                        _columnsUser.put("openId", new TableInfo.Column("openId", "TEXT", false, 0, null, 1));
                        _columnsUser.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, 1));
                        _columnsUser.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
                        _columnsUser.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
                        _columnsUser.put("merit", new TableInfo.Column("merit", "INTEGER", true, 0, null, 1));
                        _columnsUser.put("questions", new TableInfo.Column("questions", "INTEGER", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                        // TableInfo.read inspects the live file, so a table that was renamed,
                        // dropped or altered outside Room shows up as a mismatch here.
                        final TableInfo _existingUser = TableInfo.read(_db, "User");
                        if (!_infoUser.equals(_existingUser)) {
                            return new RoomOpenHelper.ValidationResult(false, "User(com.melravan.hyb.bean.User).\n"
                                    + " Expected:\n" + _infoUser + "\n"
                                    + " Found:\n" + _existingUser);
                        }
                        final HashMap<String, TableInfo.Column> _columnsToken = new HashMap<String, TableInfo.Column>(2);
                        _columnsToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsToken.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysToken = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesToken = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoToken = new TableInfo("Token", _columnsToken, _foreignKeysToken, _indicesToken);
                        final TableInfo _existingToken = TableInfo.read(_db, "Token");
                        if (!_infoToken.equals(_existingToken)) {
                            return new RoomOpenHelper.ValidationResult(false, "Token(com.melravan.hyb.bean.Token).\n"
                                    + " Expected:\n" + _infoToken + "\n"
                                    + " Found:\n" + _existingToken);
                        }
                        final HashMap<String, TableInfo.Column> _columnsAdActivity = new HashMap<String, TableInfo.Column>(14);
                        _columnsAdActivity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsAdActivity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                        _columnsAdActivity.put("location", new TableInfo.Column("location", "INTEGER", true, 0, null, 1));
                        _columnsAdActivity.put("iconLink", new TableInfo.Column("iconLink", "TEXT", false, 0, null, 1));
                        _columnsAdActivity.put("h5Link", new TableInfo.Column("h5Link", "TEXT", false, 0, null, 1));
                        _columnsAdActivity.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
                        _columnsAdActivity.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
                        _columnsAdActivity.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
                        _columnsAdActivity.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, 1));
                        _columnsAdActivity.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, 1));
                        _columnsAdActivity.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
                        _columnsAdActivity.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, 1));
                        _columnsAdActivity.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
                        _columnsAdActivity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysAdActivity = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesAdActivity = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoAdActivity = new TableInfo("AdActivity", _columnsAdActivity, _foreignKeysAdActivity, _indicesAdActivity);
                        final TableInfo _existingAdActivity = TableInfo.read(_db, "AdActivity");
                        if (!_infoAdActivity.equals(_existingAdActivity)) {
                            return new RoomOpenHelper.ValidationResult(false, "AdActivity(com.melravan.hyb.bean.AdActivity).\n"
                                    + " Expected:\n" + _infoAdActivity + "\n"
                                    + " Found:\n" + _existingAdActivity);
                        }
                        // Reached only when all three tables match their expected layouts.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "ba84d5e3580bd7fdac9080a361f5c484", "0565e874b648d0ab2b08ae27b0513096");
        final Context context = configuration.context;
        final String name = configuration.name;
        // Checked before building the SQLite configuration, because the helper factory needs a
        // context to locate the database file.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow or view tables exist, so both maps are empty; only the three named tables are
        // watched for writes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Token","AdActivity");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `Token`");
            _db.execSQL("DELETE FROM `AdActivity`");
            super.setTransactionSuccessful();
        } finally {
            // The cleanup runs even when a DELETE throws. The checkpoint moves logged writes into
            // the main file, and VACUUM, which SQLite refuses inside a transaction, runs only when
            // no outer transaction is still open, as when the caller had already begun one.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserDao getUserDao() {
        if (userDao != null) {
            return userDao;
        } else {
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
