/*
 * Lazily created singleton SQLiteOpenHelper for an events table, plus a size check on the database
 * file. getInstance builds it once from the application context, using double-checked locking on
 * the volatile field. onCreate makes the table, and onUpgrade recreates it empty, so any stored
 * events are lost on a version change.
 */
package com.sf.appupdater.stat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.Logger;

import java.io.File;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static volatile DatabaseHelper sInstance;

    // database version
    private static int DATABASE_VERSION = 2;
    // database name
    private static String DATABASE_NAME = "db-sf-appupdater";

    private File dbFile;

    private static final long THRESHOLD = 33554432; // 32MB

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        dbFile = context.getDatabasePath(DATABASE_NAME);
    }

    public static DatabaseHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DatabaseHelper.class) {
                if (sInstance == null) {
                    sInstance = new DatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns true when the file does not exist yet, or when its length reaches the smaller of the
     * volume's usable space and 32 MB. For example, on a volume with 1 GB free the limit is 32 MB,
     * so a 40 MB file gives true and a 10 MB file gives false.
     */
    public boolean aboveMemThreshold() {
        if (!dbFile.exists() || dbFile.length() >= Math.min(dbFile.getUsableSpace(), THRESHOLD)) {
            return true;
        }
        return false;
    }

    // creating table
    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.debug("Tag.AppUpdater", "database onCreate");
        String CREATE_GAMES_TABLE = "CREATE TABLE events ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "event TEXT NOT NULL, "
            + "event_type TEXT NOT NULL, "
            + "create_time INTEGER NOT NULL)";
        db.execSQL(CREATE_GAMES_TABLE);
    }


    // upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.debug("Tag.AppUpdater", "database onUpgrade, oldVersion"+oldVersion+", newVersion="+newVersion );
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS events");
        // Create tables again
        onCreate(db);
    }
}
