/*
 * Per-position queries for an item's selected state, enabled state and title.
 */
package app.dialog;

public interface ItemStateProvider {
    boolean isSelected(int position);

    boolean isEnabled(int position);

    String getTitle(int position);
}
