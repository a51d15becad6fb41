package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseBinderProxy;
import binder.ParcelUtils;

import common.Utils;

import com.google.android.gms.dynamic.IObjectWrapper;

// Each call writes its arguments and sends them under the loader's transaction code.
public final class DynamiteLoaderProxy extends BaseBinderProxy {
    /**
     * Sends code 7 with updateConfigIfRequired as an int, 1 for true and 0 for false, followed by
     * requestStartTime;
     * write order must match the remote reader.
     */
    public final IObjectWrapper loadVersionedModule(IObjectWrapper contextWrapper, String moduleId, boolean updateConfigIfRequired, long requestStartTime) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, contextWrapper);
        data.writeString(moduleId);
        data.writeInt(updateConfigIfRequired ? 1 : 0);
        data.writeLong(requestStartTime);
        // The reply is unwrapped into an IObjectWrapper; a RemoteException propagates to the
        // caller.
        return Utils.readObjectWrapper(transact(7, data));
    }

    public DynamiteLoaderProxy(IBinder binder) {
        // The descriptor names the remote interface, so it must match the loader's own descriptor
        // exactly.
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Code 4: context, module id, then version, in that order.
     */
    public final IObjectWrapper loadModule(IObjectWrapper contextWrapper, String moduleId, int version) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, contextWrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        return Utils.readObjectWrapper(transact(4, data));
    }

    /**
     * Code 8 adds the cursor wrapper after the version; the remote side reads fields in write
     * order.
     */
    public final IObjectWrapper loadModuleWithExtra(IObjectWrapper contextWrapper, String moduleId, int version, IObjectWrapper cursorWrapper) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, contextWrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        ParcelUtils.writeInterface(data, cursorWrapper);
        return Utils.readObjectWrapper(transact(8, data));
    }

    /**
     * Code 2 uses the same arguments as loadModule but a different transaction code.
     */
    public final IObjectWrapper createModule(IObjectWrapper contextWrapper, String moduleId, int version) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, contextWrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        return Utils.readObjectWrapper(transact(2, data));
    }
}
