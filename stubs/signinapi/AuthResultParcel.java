// Stand-in for the sign-in service's auth result parcel (Play services base, internal). It reads
// and writes one SafeParcelable object and keeps none of its fields, so the parcel stays aligned.
package signinapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AuthResultParcel implements Parcelable {
    public static final Parcelable.Creator<AuthResultParcel> CREATOR = new Parcelable.Creator<AuthResultParcel>() {
        @Override
        public AuthResultParcel createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            while (in.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(in, SafeParcelReader.readHeader(in));
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new AuthResultParcel();
        }

        @Override
        public AuthResultParcel[] newArray(int size) {
            return new AuthResultParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
