// Stand-in for protobuf-lite's Internal as shaded (obfuscated) in the Google Mobile Ads SDK.
package a7;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class tb2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
