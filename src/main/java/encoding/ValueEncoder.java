/*
 * Callback that writes one value into a caller-chosen context type.
 */
package encoding;

import androidx.annotation.NonNull;
import java.io.IOException;

public interface ValueEncoder<TValue, TContext> {
    void encode(@NonNull TValue value, @NonNull TContext ctx) throws IOException;
}
