/*
 * Single-method callback that reports a View and whether it is now selected.
 */
package app.callback;

import android.view.View;

public interface ViewSelectListener {
    void onViewSelected(View view, boolean isSelected);
}
