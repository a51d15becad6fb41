// Stand-in for the Google Mobile Ads SDK marker interface of this name.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
