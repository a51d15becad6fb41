// Stand-in for the Google Mobile Ads SDK's ad-signal client state (obfuscated, no public name).
package adsdk;

public class AdSignalClientState {
    public static int state;
}
