/*
 * Checks two roles of BundleFactory under Robolectric. As an extractor factory it gives one new
 * Mp4Extractor per call, and that extractor recognises an MP4 file. As a function it either lists
 * the databases attached to a SQLite connection or turns a throwable into a lock-timeout error.
 * The database case uses a real framework SQLite helper with an empty callback, so only the main
 * schema and one attached in-memory schema exist.
 */
package callbacks;

import static org.junit.Assert.*;

import android.net.Uri;
import android.util.Pair;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BundleFactoryTest {

    @Test
    public void createsFreshMp4ExtractorThatSniffsMp4() throws Exception {
        Extractor[] first = BundleFactory.DEFAULT_BUNDLE_FACTORY.createExtractors();
        // The overload taking a URI and response headers must also give exactly one extractor, and
        // a different instance from the no-argument call.
        Extractor[] second = BundleFactory.DEFAULT_BUNDLE_FACTORY.createExtractors(Uri.parse("http://x/v.mp4"), Collections.emptyMap());
        assertEquals(1, first.length);
        assertEquals(1, second.length);
        assertTrue(first[0] instanceof Mp4Extractor);
        assertNotSame(first[0], second[0]);
        // The path is relative to the directory the tests run in.
        byte[] mp4 = Files.readAllBytes(Paths.get("stubs/content/video/tiny.mp4"));
        // The stream's read method serves as the data source, from position 0 with the file's full
        // length as the input length.
        assertTrue(second[0].sniff(new DefaultExtractorInput(new ByteArrayInputStream(mp4)::read, 0, mp4.length)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void applyReadsAttachedDatabasesOrThrowsLockTimeout() {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        // Opening the writable database runs the empty version-1 callback, so the connection
        // starts with only the main schema.
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("ATTACH DATABASE ':memory:' AS extra");
        // apply returns an untyped object, cast here to name/file pairs; main comes first, then
        // the schema attached above.
        List<Pair<String, String>> dbs = (List<Pair<String, String>>) new BundleFactory(0).apply(db);
        assertEquals(2, dbs.size());
        assertEquals("main", dbs.get(0).first);
        assertEquals("extra", dbs.get(1).first);
        helper.close();

        RuntimeException cause = new RuntimeException("busy");
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> BundleFactory.SEGMENT_BUNDLE_FACTORY.apply(cause));
        assertEquals("Timed out while trying to acquire the lock.", e.getMessage());
        assertSame(cause, e.getCause());
    }
}
