// Stand-in for protobuf-lite's UnknownFieldSetLite as shaded (obfuscated) in the Google Mobile Ads
// SDK: fields kept as (tag, value) pairs in the order read.
package adsdk;

import java.util.ArrayList;
import java.util.List;

public final class UnknownFieldSetLite {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();
    private boolean mutable = true;

    // A new, empty set.
    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite();
    }

    // Stores value under tag.
    public void storeField(int tag, Object value) {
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
