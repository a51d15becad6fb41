// Stand-in for Play services base's internal ISignInCallbacks interface (a type only here).
package signinapi;

public interface SignInCallbacks {
}
