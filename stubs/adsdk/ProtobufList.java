// Stand-in for protobuf-lite's ProtobufList as shaded (obfuscated) in the Google Mobile Ads SDK.
package adsdk;

import java.util.List;

public interface ProtobufList<E> extends List<E> {
}
