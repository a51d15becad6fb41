// Stand-in for Play services base's internal parcel helper: reads a Parcelable written behind an
// int flag (0 = null, otherwise present).
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelReader {
    private ParcelReader() {
    }

    public static <T> T readOptional(Parcel p, Parcelable.Creator<T> c) {
        return p.readInt() == 0 ? null : c.createFromParcel(p);
    }
}
