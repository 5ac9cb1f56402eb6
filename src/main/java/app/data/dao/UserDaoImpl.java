package app.data.dao;

import android.database.Cursor;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.melravan.hyb.bean.User;

import f.u.h_2;
import f.u.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The id field maps to the uid column, both when writing and when reading.
 */
public final class UserDaoImpl implements UserDao {

    public final f.u.f_2 db;
    public final f.u.b<User> insertionAdapter;
    public final j_2 deleteAdapter;

    public UserDaoImpl(f.u.f_2 database) {
        this.db = database;
        this.insertionAdapter = new f.u.b<User>(database) {
            @Override
            public String c() {
                // The order of the fourteen columns must match the bind indexes in e(); balance is
                // stored as text, not as a number.
                String query = "INSERT OR REPLACE INTO `User` (`uid`,`name`,`avatar`,`telephone`,`gender`,`identity`,`city`,`cityCode`,`openId`,`balance`,`createTime`,`updateTime`,`merit`,`questions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                return query;
            }

            @Override
            public void e(f.w.a.f.f_2 statement, User value) {
                statement.a.bindLong(1, value.id);
                if (value.name == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value.name);
                }
                if (value.avatar == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, value.avatar);
                }
                if (value.telephone == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindString(4, value.telephone);
                }
                // gender and identity are ints widened to long for binding; reading them back with
                // getInt keeps the same value.
                statement.a.bindLong(5, (long) value.gender);
                statement.a.bindLong(6, (long) value.identity);
                if (value.city == null) {
                    statement.a.bindNull(7);
                } else {
                    statement.a.bindString(7, value.city);
                }
                if (value.cityCode == null) {
                    statement.a.bindNull(8);
                } else {
                    statement.a.bindString(8, value.cityCode);
                }
                if (value.openId == null) {
                    statement.a.bindNull(9);
                } else {
                    statement.a.bindString(9, value.openId);
                }
                // balance is a string field, so a null balance is stored as SQL NULL, not as 0.
                if (value.balance == null) {
                    statement.a.bindNull(10);
                } else {
                    statement.a.bindString(10, value.balance);
                }
                if (value.createTime == null) {
                    statement.a.bindNull(11);
                } else {
                    statement.a.bindString(11, value.createTime);
                }
                if (value.updateTime == null) {
                    statement.a.bindNull(12);
                } else {
                    statement.a.bindString(12, value.updateTime);
                }
                statement.a.bindLong(13, (long) value.merit);
                statement.a.bindLong(14, (long) value.questions);
            }
        };
        // This flag is created and then dropped; nothing reads it.
        new AtomicBoolean(false);
        this.deleteAdapter = new j_2(database) {
            @Override
            public String c() {
                String query = "DELETE FROM User";
                return query;
            }
        };
    }

    @Override
    public void insert(User value) {
        this.db.b();
        this.db.c();
        try {
            // One user per call, committed in its own transaction; replacing an existing uid keeps
            // the row count the same.
            this.insertionAdapter.f(value);
            this.db.j();
        } finally {
            this.db.f();
        }
    }
    @Override
    public void deleteAll() {
        db.b();
        f.w.a.f.f_2 acquire = this.deleteAdapter.a();
        this.db.c();
        try {
            // Removes every user row inside one transaction, which is committed only if the delete
            // completes.
            acquire.c();
            this.db.j();
        } finally {
            this.db.f();
            deleteAdapter.d(acquire);
        }
    }
    @Override
    public List<User> getAll() {
        h_2 query = h_2.e("SELECT * FROM User", 0);
        this.db.b();
        Cursor cursor = f.u.l.b.a(this.db, query, false, null);
        try {
            // The key column is named uid in the table but id on the object.
            int id = AppCompatDelegateImpl.d.D(cursor, "uid");
            int name = AppCompatDelegateImpl.d.D(cursor, "name");
            int avatar = AppCompatDelegateImpl.d.D(cursor, "avatar");
            int telephone = AppCompatDelegateImpl.d.D(cursor, "telephone");
            int gender = AppCompatDelegateImpl.d.D(cursor, "gender");
            int identity = AppCompatDelegateImpl.d.D(cursor, "identity");
            int city = AppCompatDelegateImpl.d.D(cursor, "city");
            int cityCode = AppCompatDelegateImpl.d.D(cursor, "cityCode");
            int openId = AppCompatDelegateImpl.d.D(cursor, "openId");
            int balance = AppCompatDelegateImpl.d.D(cursor, "balance");
            int createTime = AppCompatDelegateImpl.d.D(cursor, "createTime");
            int updateTime = AppCompatDelegateImpl.d.D(cursor, "updateTime");
            int merit = AppCompatDelegateImpl.d.D(cursor, "merit");
            int questions = AppCompatDelegateImpl.d.D(cursor, "questions");
            // With no rows, the result is an empty list.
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
                athena.balance = cursor.getString(balance);
                athena.createTime = cursor.getString(createTime);
                athena.updateTime = cursor.getString(updateTime);
                athena.merit = cursor.getInt(merit);
                athena.questions = cursor.getInt(questions);
                arrayList.add(athena);
            }
            return arrayList;
        } finally {
            cursor.close();
            // Releases the query after the cursor is closed, in both success and failure.
            query.g();
        }
    }
}
