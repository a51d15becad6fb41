// Stand-in for the sign-in service's consent result parcel (Play services base, internal). It reads
// and writes one SafeParcelable object and keeps none of its fields, so the parcel stays aligned.
package signinapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ConsentResultParcel implements Parcelable {
    public static final Parcelable.Creator<ConsentResultParcel> CREATOR = new Parcelable.Creator<ConsentResultParcel>() {
        @Override
        public ConsentResultParcel createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            while (in.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(in, SafeParcelReader.readHeader(in));
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new ConsentResultParcel();
        }

        @Override
        public ConsentResultParcel[] newArray(int size) {
            return new ConsentResultParcel[size];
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
