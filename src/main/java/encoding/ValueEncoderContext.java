/*
 * Receives a single unnamed primitive, string or byte-array value and returns itself for chaining.
 * A null string is accepted; a null byte array is not.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.io.IOException;

public interface ValueEncoderContext {

    @NonNull
    ValueEncoderContext add(int value) throws IOException;
    @NonNull
    ValueEncoderContext add(long value) throws IOException;
    @NonNull
    ValueEncoderContext add(double value) throws IOException;
    @NonNull
    ValueEncoderContext add(boolean value) throws IOException;
    @NonNull
    ValueEncoderContext add(@Nullable String value) throws IOException;
    @NonNull
    ValueEncoderContext add(@NonNull byte[] value) throws IOException;
    @NonNull
    ValueEncoderContext add(float value) throws IOException;
}
