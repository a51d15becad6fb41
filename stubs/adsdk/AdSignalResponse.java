// Stand-in for the Google Mobile Ads SDK's ad-signal response (obfuscated, no public name); only its
// status is kept.
package adsdk;

public class AdSignalResponse {
    public int status;
}
