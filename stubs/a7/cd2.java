// Stand-in for protobuf-lite's Schema as shaded (obfuscated) in the Google Mobile Ads SDK.
package a7;

public interface cd2 {
    // A new, empty message.
    Object a();

    // Merges the fields in buf[pos, limit) into msg.
    void j(Object msg, byte[] buf, int pos, int limit, da2 r) throws vb2;

    // Makes msg immutable.
    void b(Object msg);
}
