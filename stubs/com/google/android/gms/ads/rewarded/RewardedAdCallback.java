// Stand-in for the Google Mobile Ads SDK class of this name (a type only).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
}
