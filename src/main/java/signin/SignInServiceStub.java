/*
 * Receives binder calls for a sign-in callback interface and decodes each call's parcel by
 * transaction code. The constructor attaches this object under a descriptor, and onTransact checks
 * that descriptor on each ordinary call. Only code 8 acts on its data, posting the response to the
 * client's handler; codes 3, 4, 6, 7 and 9 only read their values.
 */
package signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;

import signinapi.AuthResultParcel;
import signinapi.ConsentResultParcel;
import signinapi.SignInCallbacks;
import signinapi.SignInResponse;

import signinclient.SignInClientCallbacks;
import signinclient.SignInResponseRunnable;

public class SignInServiceStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    public SignInServiceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above the last call transaction are handled by the base Binder first.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            // An unhandled high code falls through to the switch, which has no case that large, so
            // the default returns false.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // This cast runs before the switch for every code. The object must therefore be a
        // SignInCallbacks, and for code 8 a SignInClientCallbacks, or a ClassCastException is
        // thrown.
        SignInCallbacks callbacks = (SignInCallbacks) this;
        switch (code) {
            case 3: {
                ConnectionResult connectionResult = ParcelReader.readOptional(data, ConnectionResult.CREATOR);
                AuthResultParcel authResult = ParcelReader.readOptional(data, AuthResultParcel.CREATOR);
                break;
            }
            case 4:
            case 6: {
                Status status = ParcelReader.readOptional(data, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = ParcelReader.readOptional(data, Status.CREATOR);
                GoogleSignInAccount account = ParcelReader.readOptional(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8: {
                SignInResponse response = ParcelReader.readOptional(data, SignInResponse.CREATOR);
                SignInClientCallbacks clientCallbacks = (SignInClientCallbacks) callbacks;
                // Handling of the response moves to the handler's thread instead of the binder
                // thread that delivers this call.
                clientCallbacks.handler.post(new SignInResponseRunnable(clientCallbacks, response));
                break;
            }
            case 9: {
                ConsentResultParcel consentResult = ParcelReader.readOptional(data, ConsentResultParcel.CREATOR);
                break;
            }
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
