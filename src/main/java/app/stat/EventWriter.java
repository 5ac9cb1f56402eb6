/*
 * A Runnable, run on the tracker's executor, that stores one UploadEvent as a row. Before
 * inserting, it checks the table size and a memory threshold. If either is exceeded, the event is
 * dropped and config.flush requests an immediate upload so the table can drain.
 */
package app.stat;

import android.database.sqlite.SQLiteStatement;

import app.update.upload.event.UploadEvent;
import app.update.upload.store.EventStore;
import app.util.Logger;

import com.sf.appupdater.stat.db.DatabaseHelper;

import java.util.Objects;

public class EventWriter implements Runnable {
    /**
     * 数据库中事件数目的阈值，超过这个阈值则不再继续存储。
     */
    public int        maxCount;

    public StatConfig config;
    public UploadEvent event;

    public EventWriter(StatConfig config, UploadEvent event) {
        this.config = config;
        this.event = event;
        Objects.requireNonNull(config);
        // The cap is compared with a strict >. At a count of 2000 the event is still inserted; at
        // 2001 it is dropped.
        this.maxCount = 2000;
    }

    @Override
    public void run() {
        EventDatabase database = config.database;
        long count = database.helper.countStatement.simpleQueryForLong();
        if (count > maxCount || DatabaseHelper.getInstance(database.context).aboveMemThreshold()) {
            Logger.debug("Tag.AppUpdater", "数据超过阈值，丢弃，count=" + count);
            // flush only posts an upload message. The dropped event itself is not kept or retried.
            config.flush();
            return;
        }

        EventStore store = database.helper;
        Objects.requireNonNull(store);
        try {
            store.database.beginTransaction();
            // insertStatement is one compiled statement shared through the store. Binding and
            // executing under its lock keeps another writer from rebinding it midway.
            synchronized (store.insertStatement) {
                SQLiteStatement statement = store.insertStatement;
                statement.clearBindings();
                // Bind indexes 1 to 3 must follow the placeholder order of insertStatement:
                // content, then type, then timestamp.
                statement.bindString(1, event.content);
                statement.bindString(2, event.type);
                statement.bindLong(3, event.timestamp);
                store.insertStatement.executeInsert();
            }
            store.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. An exception from the
            // insert rolls the row back and propagates out of run.
            store.database.endTransaction();
        }
    }
}
