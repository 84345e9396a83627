package d8;

import android.content.Context;
import android.text.Editable;

/**
 * A view that keeps a list of {@link SpanFilter}s and runs them over the text it is given.
 */
public interface SpanFilterHost {
    void addFilter(SpanFilter filter);

    void removeFilter(SpanFilter filter);

    void clearFilters();

    void applyFilters(Context context, Editable spannable, float textSize, int start);
}
