// Stand-in for the Google Mobile Ads SDK interface of this name (no members are used).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
