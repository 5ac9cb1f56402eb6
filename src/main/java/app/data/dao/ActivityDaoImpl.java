package app.data.dao;

import android.database.Cursor;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.melravan.hyb.bean.AdActivity;

import f.u.h_2;
import f.u.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each insert, delete and query runs against the one database passed in at construction.
 */
public final class ActivityDaoImpl implements ActivityDao {

    public final f.u.f_2 db;
    public final f.u.b<AdActivity> insertionAdapter;
    public final j_2 deleteAdapter;

    public ActivityDaoImpl(f.u.f_2 database) {
        this.db = database;
        this.insertionAdapter = new f.u.b<AdActivity>(database) {
            @Override
            public String c() {
                // The fourteen placeholders are bound by position in e(); adding or reordering a
                // column means changing both the list and the bind indexes.
                return "INSERT OR REPLACE INTO `AdActivity` (`id`,`name`,`location`,`iconLink`,`h5Link`,`startTime`,`endTime`,`amount`,`total`,`createTime`,`updateTime`,`isDelete`,`priority`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f.w.a.f.f_2 statement, AdActivity value) {
                // Index 1 is the id, so INSERT OR REPLACE overwrites an existing row with the same
                // id instead of failing.
                statement.a.bindLong(1, value.getId());
                if (value.getName() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value.getName());
                }
                statement.a.bindLong(3, (long) value.getLocation());
                if (value.getIconLink() == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, value.getIconLink());
                }
                if (value.getH5Link() == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, value.getH5Link());
                }
                if (value.getStartTime() == null) {
                    statement.a.bindNull(6);
                } else {
                    statement.a.bindString(6, value.getStartTime());
                }
                if (value.getEndTime() == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, value.getEndTime());
                }
                statement.a.bindLong(8, value.getAmount());
                statement.a.bindLong(9, (long) value.getTotal());
                if (value.getCreateTime() == null) {
                    statement.a.bindNull(10);
                } else {
                    statement.a.bindString(10, value.getCreateTime());
                }
                if (value.getUpdateTime() == null) {
                    statement.a.bindNull(11);
                } else {
                    statement.a.bindString(11, value.getUpdateTime());
                }
                // SQLite has no boolean type, so isDelete is stored as 1 for true and 0 for false,
                // and read back the same way.
                long v = value.isDelete() ? 1 : 0;
                statement.a.bindLong(12, v);
                statement.a.bindLong(13, (long) value.getPriority());
                statement.a.bindLong(14, (long) value.getStatus());
            }
        };
        // This flag is created and then dropped; nothing reads it.
        new AtomicBoolean(false);
        this.deleteAdapter = new j_2(database) {
            @Override
            public String c() {
                String query = "DELETE FROM AdActivity";
                return query;
            }
        };
    }

    @Override
    public void insert(List<AdActivity> list) {
        // Checks happen before the transaction is opened, so a call that fails them never starts
        // one.
        this.db.b();
        this.db.c();
        try {
            f.u.b<AdActivity> adapter = this.insertionAdapter;
            f.w.a.f.f_2 acquire = adapter.a();
            try {
                // One prepared statement is rebound and executed for each element; an empty list
                // commits a transaction with no rows.
                for (AdActivity adActivity : list) {
                    adapter.e(acquire, adActivity);
                    acquire.b.executeInsert();
                }
            } finally {
                // The statement is released even when a bind or execute throws, so the next call
                // can acquire it again.
                adapter.d(acquire);
            }
            // The transaction is marked successful only after every row is written; if any row
            // throws, f() ends it without commit and none of the list is kept.
            this.db.j();
        } finally {
            this.db.f();
        }
    }

    @Override
    public void deleteAll() {
        db.b();
        // The statement is acquired before the transaction opens and released only after it ends,
        // so it stays held for the whole delete.
        f.w.a.f.f_2 acquire = this.deleteAdapter.a();
        this.db.c();
        try {
            acquire.c();
            this.db.j();
        } finally {
            this.db.f();
            deleteAdapter.d(acquire);
        }
    }

    @Override
    public List<AdActivity> getByLocation(int i) {
        // The second argument is the number of bind arguments and must match the single
        // placeholder.
        h_2 query = h_2.e("SELECT * FROM AdActivity WHERE location =?", 1);
        query.f(1, i);
        this.db.b();
        // The column indexes below are looked up by name, so the order of columns returned by
        // SELECT * does not matter.
        Cursor cursor = f.u.l.b.a(this.db, query, false, null);
        try {
            int id = AppCompatDelegateImpl.d.D(cursor, "id");
            int name = AppCompatDelegateImpl.d.D(cursor, "name");
            int location = AppCompatDelegateImpl.d.D(cursor, "location");
            int iconLink = AppCompatDelegateImpl.d.D(cursor, "iconLink");
            int h5Link = AppCompatDelegateImpl.d.D(cursor, "h5Link");
            int startTime = AppCompatDelegateImpl.d.D(cursor, "startTime");
            int endTime = AppCompatDelegateImpl.d.D(cursor, "endTime");
            int amount = AppCompatDelegateImpl.d.D(cursor, "amount");
            int total = AppCompatDelegateImpl.d.D(cursor, "total");
            int createTime = AppCompatDelegateImpl.d.D(cursor, "createTime");
            int updateTime = AppCompatDelegateImpl.d.D(cursor, "updateTime");
            int isDelete = AppCompatDelegateImpl.d.D(cursor, "isDelete");
            int priority = AppCompatDelegateImpl.d.D(cursor, "priority");
            int status = AppCompatDelegateImpl.d.D(cursor, "status");
            // The cursor count sizes the list up front; a location with no rows gives an empty
            // list, never null.
            List<AdActivity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AdActivity athena = new AdActivity();
                athena.setId(cursor.getLong(id));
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
                // Any nonzero value in isDelete reads as deleted; only 0 reads as not deleted.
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
            cursor.close();
            // The query object is released after the cursor closes, on both normal and exceptional
            // exit.
            query.g();
        }
    }
}
