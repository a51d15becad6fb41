// Stand-in for the Google Mobile Ads SDK's ad-signal response (obfuscated, no public name); only its
// status is kept.
package a7;

public class ev1 {
    public int j;
}
