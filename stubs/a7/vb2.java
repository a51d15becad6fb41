// Stand-in for protobuf-lite's InvalidProtocolBufferException as shaded (obfuscated) in the Google
// Mobile Ads SDK, with the library's messages.
package a7;

import java.io.IOException;

public class vb2 extends IOException {
    public vb2(String message) {
        super(message);
    }

    // Invalid tag.
    public static vb2 b() {
        return new vb2("Protocol message contained an invalid tag (zero).");
    }

    // Negative size.
    public static vb2 e() {
        return new vb2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    // Parse failure.
    public static vb2 f() {
        return new vb2("Failed to parse the message.");
    }

    // Truncated message.
    public static vb2 g() {
        return new vb2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }
}
