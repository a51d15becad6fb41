package common;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class Utils {
    /**
     * Appends every part to sb in order.
     */
    public static void appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
    }

    /**
     * Reads the reply's binder and recycles the reply; null when the remote sent none.
     */
    public static IObjectWrapper readObjectWrapper(Parcel reply) {
        final IBinder binder = reply.readStrongBinder();
        // The reply is recycled before the null check, so callers must not read it again.
        reply.recycle();
        if (binder == null) {
            return null;
        }
        // The wrapper only exposes the binder and adds no other behaviour.
        return new IObjectWrapper() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
