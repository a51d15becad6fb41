// Stand-in for the sign-in service's response parcel (Play services base, internal). It reads
// and writes one SafeParcelable object and keeps none of its fields, so the parcel stays aligned.
package signinapi;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInResponse extends SkippedSafeParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new Parcelable.Creator<SignInResponse>() {
        @Override
        public SignInResponse createFromParcel(Parcel in) {
            skip(in);
            return new SignInResponse();
        }

        @Override
        public SignInResponse[] newArray(int size) {
            return new SignInResponse[size];
        }
    };
}
