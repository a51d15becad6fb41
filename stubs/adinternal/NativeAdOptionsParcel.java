// Stand-in for the Google Mobile Ads SDK's internal native-ad options parcel (no public name).
package adinternal;

public class NativeAdOptionsParcel {
}
