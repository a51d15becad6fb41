// Stand-in for the Google Mobile Ads SDK class of this name (a type only; the stand-in never fails).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
}
