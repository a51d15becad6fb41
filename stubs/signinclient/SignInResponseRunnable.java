// Stand-in for Play services base's internal task that hands a sign-in response to the client.
// Upstream it resolves the account; no client acts on it here, so run() does nothing.
package signinclient;

import signinapi.SignInResponse;

public class SignInResponseRunnable implements Runnable {
    public final SignInClientCallbacks callbacks;
    public final SignInResponse response;

    public SignInResponseRunnable(SignInClientCallbacks callbacks, SignInResponse response) {
        this.callbacks = callbacks;
        this.response = response;
    }

    @Override
    public void run() {
    }
}
