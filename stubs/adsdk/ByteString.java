// Stand-in for protobuf-lite's ByteString as shaded (obfuscated) in the Google Mobile Ads SDK: an
// immutable copy of some bytes.
package adsdk;

import java.util.Arrays;

public final class ByteString {
    // The empty ByteString.
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    // A copy of buf[offset, offset + size).
    public static ByteString copyFrom(byte[] buf, int offset, int size) {
        // Protobuf throws IndexOutOfBoundsException past the end. This copy pads with zeros.
        return new ByteString(Arrays.copyOfRange(buf, offset, offset + size));
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
