// Stand-in for protobuf-lite's MessageSchema as shaded (obfuscated) in the Google Mobile Ads SDK,
// for a message type that declares no fields: every field read is kept in the message's unknown
// field set (an UnknownFieldSetLite), which is the message itself. It decodes through the app's
// copy of the SDK's ArrayDecoders (app.util.WireDecoder), as the library's schema does through
// ArrayDecoders.
package adsdk;

import app.util.WireDecoder;

import java.io.UncheckedIOException;

public final class MessageSchema implements Schema {
    @Override
    public Object newInstance() {
        return UnknownFieldSetLite.newInstance();
    }

    @Override
    public void mergeFrom(Object msg, byte[] buf, int pos, int limit, Registers registers) throws InvalidProtocolBufferException {
        if (parse((UnknownFieldSetLite) msg, buf, pos, limit, 0, registers) != limit) {
            throw InvalidProtocolBufferException.parseFailure();
        }
    }

    @Override
    public void makeImmutable(Object msg) {
        ((UnknownFieldSetLite) msg).makeImmutable();
    }

    // Reads fields from pos up to and including endGroupTag; returns the position after that tag.
    // Malformed input throws UncheckedIOException with the InvalidProtocolBufferException as its
    // cause.
    public int parseProto2Message(Object msg, byte[] buf, int pos, int limit, int endGroupTag, Registers registers) {
        try {
            return parse((UnknownFieldSetLite) msg, buf, pos, limit, endGroupTag, registers);
        } catch (InvalidProtocolBufferException e) {
            throw new UncheckedIOException(e);
        }
    }

    // With endGroupTag 0 it reads to limit; otherwise it stops after endGroupTag, which must come
    // before limit.
    private static int parse(UnknownFieldSetLite msg, byte[] buf, int pos, int limit, int endGroupTag, Registers registers) throws InvalidProtocolBufferException {
        int tag = 0;
        while (pos < limit) {
            pos = WireDecoder.readVarint32(buf, pos, registers);
            tag = registers.int1;
            if (endGroupTag != 0 && tag == endGroupTag) {
                break;
            }
            pos = WireDecoder.readUnknownField(tag, buf, pos, limit, msg, registers);
        }
        if (endGroupTag != 0 && (pos > limit || tag != endGroupTag)) {
            throw InvalidProtocolBufferException.parseFailure();
        }
        return pos;
    }
}
