// Stand-in for protobuf-lite's UnknownFieldSetLite as shaded (obfuscated) in the Google Mobile Ads
// SDK: fields kept as (tag, value) pairs in the order read.
package a7;

import java.util.ArrayList;
import java.util.List;

public final class pd2 {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();
    private boolean mutable = true;

    // A new, empty set.
    public static pd2 b() {
        return new pd2();
    }

    // Stores value under tag.
    public void c(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }

    public void makeImmutable() {
        mutable = false;
    }
}
