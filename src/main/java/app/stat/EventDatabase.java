/*
 * Reads and deletes rows of the events table held by EventStore, going through the helper's open
 * database directly. queryEvents returns the oldest rows first, mapped to UploadEvent objects.
 * deleteEvents removes rows by their _id. Together they let a caller fetch a batch, upload it, and
 * then delete exactly that batch.
 */
package app.stat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.update.upload.event.UploadEvent;
import app.update.upload.store.EventStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EventDatabase {
    public EventStore helper;
    public Context context;

    public EventDatabase(Context context) {
        this.context = context;
        this.helper = new EventStore(context);
    }

    /**
     * Returns at most limit rows, ordered by create_time ascending. A null cursor gives an empty
     * list. The cursor is closed in finally even if reading a column throws.
     */
    public List<UploadEvent> queryEvents(int limit) {
        EventStore helper = this.helper;
        Objects.requireNonNull(helper);
        String sql = "select * from events order by create_time asc limit " + limit;
        Cursor cursor = helper.database.rawQuery(sql, null);
        ArrayList<UploadEvent> events;
        if (cursor == null) {
            events = new ArrayList<>();
        } else {
            events = new ArrayList<>(cursor.getCount());
            try {
                while (cursor.moveToNext()) {
                    // Column indexes are looked up on every row. Each name must exist in the
                    // table, because a missing column yields -1 and the getter then fails.
                    long id = cursor.getLong(cursor.getColumnIndex("_id"));
                    String event = cursor.getString(cursor.getColumnIndex("event"));
                    String eventType = cursor.getString(cursor.getColumnIndex("event_type"));
                    long createTime = cursor.getLong(cursor.getColumnIndex("create_time"));
                    // The constructor takes id, event_type, event, create_time, which is not the
                    // order the columns are read above.
                    events.add(new UploadEvent(id, eventType, event, createTime));
                }
            } finally {
                cursor.close();
            }
        }
        return events;
    }

    /**
     * Removes every row whose _id matches one of the events, and an empty list does nothing. Each
     * id is bound as a string to its own placeholder. For example, ids 7, 8 and 9 give "_id in
     * (?,?,?)" with args {"7","8","9"}.
     */
    public void deleteEvents(List<UploadEvent> events) {
        EventStore helper = this.helper;
        Objects.requireNonNull(helper);
        if (events.size() != 0) {
            String[] ids = new String[events.size()];
            for (int i = 0; i < events.size(); i++) {
                ids[i] = "" + events.get(i).id;
            }
            SQLiteDatabase database = helper.database;
            StringBuilder where = new StringBuilder("_id in (");
            int size = events.size();
            int i = 1;
            if (size < 1) {
                throw new RuntimeException("No placeholders");
            }
            // one "?" per id, separated by commas
            StringBuilder placeholders = new StringBuilder(size * 2 - 1);
            // The capacity size*2-1 fits exactly. For 3 ids, "?" plus two ",?" makes 5 characters.
            placeholders.append("?");
            for (; i < size; i++) {
                placeholders.append(",?");
            }
            database.delete("events", where.append(placeholders.toString()).append(")").toString(), ids);
        }
    }
}
