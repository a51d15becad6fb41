// Stand-in for protobuf-lite's ByteString as shaded (obfuscated) in the Google Mobile Ads SDK: an
// immutable copy of some bytes.
package a7;

import java.util.Arrays;

public final class la2 {
    // The empty ByteString.
    public static final la2 i = new la2(new byte[0]);

    private final byte[] bytes;

    private la2(byte[] bytes) {
        this.bytes = bytes;
    }

    // A copy of buf[offset, offset + size).
    public static la2 C(byte[] buf, int offset, int size) {
        return new la2(Arrays.copyOfRange(buf, offset, offset + size));
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
