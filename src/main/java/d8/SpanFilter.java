package d8;

import android.content.Context;
import android.text.Editable;

/**
 * Turns parts of a text view's editable into spans (for example emoji codes into images), from
 * {@code start} on, sized to the view's text size.
 */
public interface SpanFilter {
    void filter(Context context, Editable spannable, float textSize, int start);
}
