// Stand-in for the Google Mobile Ads SDK class of this name: a plain value made by its Builder.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    private NativeAdOptions(Builder builder) {
    }

    public static final class Builder {

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
