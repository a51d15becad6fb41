// Stand-in for the sign-in service's consent result parcel (Play services base, internal). It reads
// and writes one SafeParcelable object and keeps none of its fields, so the parcel stays aligned.
package signinapi;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsentResultParcel extends SkippedSafeParcelable {
    public static final Parcelable.Creator<ConsentResultParcel> CREATOR = new Parcelable.Creator<ConsentResultParcel>() {
        @Override
        public ConsentResultParcel createFromParcel(Parcel in) {
            skip(in);
            return new ConsentResultParcel();
        }

        @Override
        public ConsentResultParcel[] newArray(int size) {
            return new ConsentResultParcel[size];
        }
    };
}
