/*
 * Writes a single string or boolean value, returning a writer so calls can be chained.
 */
package stream;

import java.io.IOException;

public interface JsonValueWriter {
    JsonValueWriter writeString(String value) throws IOException;
    JsonValueWriter writeBoolean(boolean value) throws IOException;
}
