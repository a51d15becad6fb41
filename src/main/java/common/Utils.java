package common;

import android.os.IBinder;
import android.os.Parcel;

import dynamic.ObjectWrapper;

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
    public static ObjectWrapper readObjectWrapper(Parcel reply) {
        final IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        return new ObjectWrapper() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
