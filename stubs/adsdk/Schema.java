// Stand-in for protobuf-lite's Schema as shaded (obfuscated) in the Google Mobile Ads SDK.
package adsdk;

public interface Schema {
    // A new, empty message.
    Object newInstance();

    // Merges the fields in buf[pos, limit) into msg.
    void mergeFrom(Object msg, byte[] buf, int pos, int limit, Registers registers) throws InvalidProtocolBufferException;

    // Makes msg immutable.
    void makeImmutable(Object msg);
}
