/*
 * Persists Token objects in the Token table and reads them back, following the same pattern as the
 * other DAO implementations here: a shared INSERT OR REPLACE statement, a shared DELETE statement
 * and a pooled SELECT query. Each write runs in its own transaction and commits only when its
 * statement did not throw.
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

import com.melravan.hyb.bean.Token;

import java.util.ArrayList;
import java.util.List;

public final class TokenDaoImpl implements TokenDao {

    public final RoomDatabase db;
    public final EntityInsertionAdapter<Token> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public TokenDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<Token>(database) {
            @Override
            public String createQuery() {
                // The table has two columns, the token's id and its text; a row that conflicts
                // with an existing one replaces it instead of being rejected.
                String query = "INSERT OR REPLACE INTO `Token` (`id`,`token`) VALUES (?,?)";
                return query;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Token value) {
                statement.bindLong(1, value.getId());
                // A null token string is stored as SQL NULL instead of being passed to bindString.
                if (value.getToken() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getToken());
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM Token";
                return query;
            }
        };
    }

    @Override
    public void insert(Token token) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Inserts one row inside its own transaction; setTransactionSuccessful() commits it only
            // if the insert did not throw.
            this.insertionAdapter.insert(token);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
    /**
     * The shared statement is acquired before the transaction and released in finally after the
     * transaction ends, so it is freed whether or not the delete succeeds.
     */
    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();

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
    public List<Token> getAll() {
        // The query has no WHERE clause and zero bind arguments, so every stored token is
        // returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Token", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int token = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            List<Token> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The token text is passed through the constructor and the id is set afterwards
                // from its own column.
                Token athena = new Token(cursor.getString(token));
                athena.setId(cursor.getLong(id));
                arrayList.add(athena);
            }
            // An empty table gives an empty list, never null; the cursor and the pooled query are
            // freed in finally either way.
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
