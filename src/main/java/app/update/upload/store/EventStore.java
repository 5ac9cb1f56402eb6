/*
 * Gets the writable database from DatabaseHelper's shared instance and precompiles statements for
 * inserting an event and counting rows.
 */
package app.update.upload.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.sf.appupdater.stat.db.DatabaseHelper;

/**
 *事件存储控制
 */
public class EventStore {

    public final SQLiteStatement insertStatement;
    public final SQLiteStatement countStatement;

    public SQLiteDatabase database;

    public EventStore(Context context) {
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        database = helper.getWritableDatabase();

        // Binds, in order, the event text, its type and its creation time.
        insertStatement = database.compileStatement("INSERT INTO events (event,event_type,create_time) VALUES (?,?,?)");
        database.compileStatement("delete from events where _id=?");
        // Yields a single row count, read with simpleQueryForLong.
        countStatement = database.compileStatement("select count(*) from events");
    }
}
