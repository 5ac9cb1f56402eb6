/*
 * Builds a version-1 user.db by hand and opens it through AppDatabase.getInstance. It checks that
 * the stored user survives the migration and that the AdActivity table, absent from version 1,
 * works for insert and lookup by location.
 */
package com.melravan.hyb.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melravan.hyb.bean.AdActivity;
import com.melravan.hyb.bean.User;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Closes the shared database and drops the singleton, so the next getInstance opens the file
     * again; the test also calls it before starting.
     */
    @After
    public void closeDatabase() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    /**
     * An install still on schema 1 (User and Token, no AdActivity) keeps its user through
     * MIGRATION_1_2, and the shared database may be used from the main thread.
     */
    @Test
    public void aVersionOneDatabaseIsMigratedAndKeepsItsUser() {
        Context context = RuntimeEnvironment.getApplication();
        closeDatabase(); // the application opened the current schema at its start
        // Removes the current-schema file so the hand-made version-1 tables start empty.
        context.deleteDatabase("user.db");
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("user.db"), null);
        v1.execSQL("CREATE TABLE `User` (`uid` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT, `telephone` TEXT, "
                + "`gender` INTEGER NOT NULL, `identity` INTEGER NOT NULL, `city` TEXT, `cityCode` TEXT, `openId` TEXT, "
                + "`balance` TEXT, `createTime` TEXT, `updateTime` TEXT, `merit` INTEGER NOT NULL, "
                + "`questions` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        v1.execSQL("CREATE TABLE `Token` (`id` INTEGER NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only the NOT NULL columns and the name are filled; the rest stay null.
        v1.execSQL("INSERT INTO `User` (`uid`, `name`, `gender`, `identity`, `merit`, `questions`) VALUES (5, 'driver', 1, 2, 0, 0)");
        // Room reads the schema version from this, so the next open runs the 1-to-2 migration.
        v1.setVersion(1);
        v1.close();

        AppDatabase db = AppDatabase.getInstance();
        List<User> users = db.getUserDao().getAll();
        assertEquals(1, users.size());
        assertEquals("driver", users.get(0).name);

        AdActivity ad = new AdActivity();
        ad.setId(9);
        ad.setLocation(1);
        db.getAdActivityDao().insert(Collections.singletonList(ad));
        assertEquals(9, db.getAdActivityDao().getByLocation(1).get(0).getId());
        // A location with no ad gives an empty list, not an error.
        assertTrue(db.getAdActivityDao().getByLocation(4).isEmpty());
    }
}
