// Stand-in for the sign-in service's auth result parcel (Play services base, internal). It reads
// and writes one SafeParcelable object and keeps none of its fields, so the parcel stays aligned.
package signinapi;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthResultParcel extends SkippedSafeParcelable {
    public static final Parcelable.Creator<AuthResultParcel> CREATOR = new Parcelable.Creator<AuthResultParcel>() {
        @Override
        public AuthResultParcel createFromParcel(Parcel in) {
            skip(in);
            return new AuthResultParcel();
        }

        @Override
        public AuthResultParcel[] newArray(int size) {
            return new AuthResultParcel[size];
        }
    };
}
