/*
 * Writes long, int or object values under a FieldDescriptor field. Each call returns a writer for
 * chaining and may throw IOException.
 */
package stream;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;

public interface JsonWriter {
    JsonWriter writeLong(FieldDescriptor field, long value) throws IOException;
    JsonWriter writeInt(FieldDescriptor field, int value) throws IOException;
    JsonWriter writeValue(FieldDescriptor field, Object value) throws IOException;
}
