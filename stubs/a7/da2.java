// Stand-in for protobuf-lite's ArrayDecoders.Registers as shaded (obfuscated) in the Google Mobile
// Ads SDK: the decoders' out-values (int, long, object).
package a7;

public final class da2 {
    public int a;
    public long b;
    public Object c;
}
