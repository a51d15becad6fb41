package callbacks;

import android.net.Uri;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

import java.util.Map;

// Shared implementation of several factories; "kind" selects the behaviour.
public final class BundleFactory implements androidx.arch.core.util.Function,
        ExtractorsFactory {
    public final int kind;

    public static final BundleFactory DEFAULT_BUNDLE_FACTORY = new BundleFactory(3);

    public static final BundleFactory SEGMENT_BUNDLE_FACTORY = new BundleFactory(4);


    public BundleFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Always returns a fresh array holding a single Mp4Extractor.
     */
    public Extractor[] createExtractors() {
        return new Extractor[]{new Mp4Extractor(0)};
    }

    @Override
    public Object apply(Object argument) {
        // Kind 0 reads attached dbs; every other kind treats the argument as the cause of a lock
        // timeout and throws.
        switch (kind) {
            case 0:
                return ((SupportSQLiteDatabase) argument).getAttachedDbs();

            default:
                Throwable cause = (Throwable) argument;
                throw new IllegalStateException("Timed out while trying to acquire the lock.", cause);
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }
}
