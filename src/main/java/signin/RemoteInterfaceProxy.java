/*
 * Wraps a remote binder together with its interface descriptor. asBinder hands back the wrapped
 * binder unchanged, so callers reach the remote object directly.
 */
package signin;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteInterfaceProxy implements IInterface {
    public final IBinder remote;

    public RemoteInterfaceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final String descriptor;
}
