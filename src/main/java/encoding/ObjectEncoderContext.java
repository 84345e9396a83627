/*
 * Receives one object's fields as name/value pairs during encoding, and each call returns the
 * context so that calls can be chained. The String-named `add` overloads are deprecated in favour
 * of the `FieldDescriptor` ones, which carry annotations alongside the name. `beginObject` opens a
 * nested object under a descriptor, and the single-argument `add` takes a value with no field
 * name.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.io.IOException;

public interface ObjectEncoderContext {

    @NonNull
    @Deprecated
    ObjectEncoderContext add(@NonNull String name, @Nullable Object obj) throws IOException;

    @NonNull
    @Deprecated
    ObjectEncoderContext add(@NonNull String name, double number) throws IOException;
    @Deprecated
    @NonNull
    ObjectEncoderContext add(@NonNull String name, int number) throws IOException;
    @Deprecated
    @NonNull
    ObjectEncoderContext add(@NonNull String name, long number) throws IOException;
    @Deprecated
    @NonNull
    ObjectEncoderContext add(@NonNull String name, boolean number) throws IOException;
    /**
     * Sets a name for what follows, and returns the context for chaining.
     */
    @NonNull
    ObjectEncoderContext setName(@NonNull String name) throws IOException;
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor name, @Nullable Object obj) throws IOException;
    @NonNull
    ObjectEncoderContext beginObject( @NonNull FieldDescriptor name )throws IOException;
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor name,  int number) throws IOException;
    /**
     * Adds a value without a field name. Null is allowed.
     */
    @NonNull
    ObjectEncoderContext add(@Nullable Object obj) throws IOException;
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor name,  long number) throws IOException;
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor name,  boolean number) throws IOException;
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor descriptor, double number) throws IOException ;
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor name,  float number) throws IOException;
}
