/*
 * Turns RecyclerView change animations on or off. Only a SimpleItemAnimator supports this setting,
 * and any other animator is left untouched.
 */
package ui.recycler;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class ItemAnimatorHelper {

    public static void setChangeAnimationsEnabled(RecyclerView recyclerView, boolean enabled) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // instanceof is also false for null, so a RecyclerView without an animator is left as it
        // is.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(enabled);
        }
    }
}
