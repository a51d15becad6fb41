/*
 * Client side of a binder interface: each method packs a context wrapper, module id, version and
 * cursor wrapper into a parcel, sends it under a fixed transaction code to the binder given at
 * construction, and unwraps the reply as an IObjectWrapper.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseBinderProxy;
import binder.ParcelUtils;

import common.Utils;

import com.google.android.gms.dynamic.IObjectWrapper;

// Each call writes its arguments and sends them under the loader's transaction code.
public final class DynamiteLoaderV2Proxy extends BaseBinderProxy {
    /**
     * The descriptor string names the remote interface for BaseBinderProxy.
     */
    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    /**
     * Code 3: context, module id, version, cursor wrapper, in that order.
     */
    public final IObjectWrapper loadModuleV2(IObjectWrapper contextWrapper, String moduleId, int version, IObjectWrapper cursorWrapper) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, contextWrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        ParcelUtils.writeInterface(data, cursorWrapper);
        return Utils.readObjectWrapper(transact(3, data));
    }

    /**
     * Uses the same write order as loadModuleV2 but is sent under code 2; a RemoteException from
     * the transaction reaches the caller.
     */
    public final IObjectWrapper createModuleV2(IObjectWrapper contextWrapper, String moduleId, int version, IObjectWrapper cursorWrapper) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, contextWrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        ParcelUtils.writeInterface(data, cursorWrapper);
        return Utils.readObjectWrapper(transact(2, data));
    }
}
