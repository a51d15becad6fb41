// Stand-in for protobuf-lite's ProtobufList as shaded (obfuscated) in the Google Mobile Ads SDK.
package a7;

import java.util.List;

public interface sb2<E> extends List<E> {
}
