// Stand-in for Play services base's internal sign-in client callbacks: the sign-in callbacks binder
// stub with the handler on which the client's work runs.
package signinclient;

import android.os.Handler;

import signin.SignInServiceStub;
import signinapi.SignInCallbacks;

public class SignInClientCallbacks extends SignInServiceStub implements SignInCallbacks {
    public final Handler handler;

    public SignInClientCallbacks(Handler handler) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
        this.handler = handler;
    }
}
