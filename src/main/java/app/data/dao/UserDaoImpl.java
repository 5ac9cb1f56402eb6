/*
 * Persists User objects in the User table and reads them back, accessing the entity's fields
 * directly rather than through getters. The constructor prepares a shared INSERT OR REPLACE
 * statement and a shared DELETE statement. insert() and deleteAll() each run one of these
 * statements inside their own transaction. getAll() maps every row of a pooled SELECT query into a
 * new list. The field id is written to and read from the column uid; this is the only place where
 * a field name and its column name differ.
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

import com.melravan.hyb.bean.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each method first lets Room check that no suspending transaction is in progress, then works with
 * the database synchronously on the calling thread.
 */
public final class UserDaoImpl implements UserDao {

    public final RoomDatabase db;
    /**
     * A shared insert statement that is reused across calls; bind() below fills it from one User
     * at a time.
     */
    public final EntityInsertionAdapter<User> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    /**
     * Both statements are only prepared here; no SQL runs until a method is called.
     */
    public UserDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<User>(database) {
            @Override
            public String createQuery() {
                // The order of the fourteen columns must match the bind indexes in bind(); balance is
                // stored as text, not as a number.
                String query = "INSERT OR REPLACE INTO `User` (`uid`,`name`,`avatar`,`telephone`,`gender`,`identity`,`city`,`cityCode`,`openId`,`balance`,`createTime`,`updateTime`,`merit`,`questions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                return query;
            }

            // Null text fields are bound as SQL NULL; gender, identity, merit and questions are
            // cast to long and always bound as numbers.
            @Override
            public void bind(SupportSQLiteStatement statement, User value) {
                // The field id fills the uid column, which is the first placeholder.
                statement.bindLong(1, value.id);
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                if (value.avatar == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.avatar);
                }
                if (value.telephone == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.telephone);
                }
                statement.bindLong(5, (long) value.gender);
                statement.bindLong(6, (long) value.identity);
                if (value.city == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.city);
                }
                if (value.cityCode == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.cityCode);
                }
                if (value.openId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.openId);
                }
                if (value.balance == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.balance);
                }
                if (value.createTime == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.createTime);
                }
                if (value.updateTime == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.updateTime);
                }
                statement.bindLong(13, (long) value.merit);
                statement.bindLong(14, (long) value.questions);
            }
        };
        new AtomicBoolean(false);
        // The statement has no WHERE clause, so it removes every User row.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM User";
                return query;
            }
        };
    }

    /**
     * The new row replaces any existing row it conflicts with, and it is committed only if the
     * insert does not throw.
     */
    @Override
    public void insert(User value) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(value);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
    /**
     * The shared statement is acquired before the transaction opens and released in finally after
     * it ends, so it is returned even if the delete fails.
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
    public List<User> getAll() {
        // The query has zero bind arguments; the pooled query object is released in the finally
        // block below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM User", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // The id field is filled from the uid column; any missing column name throws before a
            // single row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int avatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int telephone = CursorUtil.getColumnIndexOrThrow(cursor, "telephone");
            int gender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int identity = CursorUtil.getColumnIndexOrThrow(cursor, "identity");
            int city = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            int cityCode = CursorUtil.getColumnIndexOrThrow(cursor, "cityCode");
            int openId = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            int balance = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
            int createTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTime = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int merit = CursorUtil.getColumnIndexOrThrow(cursor, "merit");
            int questions = CursorUtil.getColumnIndexOrThrow(cursor, "questions");
            // The list is sized to the row count, so an empty table gives an empty list, never
            // null.
            List<User> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                User athena = new User();
                athena.id = cursor.getLong(id);
                athena.name = cursor.getString(name);
                athena.avatar = cursor.getString(avatar);
                athena.telephone = cursor.getString(telephone);
                athena.gender = cursor.getInt(gender);
                athena.identity = cursor.getInt(identity);
                athena.city = cursor.getString(city);
                athena.cityCode = cursor.getString(cityCode);
                athena.openId = cursor.getString(openId);
                // balance comes back as text, matching the way bind() writes it.
                athena.balance = cursor.getString(balance);
                athena.createTime = cursor.getString(createTime);
                athena.updateTime = cursor.getString(updateTime);
                athena.merit = cursor.getInt(merit);
                athena.questions = cursor.getInt(questions);
                arrayList.add(athena);
            }
            return arrayList;
        } finally {
            // The cursor and the pooled query are freed even when reading a row throws.
            cursor.close();
            query.release();
        }
    }
}
