package app.data.dao;

import android.database.Cursor;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.melravan.hyb.bean.Token;

import f.u.h_2;
import f.u.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the same pattern as the other DAOs: a single-row insert or replace, delete everything,
 * and read everything.
 */
public final class TokenDaoImpl implements TokenDao {

    public final f.u.f_2 db;
    public final f.u.b<Token> insertionAdapter;
    public final j_2 deleteAdapter;

    public TokenDaoImpl(f.u.f_2 database) {
        this.db = database;
        this.insertionAdapter = new f.u.b<Token>(database) {
            @Override
            public String c() {
                String query = "INSERT OR REPLACE INTO `Token` (`id`,`token`) VALUES (?,?)";
                return query;
            }

            @Override
            public void e(f.w.a.f.f_2 statement, Token value) {
                // The id is bound first, so a token that reuses an existing id replaces that row.
                statement.a.bindLong(1, value.getId());
                if (value.getToken() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, value.getToken());
                }
            }
        };
        this.deleteAdapter = new j_2(database) {
            @Override
            public String c() {
                String query = "DELETE FROM Token";
                return query;
            }
        };
    }

    @Override
    public void insert(Token token) {
        this.db.b();
        this.db.c();
        try {
            // Inserts one row inside its own transaction; j() commits it only if the insert did
            // not throw.
            this.insertionAdapter.f(token);
            this.db.j();
        } finally {
            this.db.f();
        }
    }
    @Override
    public void deleteAll() {
        this.db.b();

        // The delete statement is held until the transaction ends, then returned in finally.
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
    public List<Token> getAll() {
        h_2 query = h_2.e("SELECT * FROM Token", 0);
        this.db.b();
        Cursor cursor = f.u.l.b.a(this.db, query, false, null);
        try {
            int id = AppCompatDelegateImpl.d.D(cursor, "id");
            int token = AppCompatDelegateImpl.d.D(cursor, "token");
            List<Token> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The token string is passed to the constructor and the id is set afterwards; a
                // NULL column becomes a null token.
                Token athena = new Token(cursor.getString(token));
                athena.setId(cursor.getLong(id));
                arrayList.add(athena);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.g();
        }
    }
}
