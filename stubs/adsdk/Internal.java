// Stand-in for protobuf-lite's Internal as shaded (obfuscated) in the Google Mobile Ads SDK.
package adsdk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Internal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
