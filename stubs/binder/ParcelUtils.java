// Stand-in for Play services basement's internal parcel helper: writes an interface as its binder.
package binder;

import android.os.IInterface;
import android.os.Parcel;

public class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeInterface(Parcel p, IInterface i) {
        p.writeStrongBinder(i == null ? null : i.asBinder());
    }
}
