/*
 * Checks favourite storage through the same Room database name the app uses, running under
 * Robolectric. The tests cover inserting, listing by type in insertion order, lookup and delete by
 * image or video id, and auto-assigned ids. They also check that reopening refuses a file whose
 * schema identity or table shape differs.
 */
package app.dao;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.Room;
import com.bradaren.gurunanakstatus.room.RoomFire;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J37: favourites in the Room database "videophotoroomDB", opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesStorageTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private RoomFire db;

    private MediaDao open() {
        // allowMainThreadQueries lets the DAO run synchronously in the test; each call builds a
        // new instance, which is closed before reopening.
        db = Room.databaseBuilder(ctx, RoomFire.class, "videophotoroomDB").allowMainThreadQueries().build();
        return db.getRoomModelDao();
    }

    @After
    public void close() {
        // Guarded because a test may fail before open() assigns db.
        if (db != null) {
            db.close();
        }
    }

    private static MediaItem image(String id) {
        // An id of 0 lets Room assign the next auto-increment id, as the second test shows with 1
        // then 2.
        return new MediaItem(0, null, null, id, "t" + id, "img");
    }

    private static MediaItem video(String id) {
        return new MediaItem(0, id, "video" + id, null, "t" + id, "video");
    }

    @Test
    public void storesListsFindsAndDeletesFavourites() {
        MediaDao dao = open();
        dao.insert(image("101"));
        dao.insert(video("201"));
        dao.insert(image("102"));

        List<MediaItem> images = dao.getByType("img");
        assertEquals(2, images.size());
        // Rows come back in insertion order: 101, then 102.
        assertEquals("101", images.get(0).imageId);
        assertEquals("102", images.get(1).imageId);
        assertEquals("video201", dao.getByType("video").get(0).video);
        assertTrue(dao.getByType("gif").isEmpty());

        assertTrue(dao.existsByImageId("102"));
        assertTrue(dao.existsByVideoId("201"));
        dao.deleteByImageId("101");
        dao.deleteByVideoId("201");
        assertFalse(dao.existsByImageId("101"));
        assertFalse(dao.existsByVideoId("201"));

        // clearAllTables empties every table, so the next listing is empty.
        db.clearAllTables();
        assertTrue(dao.getByType("img").isEmpty());
    }

    @Test
    public void idZeroTakesNextIdAbsentIsFalseNullKeyDeletesNothing() {
        MediaDao dao = open();
        dao.insert(image("101"));
        dao.insert(video("201"));
        assertEquals(1, dao.getByType("img").get(0).id);
        assertEquals(2, dao.getByType("video").get(0).id);
        // After two inserts, id 3 was never assigned, so it reports false.
        assertEquals(Boolean.FALSE, dao.existsById(3));
        assertEquals(Boolean.FALSE, dao.existsByImageId("999"));

        // the image row has no videoId and the video row no imageId: a null key must match neither
        dao.deleteByVideoId(null);
        dao.deleteByImageId(null);
        assertTrue(dao.existsById(1));
        assertTrue(dao.existsById(2));
    }

    @Test
    public void reopeningValidatesTheSchema() {
        open().insert(image("101"));
        db.close();
        // Reopening the same file with a matching schema keeps the row.
        assertEquals("101", open().getByType("img").get(0).imageId);
        db.close();

        // a file written under another schema identity is refused
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(
                ctx.getDatabasePath("videophotoroomDB").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Changing the stored identity hash makes Room's open-time check fail with
        // IllegalStateException on first use.
        raw.execSQL("UPDATE room_master_table SET identity_hash = 'other'");
        raw.close();
        assertThrows(IllegalStateException.class, () -> open().getByType("img"));
        db.close();

        // a table of another shape is refused
        ctx.deleteDatabase("videophotoroomDB");
        raw = SQLiteDatabase.openOrCreateDatabase(ctx.getDatabasePath("videophotoroomDB"), null);
        // A RoomModel table missing the other columns fails Room's table validation the same way.
        raw.execSQL("CREATE TABLE RoomModel (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, videoId TEXT)");
        raw.close();
        assertThrows(IllegalStateException.class, () -> open().getByType("img"));
    }
}
