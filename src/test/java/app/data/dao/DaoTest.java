/*
 * Checks the Room DAOs on a fresh in-memory AppDatabase per test. Main-thread queries are allowed,
 * so each DAO call runs directly and its result can be asserted at once. The tests show that
 * inserting a row with an existing key replaces it instead of adding one. They also show that the
 * token table keeps a single row, that ads are filtered by location without regard to their
 * deleted flag, and that deleteAll empties each table.
 */
package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.melravan.hyb.bean.AdActivity;
import com.melravan.hyb.bean.Token;
import com.melravan.hyb.bean.User;
import com.melravan.hyb.room.AppDatabase;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The DAOs against Room, through AppDatabase_Impl and the *DaoImpl classes.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    private AppDatabase db;

    @Before
    public void openDatabase() {
        // An in-memory database disappears when closed, so no rows carry over from one test to the
        // next.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    private static User user(long id, String name) {
        User user = new User(id);
        user.name = name;
        return user;
    }

    private static AdActivity ad(long id, int location, boolean deleted) {
        AdActivity ad = new AdActivity();
        ad.setId(id);
        ad.setLocation(location);
        ad.setDelete(deleted);
        return ad;
    }

    @Test
    public void userInsertReplacesTheRowWithTheSameIdAndDeleteAllEmptiesTheTable() {
        UserDao dao = db.getUserDao();
        dao.insert(user(7, "old"));
        // The second insert has the same id 7, so it replaces the first row. One row remains,
        // holding "new".
        dao.insert(user(7, "new"));
        List<User> users = dao.getAll();
        assertEquals(1, users.size());
        assertEquals(7, users.get(0).id);
        assertEquals("new", users.get(0).name);

        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void aNewTokenReplacesTheStoredOneAndDeleteAllRemovesIt() {
        TokenDao dao = db.getTokenDao();
        dao.insert(new Token("first"));
        // Two different token strings still leave one row, the later one, so the token table holds
        // at most one token.
        dao.insert(new Token("second"));
        List<Token> tokens = dao.getAll();
        assertEquals(1, tokens.size());
        assertEquals("second", tokens.get(0).getToken());

        dao.deleteAll();
        assertTrue(dao.getAll().isEmpty());
    }

    @Test
    public void adsAreReadByLocationReplacedByIdAndCleared() {
        ActivityDao dao = db.getAdActivityDao();
        // Locations are 1, 3 and 3. Location 3 returns 2 rows, including ad 2, which is marked
        // deleted, so getByLocation does not filter on that flag. Location 2 is empty.
        dao.insert(Arrays.asList(ad(1, 1, false), ad(2, 3, true), ad(3, 3, false)));
        assertEquals(2, dao.getByLocation(3).size());
        assertTrue(dao.getByLocation(2).isEmpty());

        // the same id again moves the ad, it does not add a row
        dao.insert(Arrays.asList(ad(2, 2, true)));
        // Ad 2 moved from location 3 to 2, so location 3 drops from 2 rows to 1.
        assertEquals(1, dao.getByLocation(3).size());
        List<AdActivity> popup = dao.getByLocation(2);
        assertEquals(1, popup.size());
        // The replacing row keeps its deleted flag, so the flag is stored as given.
        assertTrue(popup.get(0).isDelete());

        dao.deleteAll();
        assertTrue(dao.getByLocation(1).isEmpty());
    }
}
