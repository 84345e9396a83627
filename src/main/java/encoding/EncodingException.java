/*
 * Unchecked exception for encoding failures, carrying a message and optionally a cause.
 */
package encoding;

import androidx.annotation.NonNull;
public final class EncodingException extends RuntimeException {
    public EncodingException(@NonNull String message) {
        super(message);
    }

    public EncodingException(@NonNull String message, @NonNull Exception e) {
        super(message, e);
    }
}
