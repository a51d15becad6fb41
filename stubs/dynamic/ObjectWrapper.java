// Stand-in for Play services basement's com.google.android.gms.dynamic.IObjectWrapper: an object
// passed across binder as its IBinder.
package dynamic;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
