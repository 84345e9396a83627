/*
 * Turns an object into text, either returned as a string or written to a `Writer`.
 */
package encoding;

import androidx.annotation.NonNull;
import java.io.IOException;
import java.io.Writer;

public interface ObjectEncoder {
    @NonNull
    String encode(@NonNull Object obj);

    void write(@NonNull Object obj, @NonNull Writer writer) throws IOException;
}
