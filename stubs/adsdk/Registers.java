// Stand-in for protobuf-lite's ArrayDecoders.Registers as shaded (obfuscated) in the Google Mobile
// Ads SDK: the decoders' out-values (int, long, object).
package adsdk;

public final class Registers {
    public int int1;
    public long long1;
    public Object object1;
}
