// Stand-in for protobuf-lite's MessageSchema as shaded (obfuscated) in the Google Mobile Ads SDK,
// for a message type that declares no fields: every field read is kept in the message's unknown
// field set (a pd2), which is the message itself. It decodes through the app's copy of the SDK's
// ArrayDecoders (app.util.WireDecoder), as the library's schema does through ArrayDecoders.
package a7;

import app.util.WireDecoder;

import java.io.UncheckedIOException;

public final class rc2 implements cd2 {
    @Override
    public Object a() {
        return pd2.b();
    }

    @Override
    public void j(Object msg, byte[] buf, int pos, int limit, da2 r) throws vb2 {
        if (parse((pd2) msg, buf, pos, limit, 0, r) != limit) {
            throw vb2.f();
        }
    }

    @Override
    public void b(Object msg) {
        ((pd2) msg).makeImmutable();
    }

    // Reads fields from pos up to and including endGroupTag; returns the position after that tag.
    // Malformed input throws UncheckedIOException with the vb2 as its cause.
    public int E(Object msg, byte[] buf, int pos, int limit, int endGroupTag, da2 r) {
        try {
            return parse((pd2) msg, buf, pos, limit, endGroupTag, r);
        } catch (vb2 e) {
            throw new UncheckedIOException(e);
        }
    }

    // With endGroupTag 0 it reads to limit; otherwise it stops after endGroupTag, which must come
    // before limit.
    private static int parse(pd2 msg, byte[] buf, int pos, int limit, int endGroupTag, da2 r) throws vb2 {
        int tag = 0;
        while (pos < limit) {
            pos = WireDecoder.readVarint32(buf, pos, r);
            tag = r.a;
            if (endGroupTag != 0 && tag == endGroupTag) {
                break;
            }
            pos = WireDecoder.readUnknownField(tag, buf, pos, limit, msg, r);
        }
        if (endGroupTag != 0 && (pos > limit || tag != endGroupTag)) {
            throw vb2.f();
        }
        return pos;
    }
}
