/*
 * Stores AdActivity objects in the AdActivity table of a RoomDatabase and reads them back, mapping
 * each of the fourteen columns to and from a getter or setter. The constructor builds two reusable
 * statements against the same database: an insert that replaces conflicting rows and a delete that
 * clears the table. insert() and deleteAll() each run their statement inside their own
 * transaction, so a failure leaves the table as it was. getByLocation() runs a one-parameter query
 * and copies every matching cursor row into a new list. All three methods first let Room check
 * that no suspending transaction is in progress.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melravan.hyb.bean.AdActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The column list in the insert SQL and the column names read in getByLocation() must stay in step
 * with the AdActivity table, or inserts fail and reads throw.
 */
public final class ActivityDaoImpl implements ActivityDao {

    public final RoomDatabase db;
    /**
     * A shared insert statement that is reused across calls; bind() below fills it from one
     * AdActivity at a time.
     */
    public final EntityInsertionAdapter<AdActivity> insertionAdapter;
    /**
     * A shared DELETE statement; each use must acquire it and release it afterwards so that later
     * calls can reuse it.
     */
    public final SharedSQLiteStatement deleteAdapter;

    /**
     * Both statements are only prepared here; no SQL runs until insert() or deleteAll() is called.
     */
    public ActivityDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<AdActivity>(database) {
            @Override
            public String createQuery() {
                // The fourteen placeholders are bound by position in bind(); adding or reordering a
                // column means changing both the list and the bind indexes.
                return "INSERT OR REPLACE INTO `AdActivity` (`id`,`name`,`location`,`iconLink`,`h5Link`,`startTime`,`endTime`,`amount`,`total`,`createTime`,`updateTime`,`isDelete`,`priority`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Null text fields are bound as SQL NULL instead of being passed to bindString, so a
            // missing name or link is stored as NULL rather than throwing.
            @Override
            public void bind(SupportSQLiteStatement statement, AdActivity value) {
                statement.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                statement.bindLong(3, (long) value.getLocation());
                if (value.getIconLink() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getIconLink());
                }
                if (value.getH5Link() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getH5Link());
                }
                if (value.getStartTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getEndTime());
                }
                statement.bindLong(8, value.getAmount());
                statement.bindLong(9, value.getTotal());
                if (value.getCreateTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCreateTime());
                }
                if (value.getUpdateTime() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getUpdateTime());
                }
                // The boolean is stored as an integer, so true becomes 1 and false becomes 0;
                // getByLocation() turns it back into a boolean.
                long v = value.isDelete() ? 1 : 0;
                statement.bindLong(12, v);
                statement.bindLong(13, (long) value.getPriority());
                statement.bindLong(14, (long) value.getStatus());
            }
        };
        new AtomicBoolean(false);
        // The statement has no WHERE clause, so it removes every row in the table.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM AdActivity";
                return query;
            }
        };
    }

    /**
     * An empty list still opens and commits a transaction but writes no rows.
     */
    @Override
    public void insert(List<AdActivity> list) {
        // Lets Room reject this blocking call if it is made while a suspending transaction is in
        // progress, before any transaction is opened here.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Each row replaces any existing row it conflicts with, so writing an AdActivity that
            // is already stored overwrites it instead of failing.
            this.insertionAdapter.insert(list);
            // The transaction is marked successful only after every row is written; if any row
            // throws, endTransaction() ends it without commit and none of the list is kept.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * The shared statement is acquired before the transaction opens and released in finally after
     * the transaction ends, so it is returned even when the delete throws.
     */
    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.deleteAdapter.acquire();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            deleteAdapter.release(acquire);
        }
    }

    @Override
    public List<AdActivity> getByLocation(int i) {
        // The query object comes from a pool and must be released, which the finally block does;
        // the argument 1 is the number of bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AdActivity WHERE location =?", 1);
        // For example, getByLocation(3) binds 3 and returns only the rows whose location column
        // equals 3.
        query.bindLong(1, i);
        this.db.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory first; passing null means the
        // query has no cancellation signal.
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Column indexes are looked up once by name, so the loop does not depend on the
            // table's column order, and a missing column throws before any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int location = CursorUtil.getColumnIndexOrThrow(cursor, "location");
            int iconLink = CursorUtil.getColumnIndexOrThrow(cursor, "iconLink");
            int h5Link = CursorUtil.getColumnIndexOrThrow(cursor, "h5Link");
            int startTime = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTime = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int amount = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            int total = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            int createTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int isDelete = CursorUtil.getColumnIndexOrThrow(cursor, "isDelete");
            int priority = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // The list is sized to the row count; when no row matches, an empty list is returned,
            // never null.
            List<AdActivity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AdActivity athena = new AdActivity();
                athena.setId(cursor.getLong(id));
                // getString returns null for a NULL column, so null text written by bind() comes
                // back as null.
                athena.setName(cursor.getString(name));
                athena.setLocation(cursor.getInt(location));
                athena.setIconLink(cursor.getString(iconLink));
                athena.setH5Link(cursor.getString(h5Link));
                athena.setStartTime(cursor.getString(startTime));
                athena.setEndTime(cursor.getString(endTime));
                athena.setAmount(cursor.getLong(amount));
                athena.setTotal(cursor.getLong(total));
                athena.setCreateTime(cursor.getString(createTime));
                athena.setUpdateTime(cursor.getString(updateTime));
                // Any nonzero stored value reads as true, so a stored 1 gives true and a stored 0
                // gives false.
                boolean deleted = true;
                if (cursor.getInt(isDelete) == 0) {
                    deleted = false;
                }
                athena.setDelete(deleted);
                athena.setPriority(cursor.getInt(priority));
                athena.setStatus(cursor.getInt(status));
                arrayList.add(athena);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query is released even if mapping a row throws.
            cursor.close();
            query.release();
        }
    }
}
