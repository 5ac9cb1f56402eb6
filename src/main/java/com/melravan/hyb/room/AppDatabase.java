/*
 * Gives the app one shared Room database file, "user.db", exposing DAOs for users, tokens and ad
 * activities. getInstance builds it lazily with MyApplication.instance as context, so that field
 * must be set before the first call. MIGRATION_1_2 carries version 1 files to version 2 by
 * creating the AdActivity table.
 */
package com.melravan.hyb.room;

import app.data.dao.ActivityDao;
import app.data.dao.TokenDao;
import app.data.dao.UserDao;

import com.melravan.hyb.MyApplication;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao getUserDao();

    public abstract TokenDao getTokenDao();

    public abstract ActivityDao getAdActivityDao();

    public static AppDatabase instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from building two databases.
     */
    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(MyApplication.instance, AppDatabase.class, "user.db");
                    // Registered so that opening a version 1 file runs this migration instead of
                    // failing to find a path to version 2.
                    builder.addMigrations(MIGRATION_1_2);
                    // Lets DAO calls run on the UI thread without Room raising its main-thread
                    // error.
                    builder.allowMainThreadQueries();
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    // Version 2 adds the AdActivity table.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Column names, types, nullability and primary key must match the AdActivity layout
            // the open helper validates, or opening a migrated file fails validation.
            String sql = "CREATE TABLE `AdActivity` (`id` INTEGER NOT NULL DEFAULT 0, " +
                    "`name` TEXT, `location` INTEGER NOT NULL DEFAULT 0, " +
                    "`iconLink` TEXT, `h5Link` TEXT, `startTime` TEXT, `endTime` TEXT, " +
                    "`amount` INTEGER NOT NULL DEFAULT 0, `total` INTEGER NOT NULL DEFAULT 0, " +
                    "`createTime` TEXT, `updateTime` TEXT, `isDelete` INTEGER NOT NULL DEFAULT 0, " +
                    "`priority` INTEGER NOT NULL DEFAULT 0, `status` INTEGER NOT NULL DEFAULT 0, " +
                    "PRIMARY KEY(`id`))";
            database.execSQL(sql);
        }
    };
}
