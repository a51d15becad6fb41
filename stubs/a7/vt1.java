// Stand-in for the Google Mobile Ads SDK's ad-signal client state (obfuscated, no public name).
package a7;

public class vt1 {
    public static int e;
}
